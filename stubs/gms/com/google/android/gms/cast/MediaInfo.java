// Stand-in for Google Play services' com.google.android.gms.cast.MediaInfo: a Cast media JSON "media"
// object (streamType NONE/BUFFERED/LIVE, streamDuration in seconds, metadata).
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaInfo {
    private final int streamType;
    private final long streamDuration;
    private final MediaMetadata metadata;

    public MediaInfo(JSONObject json) {
        String type = json.optString("streamType", "NONE");
        this.streamType = "BUFFERED".equals(type) ? 1 : "LIVE".equals(type) ? 2 : 0;
        this.streamDuration = Math.round(json.optDouble("streamDuration", 0) * 1000);
        JSONObject metadataJson = json.optJSONObject("metadata");
        this.metadata = metadataJson != null ? new MediaMetadata(metadataJson) : null;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** Milliseconds; 0 when the JSON gives none. */
    public long getStreamDuration() {
        return streamDuration;
    }

    public int getStreamType() {
        return streamType;
    }
}
