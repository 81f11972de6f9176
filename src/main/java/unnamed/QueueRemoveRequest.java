/*
 * When run, sends QUEUE_REMOVE with the stored fields on the client's media channel; the reply
 * completes it through resultCallback.
 */
package unnamed;

import org.json.JSONObject;

final class QueueRemoveRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;
    private final JSONObject fields;

    QueueRemoveRequest(RemoteMediaClient client, ApiClient apiClient, JSONObject fields) {
        client.super(apiClient);
        this.client = client;
        // Each key in fields becomes a top-level key of the message.
        this.fields = fields;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.queueRemove(this.resultCallback, this.fields);
    }
}
