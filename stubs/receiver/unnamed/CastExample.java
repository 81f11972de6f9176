// README example for the cast client (not a test: surefire runs it only when asked,
// `mvn -q test -Dtest=CastExample`). RemoteMediaClient talks to the CastReceiver stand-in: it inserts
// a queue, plays, seeks, pauses, and prints each request's status and the state the receiver reports.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastExample {
    private static final String[] STATES = {"UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING"};
    private RemoteMediaClient client;

    @Test
    public void run() throws Exception {
        CastingSession session = new CastingSession(new CastReceiver("Living Room TV"));
        session.start();
        client = session.getRemoteMediaClient();
        client.addProgressListener((progress, duration) -> System.out.println("  tick: " + progress + " ms of " + duration + " ms"), 1000);

        report("queueInsert", client.queueInsert(new JSONObject("{\"items\":["
                + "{\"media\":{\"contentId\":\"intro.mp4\",\"streamType\":\"BUFFERED\",\"streamDuration\":90}},"
                + "{\"media\":{\"contentId\":\"talk.mp4\",\"streamType\":\"BUFFERED\",\"streamDuration\":600}}]}")));
        report("play", client.play());
        idle(3);
        report("seek to 60 s", client.seekToPosition(60_000));
        idle(2);
        report("pause", client.pause());
        idle(2);
        session.end();
    }

    private void report(String name, PendingResult<RemoteMediaClient.MediaChannelResult> result) {
        result.setResultCallback(r -> System.out.println(name + " -> status " + r.getStatus().getStatusCode()));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  receiver: " + STATES[client.getPlayerState()] + ", item " + client.getMediaStatus().getCurrentItemId()
                + ", position " + client.getApproximateStreamPosition() + " ms of " + client.getStreamPosition() + " ms");
    }

    private void idle(int seconds) {
        System.out.println("  ... " + seconds + " s");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
