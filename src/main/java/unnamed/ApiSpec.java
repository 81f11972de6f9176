package unnamed;

/** What an ApiClient drives: one connection to a service. */
public final class ApiSpec {
    private ApiSpec() {
    }

    public interface Client {
        void connect();

        void disconnect();

        boolean isConnected();
    }
}
