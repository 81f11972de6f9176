/*
 * When run, sends QUEUE_INSERT with the stored fields on the client's media channel; the reply
 * completes it through resultCallback.
 */
package unnamed;

import org.json.JSONObject;

final class QueueInsertRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;
    private final JSONObject fields;

    QueueInsertRequest(RemoteMediaClient client, ApiClient apiClient, JSONObject fields) {
        client.super(apiClient);
        this.client = client;
        // Null fields send the request with no extra fields.
        this.fields = fields;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.queueInsert(this.resultCallback, this.fields);
    }
}
