package unnamed;

import com.google.android.gms.common.api.Status;

/** A message that could not be sent fails its request with the send status. */
final class SendMessageCallback implements PendingResult.ResultCallback<Status> {
    private final RemoteMediaClient.ChannelCallbacks callbacks;
    private final long requestId;

    SendMessageCallback(RemoteMediaClient.ChannelCallbacks callbacks, long requestId) {
        this.callbacks = callbacks;
        this.requestId = requestId;
    }

    @Override
    public void onResult(Status status) {
        if (!status.isSuccess()) {
            this.callbacks.owner.channel.onSendFailed(this.requestId, status.getStatusCode());
        }
    }
}
