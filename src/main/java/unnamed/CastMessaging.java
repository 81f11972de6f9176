package unnamed;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

/** Messages to and from a Cast receiver, one namespace at a time. */
public final class CastMessaging {
    private CastMessaging() {
    }

    public interface MessageListener {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }

    public interface MessagingApi {
        void setMessageListener(ApiClient client, String namespace, MessageListener listener) throws IOException;

        void removeMessageListener(ApiClient client, String namespace) throws IOException;

        /** The result says whether the message went out. */
        PendingResult<Status> sendMessage(ApiClient client, String namespace, String message);
    }
}
