/*
 * When run, sends EDIT_TRACKS_INFO with the stored track ids on the client's media channel; the
 * reply completes it through resultCallback.
 */
package unnamed;

final class SetActiveTrackIdsRequest extends RemoteMediaClient.BaseRequest {
    private final RemoteMediaClient client;
    private final long[] trackIds;

    SetActiveTrackIdsRequest(RemoteMediaClient client, ApiClient apiClient, long[] trackIds) {
        client.super(apiClient);
        this.client = client;
        // The array itself is stored, so changes made to it before the request runs are sent.
        this.trackIds = trackIds;
    }

    @Override
    void onResult(CastApiClient castApiClient) {
        this.client.channel.setActiveTrackIds(this.resultCallback, this.trackIds);
    }
}
