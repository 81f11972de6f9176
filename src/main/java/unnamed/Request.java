/*
 * Pairs a request type with its JSON data string; NetworkManager posts the data and handles type
 * login specially.
 */
package unnamed;

/**
 * Object representing http request to server
 */
public class Request {

    public String type;

    public String data;


    public Request(String type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Type: " + type + " Data : " + data;
    }
}
