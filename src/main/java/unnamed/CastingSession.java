package unnamed;

import java.io.IOException;

/** A session with one Cast device and the RemoteMediaClient that speaks to its media player. */
public class CastingSession {
    private final ApiClient apiClient;
    private final RemoteMediaClient remoteMediaClient;

    public CastingSession(CastMessaging.MessagingApi messagingApi) {
        this.apiClient = new ApiClient(new CastApiClient());
        this.remoteMediaClient = new RemoteMediaClient(new MediaChannel(), messagingApi);
    }

    /** Connects and starts taking the device's media messages. */
    public void start() throws IOException {
        this.apiClient.connect();
        this.remoteMediaClient.setClient(this.apiClient);
        this.remoteMediaClient.requestStatus();
    }

    /** Pending requests fail and the client stops taking messages. */
    public void end() {
        this.remoteMediaClient.setClient(null);
        this.apiClient.disconnect();
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return this.remoteMediaClient;
    }
}
