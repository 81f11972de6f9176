/*
 * Static helpers over the shared notification list in WBApplication.notifications: finding an
 * entry by id, marking it done, pruning it to the server's ids, and saving it as serialized text
 * in the "preferences" file. They also report connectivity, build MD5 hex digests, convert GMT
 * offset text to minutes and show a centred alert. Changes to the list persist only through
 * saveNotifications.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import com.welrazo.R;
import com.welrazo.WBApplication;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers shared by the activities and the list adapter: network state, request hashes and the
 * stored notification list.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();

    public static boolean requestCancelled = false;
    public static boolean connected = true;
    public static boolean cancelled = false;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, as when the device is offline, counts as not online.
        return info != null && info.isConnected();
    }

    /**
     * @return MD5 of the text as lower-case hex
     */
    public static String hash(String text) {
        try {
            // getBytes with a charset name can throw UnsupportedEncodingException, which is an
            // IOException, hence the catch below.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two hex digits, with negative bytes written as their unsigned
                // value, so the result has 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param gmt offset as SimpleDateFormat "Z" gives it, e.g. "+0530"
     * @return offset in minutes, e.g. 330
     */
    public static int parseGmtOffset(String gmt) {
        // Expects a sign followed by four digits. For example, "-0230" gives 2*60+30=150, negated
        // to -150. Shorter text throws.
        int minutes = Integer.parseInt(gmt.substring(1, 3)) * 60 + Integer.parseInt(gmt.substring(3, 5));
        return gmt.startsWith("-") ? -minutes : minutes;
    }

    public static Notification getNotification(int id) {
        // A linear scan that returns the first match, or null when no entry has the id.
        for (Notification notification : WBApplication.notifications) {
            if (notification.id == id)
                return notification;
        }
        return null;
    }

    /**
     * Removes the system notification shown for this id
     */
    public static void dismissNotification(int id) {
        NotificationManager manager = (NotificationManager) WBApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    public static void markAsDone(int id) {
        Notification notification = getNotification(id);
        // An unknown id changes nothing and writes nothing.
        if (notification != null) {
            notification.done = true;
            saveNotifications();
        }
    }

    /**
     * Drops stored notifications whose id the server no longer sends
     */
    public static void syncIds(List<Integer> ids) {
        Iterator<Notification> iterator = WBApplication.notifications.iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator avoids ConcurrentModificationException. The pruned
            // list is not saved here.
            if (!ids.contains(iterator.next().id))
                iterator.remove();
        }
    }

    public static void saveNotifications() {
        SharedPreferences.Editor editor = WBApplication.getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
        try {
            // A serialization failure is logged and the stored list stays as it was; apply writes
            // asynchronously.
            editor.putString("notification_list", ObjectSerializer.serialize(WBApplication.notifications));
            editor.apply();
        } catch (IOException e) {
            Log.e(TAG, "Error saving list", e);
        }
    }

    /**
     * Orders notifications by sent time, oldest first
     */
    public static class NotificationComparator implements Comparator<Notification> {
        @Override
        public int compare(Notification first, Notification second) {
            // Long.compare avoids the overflow that a subtraction could cause. Equal times compare
            // as 0.
            return Long.compare(first.sentTime, second.sentTime);
        }
    }

    public static void showMessage(String message, Context context) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AlertDialogCustom);
        AlertDialog alertDialog = new AlertDialog.Builder(ctw)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();

        // The message view exists only once show has built the dialog, so this lookup has to come
        // after it.
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }
}
