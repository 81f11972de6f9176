// Stand-in for Google Cloud Messaging registration (a sign-in style outside service): hands out a
// new registration id per sender while the device is online.
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class CloudMessaging {

    private final Context context;

    private CloudMessaging(Context context) {
        this.context = context;
    }

    public static CloudMessaging getInstance(Context context) {
        return new CloudMessaging(context.getApplicationContext());
    }

    public String register(String senderId) throws IOException {
        if (!NotificationUtils.isOnline(context))
            throw new IOException("SERVICE_NOT_AVAILABLE");
        return senderId + ":" + UUID.randomUUID();
    }
}
