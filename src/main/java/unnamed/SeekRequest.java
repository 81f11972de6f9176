/*
 * When run, sends SEEK with the stored position, mode and custom data on the client's media
 * channel; the reply completes it through resultCallback.
 */
package unnamed;

import org.json.JSONObject;

final class SeekRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;
    private final long position;
    private final int mode;
    private final JSONObject customData;

    SeekRequest(RemoteMediaClient client, ApiClient apiClient, long position, int mode, JSONObject customData) {
        client.super(apiClient);
        this.client = client;
        // The position is in milliseconds. Mode 1 resumes playback, 2 pauses it, and any other
        // value leaves playback as it is.
        this.position = position;
        this.mode = mode;
        this.customData = customData;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.seek(this.resultCallback, this.position, this.mode, this.customData);
    }
}
