package unnamed;

/** Runs requests on its connection; a request on a connection that is not up is refused. */
public class ApiClient {
    private final ApiSpec.Client client;

    public ApiClient(ApiSpec.Client client) {
        this.client = client;
    }

    public void connect() {
        this.client.connect();
    }

    public void disconnect() {
        this.client.disconnect();
    }

    /** Throws IllegalStateException when not connected. */
    public void execute(ApiRequest<?> request) {
        if (!this.client.isConnected()) {
            throw new IllegalStateException("ApiClient is not connected");
        }
        request.doExecute(this.client);
    }
}
