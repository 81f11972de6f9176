package unnamed;

import org.json.JSONObject;

/** Told by MediaChannel how a request ended: status 0 for success. */
public interface ChannelResultCallback {
    void onResult(long requestId, int statusCode, JSONObject customData);
}
