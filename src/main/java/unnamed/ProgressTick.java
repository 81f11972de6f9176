package unnamed;

/** One tick of a progress timer: reports to the timer's listeners and comes back an interval later. */
final class ProgressTick implements Runnable {
    private final RemoteMediaClient.ProgressTimer timer;
    private final RemoteMediaClient client;

    ProgressTick(RemoteMediaClient.ProgressTimer timer, RemoteMediaClient client) {
        this.timer = timer;
        this.client = client;
    }

    @Override
    public void run() {
        this.client.notifyProgress(this.timer.listeners);
        if (this.timer.isStarted()) {
            this.client.mHandler.postDelayed(this, this.timer.interval);
        }
    }
}
