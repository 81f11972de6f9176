/*
 * When run, sends QUEUE_REORDER with the stored fields on the client's media channel; the reply
 * completes it through resultCallback.
 */
package unnamed;

import org.json.JSONObject;

final class QueueReorderRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;
    private final JSONObject fields;

    QueueReorderRequest(RemoteMediaClient client, ApiClient apiClient, JSONObject fields) {
        client.super(apiClient);
        this.client = client;
        // Null fields send the request with no extra fields.
        this.fields = fields;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.queueReorder(this.resultCallback, this.fields);
    }
}
