/*
 * Keeps a static reference to the running Application so that static code can reach a Context. It
 * also keeps a per-type cache of analytics trackers and a process-wide list of notifications.
 * onCreate restores that list from a serialized string under "notification_list" in the
 * "preferences" shared preferences. getTracker builds each tracker on its first request and
 * returns the cached one afterwards.
 */
package com.welrazo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Analytics;
import unnamed.Notification;
import unnamed.ObjectSerializer;
import unnamed.Tracker;

public class WBApplication extends Application {
    public static boolean initialized = false;
    private final String TAG = WBApplication.class.getSimpleName();

    /**
     * Set by both the constructor and onCreate; getContext reads it.
     */
    private static Application instance = null;

    public WBApplication() {
        instance = this;
    }

    public static Context getContext(){

        if(instance == null) new WBApplication();
        return instance.getApplicationContext();
    }

    /**
     * Filled lazily by getTracker, with at most one Tracker per enum value; only reached through
     * that synchronized method.
     */
    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Static, so it lives for the whole process; onCreate appends the saved entries to it rather
     * than replacing it.
     */
    public static ArrayList<Notification> notifications = new ArrayList<Notification>();
    /**
     * Synchronized because the HashMap is not thread-safe and two first calls could otherwise
     * build two trackers for one type. APP_TRACKER is built from a property id string; every other
     * type is built from the global_tracker XML config, each as its own cached object.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            Analytics analytics = Analytics.getInstance(this);
            analytics.getLogger().setLogLevel(0);
            Tracker t;
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.newTracker("UA-00000000-0");
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.global_tracker);
            }
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate(){
        Log.d(TAG, "onCreate");
        instance = this;
        SharedPreferences spref = this.getSharedPreferences("preferences", MODE_PRIVATE);

        try {
            // When nothing is saved, the default is a serialized empty list, so deserializing
            // gives an empty list and addAll adds nothing. On IOException the list keeps whatever
            // it held.
            notifications.addAll((ArrayList<Notification>) ObjectSerializer.deserialize(spref.getString("notification_list", ObjectSerializer.serialize(new ArrayList<Notification>()))));
        } catch (IOException e) {
            Log.e(TAG, "Error reading saved list", e);
        }
    }
}
