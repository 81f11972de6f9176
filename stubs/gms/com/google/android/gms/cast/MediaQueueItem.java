// Stand-in for Google Play services' com.google.android.gms.cast.MediaQueueItem: an entry of the
// "items" of a Cast MEDIA_STATUS ({"itemId": ..., "media": {...}}).
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;

    public MediaQueueItem(JSONObject json) {
        this.itemId = json.optInt("itemId");
        JSONObject mediaJson = json.optJSONObject("media");
        this.media = mediaJson != null ? new MediaInfo(mediaJson) : null;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }
}
