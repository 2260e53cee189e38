/*
 * Fans each ad event out to an optional delegate and then to every non-null listener in a list, in
 * list order. Every forwarding callback has the same shape: the delegate first, then the list,
 * with null checks on the delegate, the list and each element, so any of them may be absent. The
 * no-argument onAdShowFailed goes through onAdShowFailed(ErrorInfo), the only callback that treats
 * IAdListener2 targets differently. setDelegate can swap the delegate at any time, while only the
 * constructor sets the list.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.syvetor.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class CompositeAdListener implements IAdListener2 {
    /**
     * Gets each event before any listener in the list. When it is null, only the list is notified.
     */
    private IAdListener delegate;
    /**
     * Assigned as given, not copied, so changes the caller makes to the list later show up in the
     * next event. May be null.
     */
    private final List<IAdListener> listeners;

    /**
     * Takes effect from the next event on; passing null stops delegate notifications.
     */
    public void setDelegate(IAdListener delegate) {
        long elapsed = System.currentTimeMillis();
        this.delegate = delegate;
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same as passing a null delegate, so the list is the only target.
     */
    public CompositeAdListener(List<IAdListener> listeners) {
        this((IAdListener) null, listeners);
    }

    public CompositeAdListener(IAdListener delegate, List<IAdListener> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public void onAdLoaded() {
        // elapsed holds the start time and then this callback's duration; the print fires only
        // past the fixed threshold, and every method here repeats this.
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdLoaded();
        }

        // A null list is skipped like a null delegate, so a composite with neither forwards
        // nothing.
        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                // Null entries are skipped, not removed: a list [a, null, b] calls a and then b.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The message reaches each target unchanged, null included.
     */
    @Override
    public void onAdFailed(String message) {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdFailed(message);
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onAdFailed(message);
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowed() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdShowed();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowFailed() {
        // Builds a default ErrorInfo with code -500 and an empty message, so IAdListener2 targets
        // still get an ErrorInfo when the caller gave none.
        long elapsed = System.currentTimeMillis();
        ErrorInfo info = new ErrorInfo();
        info.setCode(-500);
        info.setMessage("");
        // Routes through the ErrorInfo overload so both kinds of target are handled in one place.
        this.onAdShowFailed(info);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * As in every forwarding callback, a target that throws ends the loop, and later listeners and
     * the timing print are skipped for that event.
     */
    @Override
    public void onSkippedVideo() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onSkippedVideo();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onVideoFinish() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onVideoFinish();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStimulateSuccess() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onStimulateSuccess();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same order as the other callbacks: the delegate, then each non-null list entry.
     */
    @Override
    public void onRewardFinish() {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onRewardFinish();
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowFailed(ErrorInfo info) {
        long elapsed = System.currentTimeMillis();
        if (this.delegate != null) {
            // An IAdListener2 delegate gets the info object first and then the no-argument
            // onAdShowFailed too, so one failure reaches it twice. A plain IAdListener gets only
            // the no-argument call.
            if (this.delegate instanceof IAdListener2) {
                ((IAdListener2) this.delegate).onAdShowFailed(info);
            }

            if (this.delegate != null) {
                this.delegate.onAdShowFailed();
            }
        }

        if (this.listeners != null) {
            Iterator<IAdListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                IAdListener listener = iterator.next();
                if (listener != null) {
                    // Each listener follows the same two-step rule. With [x, y], where only x is
                    // an IAdListener2, the calls run x.onAdShowFailed(info), x.onAdShowFailed(),
                    // y.onAdShowFailed().
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(info);
                    }

                    if (listener != null) {
                        listener.onAdShowFailed();
                    }
                }
            }
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1666765912018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
