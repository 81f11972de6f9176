// Stand-in for the Google Analytics tracker: logs each hit under the tag "Tracker" instead of
// sending it.
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(hit);
        if (screenName != null)
            params.put("screen", screenName);
        Log.i("Tracker", trackingId + " " + params);
    }
}
