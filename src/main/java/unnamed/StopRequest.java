/*
 * A RemoteMediaClient request that, when run, passes its result callback to the client's channel
 * stop call.
 */
package unnamed;

final class StopRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;

    StopRequest(RemoteMediaClient client, ApiClient apiClient) {
        // BaseRequest is an inner class, so its constructor needs the enclosing RemoteMediaClient
        // as qualifier.
        client.super(apiClient);
        this.client = client;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.stop(this.resultCallback);
    }
}
