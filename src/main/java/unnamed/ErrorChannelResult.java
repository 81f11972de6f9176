package unnamed;

import com.google.android.gms.common.api.Status;

/** The result RemoteMediaClient hands out when it has no session. */
final class ErrorChannelResult implements RemoteMediaClient.MediaChannelResult {
    private final Status status;

    ErrorChannelResult(RemoteMediaClient.ErrorResult errorResult, Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
