/*
 * Holds the receiver's current media status and the callbacks of requests still in flight, keyed
 * by request id. Each command builds a field map, and send adds the header, stores the callback
 * and passes the JSON text to the MessageSender. handleMessage parses each incoming message,
 * refreshes the status and fires the ChannelStatusListener callbacks, then completes the matching
 * pending callback. onSendFailed and reset complete callbacks without any reply. setMessageSender
 * must be called before any command, because send dereferences the sender.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Cast media namespace. Each request goes out as one JSON message with its type, requestId
 * and the current mediaSessionId, and waits for a reply carrying that requestId. MEDIA_STATUS
 * messages update the status and complete their request with 0; INVALID_REQUEST, LOAD_FAILED and
 * INVALID_PLAYER_STATE complete it with FAILED.
 */
public class MediaChannel {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";
    /**
     * The status code given to a request whose reply is one of the error types.
     */
    static final int FAILED = 2100;
    /**
     * The status code given to each request that is still pending when reset runs.
     */
    static final int CANCELED = 2002;
    /**
     * Callbacks waiting for a reply. Each one is removed as it completes, so it runs at most once.
     */
    private final Map<Long, ChannelResultCallback> pending = new HashMap<>();
    private ChannelStatusListener statusListener;
    private MessageSender sender;
    private MediaStatus mediaStatus;
    // When the status arrived, on the elapsedRealtime clock.
    private long statusTime;
    /**
     * The last media and queue fingerprints. "null" is the value updateStatus computes when there
     * is no session, so a status without media that arrives after a reset fires no metadata
     * callback.
     */
    private String mediaJson = "null";
    private String queueJson = "null";

    public void setStatusListener(ChannelStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setMessageSender(MessageSender sender) {
        this.sender = sender;
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    /** resumeState 1 starts playback, 2 pauses it, 0 leaves it. */
    public void seek(ChannelResultCallback callback, long position, int resumeState, JSONObject customData) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // Milliseconds become seconds: 90500 becomes 90.5.
        fields.put("currentTime", position / 1000.0);
        // Any resumeState other than 1 or 2 leaves the field out.
        if (resumeState == 1 || resumeState == 2) {
            fields.put("resumeState", resumeState == 1 ? "PLAYBACK_START" : "PLAYBACK_PAUSE");
        }
        if (customData != null) {
            fields.put("customData", customData);
        }
        this.send(callback, "SEEK", fields);
    }

    public void setActiveTrackIds(ChannelResultCallback callback, long[] trackIds) {
        // An empty array sends an empty activeTrackIds list.
        JSONArray ids = new JSONArray();
        for (long trackId : trackIds) {
            ids.put(trackId);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("activeTrackIds", ids);
        this.send(callback, "EDIT_TRACKS_INFO", fields);
    }

    public void queueInsert(ChannelResultCallback callback, JSONObject fields) {
        this.send(callback, "QUEUE_INSERT", fieldsOf(fields));
    }

    public void queueUpdate(ChannelResultCallback callback, JSONObject fields) {
        this.send(callback, "QUEUE_UPDATE", fieldsOf(fields));
    }

    public void queueRemove(ChannelResultCallback callback, JSONObject fields) {
        this.send(callback, "QUEUE_REMOVE", fieldsOf(fields));
    }

    public void queueReorder(ChannelResultCallback callback, JSONObject fields) {
        this.send(callback, "QUEUE_REORDER", fieldsOf(fields));
    }

    public void play(ChannelResultCallback callback) {
        this.send(callback, "PLAY", new LinkedHashMap<>());
    }

    public void pause(ChannelResultCallback callback) {
        this.send(callback, "PAUSE", new LinkedHashMap<>());
    }

    public void stop(ChannelResultCallback callback) {
        this.send(callback, "STOP", new LinkedHashMap<>());
    }

    private static Map<String, Object> fieldsOf(JSONObject json) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // A null object yields no fields. Otherwise each key is copied with the value that opt
        // returns for it.
        for (Iterator<String> keys = json != null ? json.keys() : null; keys != null && keys.hasNext(); ) {
            String key = keys.next();
            fields.put(key, json.opt(key));
        }
        return fields;
    }

    /** A sender that throws IllegalStateException leaves nothing pending and the exception goes on. */
    private void send(ChannelResultCallback callback, String type, Map<String, Object> fields) {
        // If the sender repeats a requestId, the new callback replaces the older pending one, and
        // the older one then gets no result.
        long requestId = this.sender.nextRequestId();
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("requestId", requestId);
        // Without a status, the message carries no mediaSessionId.
        if (this.mediaStatus != null) {
            message.put("mediaSessionId", this.mediaStatus.getMediaSessionId());
        }
        // Fields are added after the header, so a field named type, requestId or mediaSessionId
        // replaces that header value.
        message.putAll(fields);
        // The callback is stored before sending, so a reply or send failure reported during
        // sendMessage can find it.
        this.pending.put(requestId, callback);
        try {
            this.sender.sendMessage(NAMESPACE, new JSONObject(message).toString(), requestId, null);
        } catch (IllegalStateException e) {
            this.pending.remove(requestId);
            throw e;
        }
    }

    public void handleMessage(String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            // Text that is not a JSON object is dropped.
            return;
        }
        String type = json.optString("type");
        // A missing requestId reads as 0, and it completes only a request pending under id 0.
        long requestId = json.optLong("requestId");
        if ("MEDIA_STATUS".equals(type)) {
            JSONArray status = json.optJSONArray("status");
            // Only the first status entry counts. A missing or empty array clears the status.
            this.updateStatus(status != null ? status.optJSONObject(0) : null);
            // The status is updated first, so the callback already sees the new state.
            this.complete(requestId, 0, json.optJSONObject("customData"));
        } else if ("INVALID_REQUEST".equals(type) || "LOAD_FAILED".equals(type) || "INVALID_PLAYER_STATE".equals(type)) {
            this.complete(requestId, FAILED, json.optJSONObject("customData"));
        }
    }

    /** An empty status array means there is no media session. */
    private void updateStatus(JSONObject status) {
        this.mediaStatus = status != null ? new MediaStatus(status) : null;
        // The time is taken for every status, including an empty one; getApproximateStreamPosition
        // extrapolates from it.
        this.statusTime = SystemClock.elapsedRealtime();
        // A status without a media object gives the same "null" as having no status at all.
        String media = status != null ? String.valueOf(status.optJSONObject("media")) : "null";
        // The queue fingerprint is the text of the items array plus the current item id. For
        // example, a status without items and with currentItemId 3 gives "null/3".
        String queue = status != null ? status.optJSONArray("items") + "/" + status.optInt("currentItemId") : "null";
        boolean mediaChanged = !media.equals(this.mediaJson);
        boolean queueChanged = !queue.equals(this.queueJson);
        this.mediaJson = media;
        this.queueJson = queue;
        // The listener hears about every status. It hears about metadata and the queue only when
        // the matching fingerprint has changed.
        if (this.statusListener != null) {
            this.statusListener.onStatusUpdated();
            if (mediaChanged) {
                this.statusListener.onMetadataUpdated();
            }
            if (queueChanged) {
                this.statusListener.onQueueStatusUpdated();
            }
        }
    }

    private void complete(long requestId, int statusCode, JSONObject customData) {
        // Removing before calling means an unknown or already completed id does nothing.
        ChannelResultCallback callback = this.pending.remove(requestId);
        if (callback != null) {
            callback.onResult(requestId, statusCode, customData);
        }
    }

    /**
     * Completes a request whose message could not be sent, passing the send's status code and no
     * custom data.
     */
    void onSendFailed(long requestId, int statusCode) {
        this.complete(requestId, statusCode, null);
    }

    /** Fails every pending request with CANCELED and forgets the status. */
    public void reset() {
        // The ids are copied first because complete removes entries from pending while the loop
        // runs.
        List<Long> requestIds = new ArrayList<>(this.pending.keySet());
        for (long requestId : requestIds) {
            this.complete(requestId, CANCELED, null);
        }
        // Listeners are not told about the reset; the next status is compared against the cleared
        // fingerprints.
        this.mediaStatus = null;
        this.mediaJson = "null";
        this.queueJson = "null";
    }

    public MediaStatus getMediaStatus() {
        return this.mediaStatus;
    }

    public MediaInfo getMediaInfo() {
        return this.mediaStatus != null ? this.mediaStatus.getMediaInfo() : null;
    }

    /** Milliseconds; 0 without media. */
    public long getStreamDuration() {
        MediaInfo mediaInfo = this.getMediaInfo();
        return mediaInfo != null ? mediaInfo.getStreamDuration() : 0;
    }

    /** The reported position, moved on by the time since while playing, up to the duration. */
    public long getApproximateStreamPosition() {
        if (this.mediaStatus == null) {
            return 0;
        }
        long position = this.mediaStatus.getStreamPosition();
        // Only player state 2 is extrapolated. For example, position 10000 with 1500 ms since the
        // status at rate 1.0 gives 11500, which is cut to 11000 if that is the duration.
        if (this.mediaStatus.getPlayerState() == 2) {
            position += (long) ((SystemClock.elapsedRealtime() - this.statusTime) * this.mediaStatus.getPlaybackRate());
            long duration = this.getStreamDuration();
            // A duration of 0 or less means there is no cap.
            if (duration > 0 && position > duration) {
                position = duration;
            }
        }
        return position;
    }
}
