// Stand-in for Google Play services' com.google.android.gms.cast.MediaStatus: one entry of the
// "status" array of a Cast MEDIA_STATUS message.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only a few of the real class's getters exist here; volume level, active tracks and queue repeat
 * mode, for instance, are absent.
 */
public final class MediaStatus {
    private static final List<String> PLAYER_STATES = Arrays.asList("UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING");
    private static final List<String> IDLE_REASONS = Arrays.asList("NONE", "FINISHED", "CANCELLED", "INTERRUPTED", "ERROR");
    private final long mediaSessionId;
    private final int playerState;
    private final int idleReason;
    private final long streamPosition;
    private final double playbackRate;
    private final boolean muted;
    private final int currentItemId;
    private final MediaInfo mediaInfo;
    private final List<MediaQueueItem> items = new ArrayList<>();

    public MediaStatus(JSONObject json) {
        this.mediaSessionId = json.optLong("mediaSessionId");
        // A playerState outside the list, such as "LOADING", falls back to 0 (unknown) here, while
        // the real class has a loading state, 5.
        this.playerState = Math.max(0, PLAYER_STATES.indexOf(json.optString("playerState")));
        this.idleReason = Math.max(0, IDLE_REASONS.indexOf(json.optString("idleReason")));
        this.streamPosition = Math.round(json.optDouble("currentTime", 0) * 1000);
        this.playbackRate = json.optDouble("playbackRate", 1);
        JSONObject volume = json.optJSONObject("volume");
        this.muted = volume != null && volume.optBoolean("muted");
        this.currentItemId = json.optInt("currentItemId");
        JSONObject media = json.optJSONObject("media");
        this.mediaInfo = media != null ? new MediaInfo(media) : null;
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new MediaQueueItem(array.optJSONObject(i)));
        }
    }

    public long getMediaSessionId() {
        return mediaSessionId;
    }

    /** 1 idle, 2 playing, 3 paused, 4 buffering (0 unknown). */
    public int getPlayerState() {
        return playerState;
    }

    /** 1 finished, 2 cancelled, 3 interrupted, 4 error (0 none). */
    public int getIdleReason() {
        return idleReason;
    }

    /** Milliseconds, as of the message. */
    public long getStreamPosition() {
        return streamPosition;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isMute() {
        return muted;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : items) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }
}
