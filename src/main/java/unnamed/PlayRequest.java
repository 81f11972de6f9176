/*
 * When run, sends PLAY on the client's media channel; the reply completes this request through its
 * resultCallback.
 */
package unnamed;

final class PlayRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;

    PlayRequest(RemoteMediaClient client, ApiClient apiClient) {
        client.super(apiClient);
        this.client = client;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.play(this.resultCallback);
    }
}
