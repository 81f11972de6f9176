/*
 * Forwards each MediaChannel status event to RemoteMediaClient's listeners in list order,
 * refreshing its timers first when the event is a status update.
 */
package unnamed;

/** Passes MediaChannel's status changes on to RemoteMediaClient's timers and listeners. */
public final class ChannelStatusListener {
    private final RemoteMediaClient client;

    ChannelStatusListener(RemoteMediaClient client) {
        this.client = client;
    }

    void onStatusUpdated() {
        // Timers are refreshed before any listener runs.
        this.client.updateTimers();
        for (RemoteMediaClient.MediaListener listener : this.client.listeners) {
            listener.onStatusUpdated();
        }
    }

    void onMetadataUpdated() {
        // Metadata and queue events reach only the listeners; the timers are left alone.
        for (RemoteMediaClient.MediaListener listener : this.client.listeners) {
            listener.onMetadataUpdated();
        }
    }

    void onQueueStatusUpdated() {
        for (RemoteMediaClient.MediaListener listener : this.client.listeners) {
            listener.onQueueStatusUpdated();
        }
    }
}
