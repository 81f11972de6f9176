// Stand-in for a Cast receiver device running a media player, reached through the media namespace.
// It keeps a player (state, position, media session, queue, current item, active tracks, mute) and
// answers each request with MEDIA_STATUS, or INVALID_REQUEST / INVALID_PLAYER_STATE, carrying the
// request's requestId; replies are posted on the main looper to the listener registered for the
// namespace. While playing, the position moves on with SystemClock.elapsedRealtime().
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers media requests from a single in-memory player and posts each reply later on the main
 * looper. Unlike a real media receiver, it does not handle LOAD, QUEUE_LOAD, GET_STATUS or
 * SET_VOLUME: once an item is current they fall to INVALID_COMMAND, and before that they get
 * INVALID_PLAYER_STATE. It also always reports a playbackRate of 1 and a volume level of 1.
 */
public class CastReceiver implements CastMessaging.MessagingApi {
    private final CastDevice device;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, CastMessaging.MessageListener> listeners = new HashMap<>();
    private boolean reachable = true;
    private long mediaSessionId;
    private String playerState = "IDLE";
    private String idleReason;
    private double position;
    private long positionTime;
    private final List<JSONObject> queue = new ArrayList<>();
    private int currentItemId;
    private int nextItemId = 1;
    private JSONArray activeTrackIds = new JSONArray();
    private boolean muted;

    public CastReceiver(String name) {
        this.device = new CastDevice(name);
    }

    /** An unreachable device fails every send with status 7 (network error). */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** The device's own mute button: the media listener hears the new status (requestId 0). */
    public void setMuted(boolean muted) throws JSONException {
        this.muted = muted;
        this.post(MediaChannel.NAMESPACE, this.status(0).toString());
    }

    @Override
    public void setMessageListener(ApiClient client, String namespace, CastMessaging.MessageListener listener) {
        this.listeners.put(namespace, listener);
    }

    @Override
    public void removeMessageListener(ApiClient client, String namespace) {
        this.listeners.remove(namespace);
    }

    @Override
    public PendingResult<Status> sendMessage(ApiClient client, String namespace, String message) {
        SendResult result = new SendResult();
        if (!this.reachable) {
            result.setResult(new Status(7));
            return result;
        }
        this.post(namespace, this.answer(message));
        result.setResult(new Status(0));
        return result;
    }

    private void post(String namespace, String reply) {
        this.mainHandler.post(() -> {
            CastMessaging.MessageListener listener = this.listeners.get(namespace);
            if (listener != null) {
                listener.onMessageReceived(this.device, namespace, reply);
            }
        });
    }

    private String answer(String message) {
        long requestId = 0;
        try {
            JSONObject request = new JSONObject(message);
            requestId = request.optLong("requestId");
            String type = request.optString("type");
            if (request.has("mediaSessionId") && request.getLong("mediaSessionId") != this.mediaSessionId) {
                return error("INVALID_REQUEST", requestId, "INVALID_MEDIA_SESSION_ID");
            }
            if (type.equals("QUEUE_INSERT")) {
                return this.insert(request);
            }
            if (this.currentItemId == 0) {
                return error("INVALID_PLAYER_STATE", requestId, null);
            }
            this.position = this.position();
            this.positionTime = SystemClock.elapsedRealtime();
            switch (type) {
                case "PLAY":
                    this.playerState = "PLAYING";
                    break;
                case "PAUSE":
                    this.playerState = "PAUSED";
                    break;
                case "STOP":
                    this.queue.clear();
                    this.currentItemId = 0;
                    this.playerState = "IDLE";
                    this.idleReason = "CANCELLED";
                    break;
                case "SEEK":
                    this.position = request.getDouble("currentTime");
                    String resumeState = request.optString("resumeState");
                    this.playerState = resumeState.equals("PLAYBACK_START") ? "PLAYING" : resumeState.equals("PLAYBACK_PAUSE") ? "PAUSED" : this.playerState;
                    break;
                case "EDIT_TRACKS_INFO":
                    this.activeTrackIds = request.getJSONArray("activeTrackIds");
                    break;
                case "QUEUE_UPDATE":
                    if (request.has("currentItemId")) {
                        if (this.indexOf(request.getInt("currentItemId")) < 0) {
                            return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                        }
                        this.currentItemId = request.getInt("currentItemId");
                        this.position = 0;
                    }
                    break;
                case "QUEUE_REMOVE":
                    this.remove(request.getJSONArray("itemIds"));
                    break;
                case "QUEUE_REORDER":
                    List<JSONObject> moved = this.take(request.getJSONArray("itemIds"));
                    int before = this.indexOf(request.optInt("insertBefore"));
                    this.queue.addAll(before < 0 ? this.queue.size() : before, moved);
                    break;
                default:
                    return error("INVALID_REQUEST", requestId, "INVALID_COMMAND");
            }
            return this.status(requestId).toString();
        } catch (JSONException e) {
            return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
        }
    }

    /** Into an empty player the first inserted item is loaded, paused at 0, in a new session. */
    private String insert(JSONObject request) throws JSONException {
        JSONArray items = request.getJSONArray("items");
        int before = this.indexOf(request.optInt("insertBefore"));
        int index = before < 0 ? this.queue.size() : before;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = new JSONObject(items.getJSONObject(i).toString()).put("itemId", this.nextItemId++);
            this.queue.add(index + i, item);
        }
        if (this.currentItemId == 0 && items.length() > 0) {
            this.mediaSessionId++;
            this.currentItemId = this.queue.get(index).getInt("itemId");
            this.playerState = "PAUSED";
            this.position = 0;
        }
        return this.status(request.optLong("requestId")).toString();
    }

    /** Removes the items with these ids; when the current one goes, the next that stays takes over. */
    private void remove(JSONArray itemIds) throws JSONException {
        List<JSONObject> before = new ArrayList<>(this.queue);
        int current = this.indexOf(this.currentItemId);
        this.take(itemIds);
        if (this.indexOf(this.currentItemId) >= 0) {
            return;
        }
        this.currentItemId = 0;
        for (int i = current + 1; i < before.size() && this.currentItemId == 0; i++) {
            this.currentItemId = this.queue.contains(before.get(i)) ? before.get(i).getInt("itemId") : 0;
        }
        this.position = 0;
        if (this.currentItemId == 0) {
            this.playerState = "IDLE";
            this.idleReason = "FINISHED";
        }
    }

    /** Takes the items with these ids out of the queue, in the order of the ids. */
    private List<JSONObject> take(JSONArray itemIds) throws JSONException {
        List<JSONObject> taken = new ArrayList<>();
        for (int i = 0; i < itemIds.length(); i++) {
            int index = this.indexOf(itemIds.getInt(i));
            if (index >= 0) {
                taken.add(this.queue.remove(index));
            }
        }
        return taken;
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < this.queue.size(); i++) {
            if (this.queue.get(i).optInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    private double position() {
        double now = this.position;
        if (this.playerState.equals("PLAYING")) {
            now += (SystemClock.elapsedRealtime() - this.positionTime) / 1000.0;
        }
        int current = this.indexOf(this.currentItemId);
        JSONObject media = current >= 0 ? this.queue.get(current).optJSONObject("media") : null;
        double duration = media != null ? media.optDouble("streamDuration", 0) : 0;
        // Playback time stops at streamDuration, but playerState stays PLAYING and the queue does
        // not advance. A real receiver instead moves to the next item, or to IDLE with FINISHED.
        return duration > 0 ? Math.min(now, duration) : now;
    }

    private JSONObject status(long requestId) throws JSONException {
        JSONArray status = new JSONArray();
        if (this.mediaSessionId != 0) {
            int current = this.indexOf(this.currentItemId);
            JSONObject entry = new JSONObject()
                    .put("mediaSessionId", this.mediaSessionId)
                    .put("playbackRate", 1)
                    .put("playerState", this.playerState)
                    .put("currentTime", this.position())
                    .put("currentItemId", this.currentItemId)
                    .put("items", new JSONArray(this.queue))
                    .put("activeTrackIds", this.activeTrackIds)
                    .put("volume", new JSONObject().put("level", 1).put("muted", this.muted));
            if (current >= 0) {
                entry.put("media", this.queue.get(current).optJSONObject("media"));
            }
            if (this.playerState.equals("IDLE")) {
                entry.put("idleReason", this.idleReason);
            }
            status.put(entry);
        }
        return new JSONObject().put("type", "MEDIA_STATUS").put("requestId", requestId).put("status", status);
    }

    private static String error(String type, long requestId, String reason) {
        try {
            return new JSONObject().put("type", type).put("requestId", requestId).put("reason", reason).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The outcome of a send, set before the sender asks for it. */
    static final class SendResult extends BasePendingResult<Status> {
        SendResult() {
            super(null);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }
}
