// Stand-in for the Google Analytics client (an outside service that can't be had here): hands out
// Trackers that log their hits instead of sending them.
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class Analytics {

    private static Analytics instance;
    private final Context context;
    private final Logger logger = new Logger();

    private Analytics(Context context) {
        this.context = context;
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null)
            instance = new Analytics(context.getApplicationContext());
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /**
     * Reads the tracking id from an xml resource holding {@code <string name="ga_trackingId">}
     */
    public Tracker newTracker(int configRes) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configRes)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
                    trackingId = parser.nextText();
            }
        } catch (Exception e) {
            Log.e("Analytics", "Error reading tracker config", e);
        }
        return newTracker(trackingId);
    }

    public static class Logger {
        int logLevel;

        public void setLogLevel(int level) {
            logLevel = level;
        }
    }
}
