/*
 * A MediaPlayer subclass that routes its buffering, completion, video-size, error and prepared
 * callbacks through one internal relay object. An event that fires before the caller has attached
 * a listener is held and replayed when that listener is attached. The constructor hooks the relay
 * into the base player once, and the overridden setters then only swap the listener inside the
 * relay; release detaches those listeners. For each event kind the relay either forwards at once
 * or remembers the most recent event, overwriting older ones, and hands it to the next non-null
 * listener set for that kind.
 */
package unnamed;

import android.media.MediaPlayer;

import com.syvetor.vipgift.StringDecoder;

/**
 * Listeners set through this class's setters land in the relay; the base-class registrations made
 * in the constructor keep pointing at the relay.
 */
public class RelayMediaPlayer extends MediaPlayer {

    /**
     * Created with the instance and shared by all five callback kinds: it is both the listener the
     * base player calls and the holder of the caller's listeners.
     */
    private final EventRelay relay = new EventRelay();

    public RelayMediaPlayer() {
        // 立即设置代理监听器
        super.setOnBufferingUpdateListener(relay);
        super.setOnCompletionListener(relay);
        super.setOnVideoSizeChangedListener(relay);
        super.setOnErrorListener(relay);
        super.setOnPreparedListener(relay);
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        long stam = System.currentTimeMillis();
        // The base player keeps the relay as its listener and only the relay's target changes; if
        // a buffering event was held, the new listener receives it before this call returns.
        relay.setBufferingListener(listener);

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        long stam = System.currentTimeMillis();
        // A completion that fired while no listener was set is replayed here once.
        relay.setCompletionListener(listener);

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        long stam = System.currentTimeMillis();
        relay.setPreparedListener(listener);

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        long stam = System.currentTimeMillis();
        relay.setVideoSizeListener(listener);

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        long stam = System.currentTimeMillis();
        relay.setErrorListener(listener);

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    @Override
    public void release() {
        long stam = System.currentTimeMillis();
        // The base player is released first, and then the relay drops its references to the
        // caller's listeners.
        super.release();

        relay.clearListeners();

        if (System.currentTimeMillis()-stam>1666765911985L){
            System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Pending-event record for callbacks that carry only the player; the subclasses add the
     * payloads of the buffering, video-size and error callbacks.
     */
    private static class PlayerHolder {
        protected MediaPlayer player;
    }

    private static final class BufferingState extends PlayerHolder {
        /**
         * Last buffering percentage reported while no buffering listener was set.
         */
        private int percent;
    }

    private static final class VideoSizeState extends PlayerHolder {
        private int width;
        private int height;
    }

    private static final class ErrorState extends PlayerHolder {
        /**
         * The what and extra codes exactly as passed to onError, kept for replay.
         */
        private int what;
        private int extra;
    }

    /** Forwards player events to the registered listeners, keeping the last event until a listener is set. */
    private static final class EventRelay implements
            OnBufferingUpdateListener,
            OnCompletionListener,
            OnVideoSizeChangedListener,
            OnErrorListener,
            OnPreparedListener {

        /**
         * Targets supplied by the caller; a null target means events of that kind are stored
         * rather than forwarded.
         */
        private OnBufferingUpdateListener bufferingListener;
        private OnCompletionListener completionListener;
        private OnVideoSizeChangedListener videoSizeListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;

        /**
         * At most one pending event per kind, and null means nothing is waiting. Each record is
         * created on the first unheard event and then reused and overwritten, so only the latest
         * one survives.
         */
        private BufferingState pendingBuffering;
        private PlayerHolder pendingCompletion;
        private VideoSizeState pendingVideoSize;
        private ErrorState pendingError;
        private PlayerHolder pendingPrepared;


        /**
         * Nulls all five targets, so any later event from the base player is stored as pending
         * again instead of forwarded.
         */
        void clearListeners() {

            long stam = System.currentTimeMillis();
            bufferingListener = null;
            errorListener = null;
            preparedListener = null;
            completionListener = null;
            videoSizeListener = null;

            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * Setting null only stops forwarding and leaves any pending event in place. A non-null
         * listener gets the held event once, synchronously, and the slot is then cleared so it is
         * not delivered twice. Example: percents 30 then 60 arrive with no listener; setting one
         * now calls it with 60 only.
         */
        void setBufferingListener(OnBufferingUpdateListener l) {
            long stam = System.currentTimeMillis();
            bufferingListener = l;
            if (l != null && pendingBuffering != null) {
                l.onBufferingUpdate(pendingBuffering.player, pendingBuffering.percent);
                pendingBuffering = null;
            }

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        void setCompletionListener(OnCompletionListener l) {
            long stam = System.currentTimeMillis();
            completionListener = l;
            // Completion carries no data, so several completions that arrive unheard collapse into
            // a single replay.
            if (l != null && pendingCompletion != null) {
                l.onCompletion(pendingCompletion.player);
                pendingCompletion = null;
            }

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * Prepared works like completion: one held event, replayed once to the first non-null
         * listener.
         */
        void setPreparedListener(OnPreparedListener l) {
            long stam = System.currentTimeMillis();
            preparedListener = l;
            if (l != null && pendingPrepared != null) {
                l.onPrepared(pendingPrepared.player);
                pendingPrepared = null;
            }

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        void setVideoSizeListener(OnVideoSizeChangedListener l) {
            long stam = System.currentTimeMillis();
            videoSizeListener = l;
            // The replay uses the width and height of the most recent size change, not any earlier
            // one.
            if (l != null && pendingVideoSize != null) {
                l.onVideoSizeChanged(pendingVideoSize.player,
                        pendingVideoSize.width,
                        pendingVideoSize.height);
                pendingVideoSize = null;
            }

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        void setErrorListener(OnErrorListener l) {
            long stam = System.currentTimeMillis();
            errorListener = l;
            // The boolean this listener returns on replay is discarded, because the base player's
            // own onError call has already returned.
            if (l != null && pendingError != null) {
                l.onError(pendingError.player,
                        pendingError.what,
                        pendingError.extra);
                pendingError = null;
            }

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            long stam = System.currentTimeMillis();
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(mp, percent);
            } else {
                // The record is reused, so repeated unheard updates overwrite the same object
                // instead of queuing.
                if (pendingBuffering == null) {
                    pendingBuffering = new BufferingState();
                }
                pendingBuffering.player = mp;
                pendingBuffering.percent = percent;
            }

            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})+percent);
            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        @Override
        public void onCompletion(MediaPlayer mp) {
            long stam = System.currentTimeMillis();
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            } else {
                if (pendingCompletion == null) {
                    pendingCompletion = new PlayerHolder();
                }
                // Only the player of the latest completion is kept.
                pendingCompletion.player = mp;
            }

            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * The codes are logged before choosing where the event goes, whereas the other callbacks
         * log after dispatch.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            long stam = System.currentTimeMillis();

            AdLog.info(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

            if (errorListener != null) {
                boolean handled = errorListener.onError(mp, what, extra);

                if (System.currentTimeMillis()-stam>1666765911983L){
                    System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returning the listener's answer lets the base player decide, under MediaPlayer's
                // contract, whether to follow up with onCompletion.
                return handled;
            } else {
                if (pendingError == null) {
                    pendingError = new ErrorState();
                }
                pendingError.player = mp;
                pendingError.what = what;
                pendingError.extra = extra;
                if (System.currentTimeMillis()-stam>1666765911983L){
                    System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // With no listener the error is reported as unhandled. Under MediaPlayer's
                // contract the base player then calls onCompletion, which the relay forwards or
                // holds as a pending completion.
                return false;
            }
        }


        @Override
        public void onPrepared(MediaPlayer mp) {
            long stam = System.currentTimeMillis();
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            } else {
                // Prepared is stored the same way as completion, with only the player recorded.
                if (pendingPrepared == null) {
                    pendingPrepared = new PlayerHolder();
                }
                pendingPrepared.player = mp;
            }

            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * Width and height are overwritten together, so a held size is always a pair from the same
         * callback.
         */
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            long stam = System.currentTimeMillis();
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(mp, width, height);
            } else {
                if (pendingVideoSize == null) {
                    pendingVideoSize = new VideoSizeState();
                }

                pendingVideoSize.player = mp;
                pendingVideoSize.width = width;
                pendingVideoSize.height = height;

            }

            AdLog.info(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);

            if (System.currentTimeMillis()-stam>1666765911983L){
                System.out.println((System.currentTimeMillis()-stam)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
