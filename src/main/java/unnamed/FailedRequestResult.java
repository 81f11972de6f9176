package unnamed;

import com.google.android.gms.common.api.Status;

/** The result of a RemoteMediaClient request that failed before any reply. */
final class FailedRequestResult implements RemoteMediaClient.MediaChannelResult {
    private final Status status;

    FailedRequestResult(RemoteMediaClient.BaseRequest request, Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
