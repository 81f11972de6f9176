/*
 * Robolectric tests of RemoteMediaClient against an in-process CastReceiver, reached through a
 * CastingSession started before each test. Results and status updates arrive on the main looper.
 * statusOf() registers a callback and idles the looper to collect a status code, and idleFor()
 * advances the looper clock for position and progress timers. Tests cover each request type,
 * listener callbacks, progress timers shared per interval, the holder that follows a session, and
 * failure codes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaClientTest {
    /**
     * Three queue items, which the receiver numbers 1 to 3 as the asserts show: a buffered 100 s
     * stream, a live stream, and one with only a 50 s duration.
     */
    private static final String QUEUE = "{\"items\":[{\"media\":{\"streamType\":\"BUFFERED\",\"streamDuration\":100}},"
            + "{\"media\":{\"streamType\":\"LIVE\"}},{\"media\":{\"streamDuration\":50}}]}";
    private final CastReceiver receiver = new CastReceiver("TV");
    private final CastingSession session = new CastingSession(receiver);
    private RemoteMediaClient client;

    @Before
    public void setUp() throws Exception {
        // The session is started first, so the client taken from it is bound to a live session.
        session.start();
        client = session.getRemoteMediaClient();
    }

    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int statusOf(PendingResult<RemoteMediaClient.MediaChannelResult> result) {
        // -1 remains if the callback never runs, which no real status code uses.
        int[] code = {-1};
        result.setResultCallback(r -> code[0] = r.getStatus().getStatusCode());
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    @Test
    public void eachRequestReachesTheReceiverAndItsResultComesBack() throws Exception {
        // Inserting a queue leaves the player paused on item 1.
        assertEquals(0, statusOf(client.queueInsert(new JSONObject(QUEUE))));
        assertTrue(client.isPaused());
        assertEquals(1, client.getCurrentItem().getItemId());
        assertEquals(0, statusOf(client.play()));
        assertTrue(client.isPlaying());
        // This seek to 40 000 ms leaves playback paused, as the next asserts show.
        assertEquals(0, statusOf(client.seek(40_000, 2, null)));
        assertTrue(client.isPaused());
        assertEquals(40_000, client.getApproximateStreamPosition());
        assertEquals(0, statusOf(client.setActiveTrackIds(new long[] {1})));
        assertEquals(0, statusOf(client.queueUpdate(new JSONObject("{\"currentItemId\":3}"))));
        assertEquals(3, client.getCurrentItem().getItemId());
        // [3, 1, 2]: removing the current item 3 moves on to 1
        assertEquals(0, statusOf(client.queueReorder(new JSONObject("{\"itemIds\":[3],\"insertBefore\":1}"))));
        assertEquals(0, statusOf(client.queueRemove(new JSONObject("{\"itemIds\":[3]}"))));
        assertEquals(1, client.getCurrentItem().getItemId());
        // togglePlayback returns no result, so idleFor(0) runs the queued status update.
        client.togglePlayback();
        idleFor(0);
        assertTrue(client.isPlaying());
        client.togglePlayback();
        idleFor(0);
        assertTrue(client.isPaused());
        assertEquals(0, statusOf(client.stop()));
        assertEquals(1, client.getPlayerState());
        assertEquals(2, client.getIdleReason());
        assertFalse(client.isActive());
    }

    @Test
    public void statusDrivesGettersAndListeners() throws Exception {
        List<String> calls = new ArrayList<>();
        // The proxy records each listener method name as it is called, so call order can be
        // checked without implementing the interface.
        RemoteMediaClient.MediaListener listener = (RemoteMediaClient.MediaListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RemoteMediaClient.MediaListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        client.addListener(listener);
        statusOf(client.queueInsert(new JSONObject(QUEUE)));
        assertEquals(Arrays.asList("onSendingRequest", "onStatusUpdated", "onMetadataUpdated", "onQueueStatusUpdated"), calls);
        calls.clear();
        // A change on the receiver side pushes a status with no request, so only onStatusUpdated
        // fires.
        receiver.setMuted(true);
        idleFor(0);
        assertEquals(Arrays.asList("onStatusUpdated"), calls);
        assertTrue(client.isMediaStatusMuted());
        assertEquals(100_000, client.getStreamPosition());
        assertFalse(client.isLiveStream());
        statusOf(client.play());
        idleFor(2000);
        // The approximate position follows the looper clock: 2000 ms after play it is 2000. After
        // 200 s more it is capped at the 100 000 ms duration.
        assertEquals(2000, client.getApproximateStreamPosition());
        idleFor(200_000);
        assertEquals(100_000, client.getApproximateStreamPosition());
        statusOf(client.queueUpdate(new JSONObject("{\"currentItemId\":2}")));
        // Item 2 is the live stream.
        assertTrue(client.isLiveStream());
        client.removeListener(listener);
        calls.clear();
        statusOf(client.pause());
        // A removed listener gets no further calls.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void progressListenersShareATimerPerIntervalAndTickOnTheLooper() throws Exception {
        List<String> ticks = new ArrayList<>();
        RemoteMediaClient.ProgressListener a = (progress, duration) -> ticks.add("a" + progress);
        RemoteMediaClient.ProgressListener b = (progress, duration) -> ticks.add("b" + progress);
        RemoteMediaClient.ProgressListener c = (progress, duration) -> ticks.add("c" + progress);
        assertTrue(client.addProgressListener(a, 1000));
        assertTrue(client.addProgressListener(b, 1000));
        assertTrue(client.addProgressListener(c, 500));
        // a is already registered, so adding it again fails even with another interval.
        assertFalse(client.addProgressListener(a, 500));
        statusOf(client.queueInsert(new JSONObject(QUEUE)));
        // the PAUSED status of the new queue reports at once
        Collections.sort(ticks);
        // Sorted, because the order across listeners is not fixed.
        assertEquals(Arrays.asList("a0", "b0", "c0"), ticks);
        ticks.clear();
        // so does the PLAYING status, then each timer ticks on its own interval
        statusOf(client.play());
        idleFor(1000);
        Collections.sort(ticks);
        // play reports 0 at once to all three. After 1000 ms, the 1000 ms listeners tick once and
        // c ticks at 500 and 1000.
        assertEquals(Arrays.asList("a0", "a1000", "b0", "b1000", "c0", "c1000", "c500"), ticks);
        ticks.clear();
        client.removeProgressListener(a);
        idleFor(1000);
        Collections.sort(ticks);
        // Without a, the next 1000 ms gives b one tick at 2000 and c two ticks, at 1500 and 2000.
        assertEquals(Arrays.asList("b2000", "c1500", "c2000"), ticks);
        ticks.clear();
        // paused, the timers keep reporting the position where it stopped
        statusOf(client.pause());
        idleFor(1000);
        assertTrue(ticks.containsAll(Arrays.asList("b2000", "c2000")));
        assertTrue(ticks.stream().allMatch(tick -> tick.endsWith("2000")));
    }

    @Test
    public void holderTakesTheSessionsClient() {
        // The holder takes the client of whatever session is attached. A null session or
        // detachMediaClient() clears it.
        MediaClientHolder holder = new MediaClientHolder();
        holder.attachSession(session);
        assertSame(client, holder.getMediaClient());
        holder.attachSession(null);
        assertNull(holder.getMediaClient());
        holder.attachSession(session);
        holder.detachMediaClient();
        assertNull(holder.getMediaClient());
    }

    @Test
    public void failedRequests() throws Exception {
        // A client with a fresh channel and no started session fails every request with 17.
        RemoteMediaClient noSession = new RemoteMediaClient(new MediaChannel(), receiver);
        for (PendingResult<RemoteMediaClient.MediaChannelResult> result : Arrays.asList(noSession.seekToPosition(1),
                noSession.setActiveTrackIds(null), noSession.queueInsert(null), noSession.queueUpdate(null), noSession.queueRemove(null),
                noSession.queueReorder(null), noSession.play(), noSession.pause(), noSession.stop())) {
            assertEquals(17, statusOf(result));
        }
        // INVALID_PLAYER_STATE (nothing loaded), INVALID_REQUEST (no items)
        assertEquals(2100, statusOf(client.play()));
        assertEquals(2100, statusOf(client.queueInsert(null)));
        receiver.setReachable(false);
        // An unreachable receiver fails the request with 7.
        assertEquals(7, statusOf(client.queueInsert(new JSONObject(QUEUE))));
        receiver.setReachable(true);
        PendingResult<RemoteMediaClient.MediaChannelResult> pending = client.queueInsert(new JSONObject(QUEUE));
        // Ending the session while a request is pending fails it with 2002 and clears the media
        // status.
        session.end();
        assertEquals(2002, statusOf(pending));
        assertNull(client.getMediaStatus());
        // A new client not connected to the receiver still answers play with 2100.
        client.setClient(new ApiClient(new CastApiClient()));
        assertEquals(2100, statusOf(client.play()));
        AtomicReference<Exception> offMain = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                client.getPlayerState();
            } catch (IllegalStateException e) {
                offMain.set(e);
            }
        });
        thread.start();
        // join() ensures the thread has finished before its result is checked. getPlayerState must
        // throw IllegalStateException off the main thread.
        thread.join();
        assertNotNull(offMain.get());
    }
}
