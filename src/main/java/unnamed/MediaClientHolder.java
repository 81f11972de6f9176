/*
 * Keeps the remote media client of the attached session, or null when no session was given or
 * after detachMediaClient. onMediaClientAvailable and onMediaClientDetached are empty hooks for
 * subclasses.
 */
package unnamed;

public class MediaClientHolder {
   private RemoteMediaClient mediaClient;

    public void attachSession(CastingSession castSession) {
        this.mediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    protected RemoteMediaClient getMediaClient() {
        return this.mediaClient;
    }

    public void onMediaClientAvailable() {}

    public void detachMediaClient() {
        this.mediaClient = null;
    }

    public void onMediaClientDetached() {}
}
