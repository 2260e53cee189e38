/*
 * Decorates a ContentInfoSource so that each interface method calls the same method on the wrapped
 * delegate and measures the wall-clock milliseconds around that call. When the time exceeds a
 * per-method constant it prints them with a decoded suffix, then returns the delegate's value
 * unchanged. The class also implements ContentKey, so a wrapped source can be used where a key is
 * expected. trackClick is the single method that does more than forward: it also hands the view to
 * SensorsDataAutoTrackHelper after the delegate has handled it.
 */
package com.telmeno.core.contentsdk;

import android.view.View;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentInfoSource;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Forwards every call to the wrapped source and prints the elapsed time
 * when it exceeds the threshold.
 */
public class TimedContentInfo implements ContentInfoSource, ContentKey {

    /**
     * Set once in the constructor and never replaced; every method reads it and none checks it for
     * null.
     */
    private final ContentInfoSource delegate;

    /**
     * No null check here, so a null delegate surfaces as a NullPointerException on the first
     * forwarded call.
     */
    public TimedContentInfo(ContentInfoSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        long start = System.currentTimeMillis();
        // Timing starts just before the delegate call, so elapsed covers the delegate's work plus
        // the clock reads.
        String result = delegate.getName();
        long elapsed = System.currentTimeMillis() - start;
        // Prints only when elapsed is strictly greater than this constant, and the name is
        // returned whether or not it prints.
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void bindView(View view) {
        long start = System.currentTimeMillis();
        // With no value to return, the method ends after the optional print; an exception from the
        // delegate propagates and skips the timing check.
        delegate.bindView(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTags() {
        long start = System.currentTimeMillis();
        // The list reference from the delegate is passed straight through; this wrapper neither
        // copies nor wraps it, so null stays null.
        List<String> result = delegate.getTags();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void trackClick(View view) {
        long start = System.currentTimeMillis();
        // Delegate goes first, then the auto-track helper, so if the delegate throws the helper is
        // not called.
        delegate.trackClick(view);
        // Both calls fall inside the measured span, so elapsed here includes the helper's time as
        // well.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getKeywords() {
        long start = System.currentTimeMillis();
        // Same pass-through as getTags: whatever list the delegate returns, including null or an
        // empty list, reaches the caller.
        List<String> result = delegate.getKeywords();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // Read from the delegate on each call with nothing cached, so repeated calls follow any
        // change in the delegate's value.
        String result = delegate.getDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPosition() {
        long start = System.currentTimeMillis();
        // Primitive int forwarded unchanged with no range check, so negative positions pass
        // through as well.
        int result = delegate.getPosition();
        long elapsed = System.currentTimeMillis() - start;
        // This constant is one greater than the one in getName, so a span equal to getName's
        // constant plus one prints there but not here.
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getCount() {
        long start = System.currentTimeMillis();
        // Count comes back as the delegate's int with no clamping, so zero or negative values are
        // returned as-is.
        int result = delegate.getCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl() {
        long start = System.currentTimeMillis();
        // Url string forwarded without validation or trimming.
        String result = delegate.getUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // Returned as the delegate gives it; a null from the delegate is not replaced with a
        // default.
        ContentType result = delegate.getType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIcon() {
        long start = System.currentTimeMillis();
        // Icon value passed through unchanged, including null.
        String result = delegate.getIcon();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Read fresh from the delegate each time, so this wrapper holds no enabled state of its
        // own.
        boolean result = delegate.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCover() {
        long start = System.currentTimeMillis();
        // Cover value forwarded as-is, null included.
        String result = delegate.getCover();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        String result = delegate.getSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String result = delegate.getSubtitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLink() {
        long start = System.currentTimeMillis();
        // Link is fetched separately from getUrl; the two are independent delegate calls and are
        // not compared here.
        String result = delegate.getLink();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getTimestamp() {
        long start = System.currentTimeMillis();
        // The delegate's long passes through untouched and is kept apart from the local start and
        // elapsed values that also come from currentTimeMillis.
        long result = delegate.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912741L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public InfoType getInfoType() {
        long start = System.currentTimeMillis();
        // InfoType is separate from getType's ContentType, and each comes from its own delegate
        // method.
        InfoType result = delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getFormat() {
        long start = System.currentTimeMillis();
        String result = delegate.getFormat();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = delegate.getSummary();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getWeight() {
        long start = System.currentTimeMillis();
        // Weight forwarded as the delegate's exact int, with no default substituted for zero.
        int result = delegate.getWeight();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getExtra() {
        long start = System.currentTimeMillis();
        // Last forwarded getter: like the others it prints only past the threshold and returns the
        // delegate's string unchanged.
        String result = delegate.getExtra();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912740L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
