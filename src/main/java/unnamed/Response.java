package unnamed;

/**
 * Object representing response from server
 */
public class Response {

    public int statusCode = -1;
    public String body = "";

    @Override
    public String toString() {
        return "Code : " + statusCode + " Body : " + body;
    }
}
