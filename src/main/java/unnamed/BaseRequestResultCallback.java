/*
 * Turns a channel reply into a SimpleResult that carries the status code and the custom data, and
 * hands it to the request that is waiting for it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/** Completes a RemoteMediaClient request with what the channel reports for it. */
final class BaseRequestResultCallback implements ChannelResultCallback {
    private final RemoteMediaClient.BaseRequest request;

    BaseRequestResultCallback(RemoteMediaClient.BaseRequest request, RemoteMediaClient client) {
        this.request = request;
    }

    @Override
    public void onResult(long requestId, int statusCode, JSONObject customData) {
        // The code is passed on unchanged, so 0 means success.
        this.request.deliverResult(new RemoteMediaClient.SimpleResult(new Status(statusCode), customData));
    }
}
