/*
 * Drives playback on a remote receiver through a media channel. Each command method returns an
 * error result when no ApiClient is set; otherwise it wraps the command in a BaseRequest and runs
 * it through the client. Status getters read the channel's latest state under mLock. setClient
 * swaps the ApiClient and tears down the old one's message listener, channel state and queued
 * handler work. requestStatus registers this object so incoming messages reach the channel.
 * Progress listeners are grouped into one ProgressTimer per interval, which updateTimers starts or
 * stops as playback becomes active or idle. Most public methods must run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RemoteMediaClient implements CastMessaging.MessageListener {
    public static final String NAMESPACE = MediaChannel.NAMESPACE;
    AdBreakProvider adBreakProvider;
    /**
     * Null while no session is attached; every command method then returns the error result
     * instead of sending anything.
     */
    private ApiClient client;
    final MediaChannel channel;
    private final ChannelCallbacks channelCallbacks;
    /**
     * A copy-on-write list lets doExecute iterate while listeners are added or removed.
     */
    final List<MediaListener> listeners;
    /**
     * One timer per distinct interval in milliseconds; listeners asking for the same interval
     * share it.
     */
    private final Map<Long, ProgressTimer> intervalTimers;
    /**
     * Reverse lookup from a listener to its timer, so each listener belongs to at most one timer
     * and can be removed without scanning.
     */
    private final Map<ProgressListener, ProgressTimer> listenerTimers;
    /**
     * Guards the synchronized getters. Java monitors are reentrant, so getters that call
     * getMediaStatus while holding it do not block themselves.
     */
    final Object mLock;
    /**
     * Bound to the main looper, so progress ticks run on the main thread. setClient clears
     * everything queued on it.
     */
    final Handler mHandler;
    private final CastMessaging.MessagingApi messagingApi;


    public RemoteMediaClient(MediaChannel channel, CastMessaging.MessagingApi messagingApi) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.intervalTimers = new ConcurrentHashMap<>();
        this.listenerTimers = new ConcurrentHashMap<>();
        this.mLock = new Object();
        this.mHandler = new Handler(Looper.getMainLooper());
        this.channelCallbacks = new ChannelCallbacks();
        this.messagingApi = messagingApi;
        // The channel must be non-null. It gets a status listener bound to this client and uses
        // channelCallbacks to send its messages.
        this.channel = Checks.checkNotNull(channel);
        this.channel.setStatusListener(new ChannelStatusListener(this));
        this.channel.setMessageSender(this.channelCallbacks);
    }

    /**
     * If the client throws IllegalStateException while executing, the request is completed with a
     * failed result carrying status code 2100 instead of the exception reaching the caller. Any
     * other throwable is dropped and the request is returned as it is. In every case the caller
     * gets the request back as its pending result.
     */
    private final BaseRequest executeRequest(BaseRequest request) {
        try {
            try {
                this.client.execute(request);
                return request;
            } catch (IllegalStateException e) {
                request.setResult((MediaChannelResult) request.createFailedResult(new Status(2100)));
                return request;
            }
        } catch (Throwable ignored) {
        }
        return request;
    }

    /**
     * Loading, paused and playing report the approximate position and the stream position. A
     * queue with a current item reports 0 and that item's duration. Otherwise it reports 0 and 0.
     */
    final void notifyProgress(Set<ProgressListener> listeners) {
        // Iterates a copy, because the timer's plain HashSet could otherwise fail if a listener is
        // added or removed during a callback.
        HashSet<ProgressListener> snapshot = new HashSet<>(listeners);
        if (this.isLoadingMedia() || this.isPaused() || this.isPlaying()) {
            for (ProgressListener progressListener : snapshot) {
                progressListener.onProgressUpdated(this.getApproximateStreamPosition(), this.getStreamPosition());
            }
            return;
        }
        if (this.hasQueueItems()) {
            MediaQueueItem mediaQueueItem = this.getCurrentItem();
            // With a current queue item that has no media, no listener is notified at all.
            if (mediaQueueItem != null && mediaQueueItem.getMedia() != null) {
                MediaInfo mediaInfo = mediaQueueItem.getMedia();
                for (ProgressListener progressListener : snapshot) {
                    progressListener.onProgressUpdated(0L, mediaInfo.getStreamDuration());
                }
            }
            return;
        }
        for (ProgressListener progressListener : snapshot) {
            progressListener.onProgressUpdated(0L, 0L);
        }
    }

    private final boolean hasSession() {
        return this.client != null;
    }

    /**
     * Returns a result that is already complete with status code 17; no request is created or
     * sent.
     */
    private static PendingResult<MediaChannelResult> createErrorResult() {
        ErrorResult errorResult = new ErrorResult();
        errorResult.setResult(errorResult.createResult(new Status(17)));
        return errorResult;
    }

    /**
     * First brings each timer in line with isActive, then pushes an immediate update from started
     * timers. The update is skipped when the player is only playing with no current queue item.
     * For example, a started timer while playing with current item id 0 gets no update here.
     */
    final void updateTimers() {
        Iterator<ProgressTimer> iterator = this.intervalTimers.values().iterator();
        while (iterator.hasNext()) {
            ProgressTimer progressTimer = iterator.next();
            if (this.isActive() && !progressTimer.isStarted()) {
                progressTimer.start();
            } else if (!this.isActive() && progressTimer.isStarted()) {
                progressTimer.stop();
            }
            if (!progressTimer.isStarted() || !this.isLoadingMedia() && !this.isPaused() && !this.hasQueueItems()) {
                continue;
            }
            this.notifyProgress(progressTimer.listeners);
        }
    }

    /**
     * The mode is passed through to SeekRequest unchanged; customData may be null, as
     * seekToPosition shows.
     */
    public PendingResult<MediaChannelResult> seek(long position, int mode, JSONObject customData) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new SeekRequest(this, this.client, position, mode, customData));
    }

    public PendingResult<MediaChannelResult> setActiveTrackIds(long[] trackIds) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        // The null check comes after the session check, so with no session null trackIds yields
        // the error result, not an exception.
        if (trackIds == null) {
            throw new IllegalArgumentException("trackIds cannot be null");
        }
        return this.executeRequest(new SetActiveTrackIdsRequest(this, this.client, trackIds));
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        this.channel.handleMessage(message);
    }

    public void addListener(MediaListener listener) {
        Checks.checkMainThread("Must be called from the main thread.");
        // Null is ignored. The list allows duplicates, so adding the same listener twice makes it
        // receive each callback twice.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Unknown listeners are a no-op. When a timer loses its last listener, it is removed from
     * intervalTimers and stopped.
     */
    public void removeProgressListener(ProgressListener progressListener) {
        Checks.checkMainThread("Must be called from the main thread.");
        ProgressTimer progressTimer = this.listenerTimers.remove(progressListener);
        if (progressTimer != null) {
            progressTimer.removeListener(progressListener);
            if (!progressTimer.hasListeners()) {
                this.intervalTimers.remove(progressTimer.getInterval());
                progressTimer.stop();
            }
        }
    }

    /**
     * Returns false for null or for a listener already registered, even at a different interval.
     * Two listeners at 1000 ms share one timer, and a third at 500 ms gets a new one. When
     * playback is not active, the timer stays stopped until updateTimers starts it.
     */
    public boolean addProgressListener(ProgressListener progressListener, long interval) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (progressListener == null || this.listenerTimers.containsKey(progressListener)) {
            return false;
        }
        ProgressTimer progressTimer = this.intervalTimers.get(interval);
        if (progressTimer == null) {
            progressTimer = new ProgressTimer(interval);
            this.intervalTimers.put(interval, progressTimer);
        }
        progressTimer.addListener(progressListener);
        this.listenerTimers.put(progressListener, progressTimer);
        if (this.isActive()) {
            progressTimer.start();
        }
        return true;
    }

    public void removeListener(MediaListener listener) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public final void setClient(ApiClient client) {
        // Setting the same client again does nothing.
        if (this.client == client) {
            return;
        }
        if (this.client != null) {
            // Teardown of the old client: the channel is reset, the message listener is removed
            // (an IOException there is ignored), the sender loses its client, and all queued
            // handler work is dropped, including pending progress ticks.
            this.channel.reset();
            try {
                this.messagingApi.removeMessageListener(this.client, this.getNamespace());
            } catch (IOException ignored) {
            }
            this.channelCallbacks.setApiClient(null);
            this.mHandler.removeCallbacksAndMessages(null);
        }
        this.client = client;
        if (this.client != null) {
            // Only the sender is bound here; incoming messages are not routed until requestStatus
            // registers the listener.
            this.channelCallbacks.setApiClient(this.client);
        }
    }

    public String getNamespace() {
        Checks.checkMainThread("Must be called from the main thread.");
        return this.channel.getNamespace();
    }

    public PendingResult<MediaChannelResult> queueInsert(JSONObject fields) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new QueueInsertRequest(this, this.client, fields));
    }

    public boolean isPaused() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        // Player state 3 counts as paused, and so does a live stream whose idle reason is 2.
        return mediaStatus != null && (mediaStatus.getPlayerState() == 3 || this.isLiveStream() && this.getIdleReason() == 2);

    }

    public boolean isPlaying() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.getPlayerState() == 2;
    }

    public PendingResult<MediaChannelResult> queueUpdate(JSONObject fields) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new QueueUpdateRequest(this, this.client, fields));
    }

    public PendingResult<MediaChannelResult> seekToPosition(long position) {
        return this.seek(position, 0, null);
    }

    public PendingResult<MediaChannelResult> queueRemove(JSONObject fields) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new QueueRemoveRequest(this, this.client, fields));
    }

    public PendingResult<MediaChannelResult> queueReorder(JSONObject fields) {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new QueueReorderRequest(this, this.client, fields));
    }

    /**
     * Returns the channel's stream duration, which notifyProgress passes as the second, duration
     * argument to progress listeners.
     */
    public long getStreamPosition() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            return this.channel.getStreamDuration();
        }

    }

    public boolean isMediaStatusMuted() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.isMute();
    }

    public int getPlayerState() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            MediaStatus mediaStatus = this.getMediaStatus();
            // Reports 1 when there is no media status; togglePlayback then calls play.
            return mediaStatus != null ? mediaStatus.getPlayerState() : 1;
        }
    }

    public int getIdleReason() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            MediaStatus mediaStatus = this.getMediaStatus();
            // Reports 0 when there is no media status.
            return mediaStatus != null ? mediaStatus.getIdleReason() : 0;
        }
    }

    public MediaInfo getMediaInfo() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            return this.channel.getMediaInfo();
        }
    }

    /**
     * Only registers this object as the listener for the channel's namespace, so later messages
     * reach onMessageReceived. It does nothing without a client, and an IOException from
     * registration reaches the caller.
     */
    public final void requestStatus() throws IOException {
        if (this.client != null) {
            this.messagingApi.setMessageListener(this.client, this.getNamespace(), this);
        }
    }

    public PendingResult<MediaChannelResult> play() {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new PlayRequest(this, this.client));
    }

    public PendingResult<MediaChannelResult> pause() {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new PauseRequest(this, this.client));
    }

    public PendingResult<MediaChannelResult> stop() {
        Checks.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return RemoteMediaClient.createErrorResult();
        }
        return this.executeRequest(new StopRequest(this, this.client));
    }

    public long getApproximateStreamPosition() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            return this.channel.getApproximateStreamPosition();
        }
    }

    public MediaStatus getMediaStatus() {
        synchronized (this.mLock) {
            Checks.checkMainThread("Must be called from the main thread.");
            return this.channel.getMediaStatus();
        }
    }

    public boolean isLiveStream() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaInfo mediaInfo = this.getMediaInfo();
        // Stream type 2 is what this treats as live; isPaused relies on it.
        return mediaInfo != null && mediaInfo.getStreamType() == 2;
    }

    public boolean isLoadingMedia() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.getPlayerState() == 4;
    }

    public boolean hasQueueItems() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        // A current item id of 0 means there is no current queue item.
        return mediaStatus != null && mediaStatus.getCurrentItemId() != 0;
    }

    public MediaQueueItem getCurrentItem() {
        Checks.checkMainThread("Must be called from the main thread.");
        MediaStatus mediaStatus = this.getMediaStatus();
        if (mediaStatus == null) {
            return null;
        }
        // Looks up the current item by its id in the status's queue; with no status it returns
        // null.
        return mediaStatus.getQueueItemById(mediaStatus.getCurrentItemId());
    }

    public void togglePlayback() {
        Checks.checkMainThread("Must be called from the main thread.");
        int playerState = this.getPlayerState();
        // States 4 and 2 are the ones isLoadingMedia and isPlaying test for, so loading or playing
        // media is paused and anything else is played. The returned pending results are discarded.
        if (playerState == 4 || playerState == 2) {
            this.pause();
        } else {
            this.play();
        }
    }

    public boolean isActive() {
        Checks.checkMainThread("Must be called from the main thread.");
        // Any of these four conditions counts as active; updateTimers uses this to start or stop
        // progress timers.
        return this.isLoadingMedia() || this.isPlaying() || this.isPaused() || this.hasQueueItems();
    }

    public static interface AdBreakProvider {
        public boolean hasAdBreaks(MediaStatus status);

        public List<AdBreakInfo> getAdBreaks(MediaStatus status);
    }

    /**
     * onSendingRequest is called by BaseRequest.doExecute before a command is sent.
     */
    public static interface MediaListener {
        public void onStatusUpdated();

        public void onMetadataUpdated();

        public void onQueueStatusUpdated();

        public void onPreloadStatusUpdated();

        public void onSendingRequest();

        public void onAdBreakStatusUpdated();
    }

    public static interface ProgressListener {
        public void onProgressUpdated(long progress, long duration);
    }

    /**
     * Base for each command. It records its outer client and a result callback bound to both. The
     * two-argument constructor with true suppresses onSendingRequest; the one-argument form leaves
     * it on.
     */
    abstract class BaseRequest extends ApiRequest {
        private RemoteMediaClient owner;
        private final boolean notifiesListeners;
        ChannelResultCallback resultCallback;

        BaseRequest(ApiClient client) {
            this(client, false);
        }

        BaseRequest(ApiClient client, boolean notifiesListeners) {
            super(client);
            this.owner = RemoteMediaClient.this;
            this.notifiesListeners = notifiesListeners;
            this.resultCallback = new BaseRequestResultCallback(this, RemoteMediaClient.this);
        }

        @Override
        public final void deliverResult(Object object) {
            // The result must be a MediaChannelResult, or the cast throws.
            super.setResult((MediaChannelResult) object);
        }

        @Override
        protected final void doExecute(ApiSpec.Client apiClient) {
            CastApiClient castApiClient = (CastApiClient) apiClient;
            // When notifiesListeners is false, each MediaListener hears onSendingRequest before
            // the subclass's onResult runs.
            if (!this.notifiesListeners) {
                for (MediaListener mediaListener : this.owner.listeners) {
                    mediaListener.onSendingRequest();
                }
            }
            this.onResult(castApiClient);
        }

        abstract void onResult(CastApiClient castApiClient);

        @Override
        public final OperationResult createFailedResult(Status status) {
            // This is the result executeRequest stores when execution throws
            // IllegalStateException.
            return new FailedRequestResult(this, status);
        }
    }

    /**
     * Pairs a status with optional JSON data; only the status is exposed through getStatus.
     */
    static final class SimpleResult implements MediaChannelResult {
        private final Status status;
        private final JSONObject data;


        SimpleResult(Status status, JSONObject data) {
            this.status = status;
            this.data = data;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public interface MediaChannelResult extends OperationResult {
    }

    /**
     * Sends the channel's messages through the messaging API using the client set by setClient;
     * each send's completion goes to a SendMessageCallback along with its request id.
     */
    final class ChannelCallbacks implements MessageSender {
        private ApiClient apiClient;
        private long requestCounter = 0;
        final RemoteMediaClient owner = RemoteMediaClient.this;

       public ChannelCallbacks() {
        }

        @Override
        public final void sendMessage(String namespace, String message, long requestId, String targetId) {
            // Without a client, for example after setClient(null), sending throws
            // IllegalStateException; targetId is not used.
            if (this.apiClient != null) {
                RemoteMediaClient.this.messagingApi.sendMessage(this.apiClient, namespace, message).setResultCallback(new SendMessageCallback(this, requestId));
            } else {
                throw new IllegalStateException("No GoogleApiClient available");
            }
        }

        public final void setApiClient(ApiClient apiClient) {
            this.apiClient = apiClient;
        }

        /**
         * Ids start at 1 and rise by one per call. They are not reset when the client changes.
         */
        @Override
        public final long nextRequestId() {
            this.requestCounter++;
            return this.requestCounter;
        }
    }

    /**
     * A pending result with no client behind it; createErrorResult completes it at once with an
     * ErrorChannelResult.
     */
    static final  class ErrorResult extends BasePendingResult {
        ErrorResult() {
            super(null);
        }

        @Override
        protected final OperationResult createFailedResult(Status status) {
            return this.createResult(status);
        }

        protected final MediaChannelResult createResult(Status status) {
            return new ErrorChannelResult(this, status);
        }
    }

    /**
     * Shares one tick runnable among all listeners on the same interval. Its HashSet and started
     * flag are not synchronized, so it relies on being used from the main thread.
     */
    final class ProgressTimer {
        final Set<ProgressListener> listeners;
        final long interval;
        private boolean started;
        private final Runnable tickRunnable;

        public ProgressTimer(long interval) {
            this.listeners = new HashSet<>();
            this.interval = interval;
            this.tickRunnable = new ProgressTick(this, RemoteMediaClient.this);
        }

        public final void addListener(ProgressListener listener) {
            this.listeners.add(listener);
        }

        public final void removeListener(ProgressListener listener) {
            this.listeners.remove(listener);
        }

        public final boolean isStarted() {
            return this.started;
        }

        /**
         * Any pending tick is removed before posting, so repeated start calls never queue two
         * ticks. The first tick arrives one interval later.
         */
        public final void start() {
            RemoteMediaClient.this.mHandler.removeCallbacks(this.tickRunnable);
            this.started = true;
            RemoteMediaClient.this.mHandler.postDelayed(this.tickRunnable, this.interval);
        }

        /**
         * Clears the flag and any pending tick; the listeners are kept.
         */
        public final void stop() {
            RemoteMediaClient.this.mHandler.removeCallbacks(this.tickRunnable);
            this.started = false;
        }

        public final long getInterval() {
            return this.interval;
        }

        public final boolean hasListeners() {
            return !this.listeners.isEmpty();
        }
    }

}
