package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLog;
import unnamed.SplashEventHandler;

/**
 * The launch screen's splash view. While it is on screen it hears the sticky
 * {@link SplashEventHandler} (as {@link unnamed.EventSubscriberIndex} says) and then ends the
 * splash; its activity hears the end through {@link OnSplashEndListener}.
 */
public class SplashScreen extends FrameLayout {

    public interface OnSplashEndListener {
        void onSplashEnd();
    }

    private OnSplashEndListener onSplashEndListener;

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSplashEndListener(OnSplashEndListener listener) {
        onSplashEndListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // the subscriber index names the method with a hidden string ("" at run time),
            // so EventBus cannot find it: the event does not reach the splash
            AdLog.warn(SplashScreen.class.getSimpleName(), String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSplashEvent(SplashEventHandler event) {
        EventBus.getDefault().removeStickyEvent(event);
        end();
    }

    public void end() {
        if (onSplashEndListener != null) {
            onSplashEndListener.onSplashEnd();
        }
    }
}
