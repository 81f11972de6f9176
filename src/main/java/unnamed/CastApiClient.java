package unnamed;

/** The connection to a Cast device that requests run on. */
public class CastApiClient implements ApiSpec.Client {
    private boolean connected;

    @Override
    public void connect() {
        this.connected = true;
    }

    @Override
    public void disconnect() {
        this.connected = false;
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }
}
