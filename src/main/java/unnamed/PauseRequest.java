/*
 * When run, sends PAUSE on the client's media channel; the reply completes this request through
 * its resultCallback.
 */
package unnamed;

final class PauseRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;

    PauseRequest(RemoteMediaClient client, ApiClient apiClient) {
        client.super(apiClient);
        this.client = client;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.pause(this.resultCallback);
    }
}
