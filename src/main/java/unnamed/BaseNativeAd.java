/*
 * Base class for a native ad that wraps one ad-network payload of type T and leaves content,
 * layout and rendering to subclasses. Show, click and show-failure events are not delivered
 * directly: each notify method hands a task to MainThreadPoster, and that task reads the current
 * listener and calls it. View binding runs in two stages. bindNativeView calls onBindView at once
 * and schedules a fallback bind 200 ms later on a main-looper Handler. bindViews cancels any
 * pending fallback, and the private rendered flag lets onBindViews run at most once per instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the network-specific ad payload kept in data for subclasses to read when they build the
 * title, images and views.
 */
public abstract class BaseNativeAd<T>  {
    /**
     * Computed once, when the class is initialised, and shared by all instances and subclasses.
     */
    protected static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public abstract void render();
    /**
     * May be null, and every dispatch checks for that. Events are dispatched by posted tasks, so
     * whichever listener is set when a task runs receives the event, not the one set when notify
     * was called.
     */
    protected IAdListener listener;
    protected T data;
    /**
     * Bound to the main looper, so the delayed bind runs on the UI thread whichever thread built
     * the ad.
     */
    protected Handler handler;

    /**
     * Set to true on the first bindViews call and never cleared, so onBindViews cannot run twice.
     */
    private boolean rendered;

    public BaseNativeAd(T data, IAdListener listener){
        this.data = data;
        // Goes through setListener rather than assigning the field, so a subclass override of
        // setListener also sees the initial listener.
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        rendered = false;
    }

    public abstract int getLayoutId();

    /**
     * Stored exactly as given, null included, for subclasses to use.
     */
    protected INativeAdRender render;
    public void setRender(INativeAdRender render){
        long currentTimeMillis = System.currentTimeMillis();
        this.render = render;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Measures the time spent on the assignment and prints only when that span exceeds the
        // constant; the same measure-and-compare block wraps each method below.
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    /**
     * The listener is called from the task posted to MainThreadPoster, not from the caller's
     * thread.
     */
    public void notifyAdShowed(){
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(()->{
            dispatchAdShowed();
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void dispatchAdShowed(){
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null){
            listener.onAdShowed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyAdClicked(){
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(()->{
            dispatchAdClicked();
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void dispatchAdClicked(){
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null){
            listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lambda captures errorInfo as given, null included, and passes it on unchanged.
     */
    public void notifyAdShowFailed(ErrorInfo errorInfo){
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThread(()->{
            dispatchAdShowFailed(errorInfo);
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdShowFailed(ErrorInfo errorInfo){
        long currentTimeMillis = System.currentTimeMillis();
        if (listener != null){
            // Only an IAdListener2 receives the ErrorInfo; a plain IAdListener gets the
            // no-argument callback, and the error details are dropped.
            if (listener instanceof IAdListener2){
                ((IAdListener2)listener).onAdShowFailed(errorInfo);
            }else {
                listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public abstract boolean isVideo();


    /**
     * Timeline example: at 0 ms onBindView runs and the fallback is scheduled. If the caller calls
     * bindViews at 100 ms, the fallback is cancelled and the caller's views are bound. If nothing
     * calls it by 200 ms, bindViewDelayed binds with nativeView alone.
     */
    public void bindNativeView(ViewGroup viewGroup, View nativeView){
        long currentTimeMillis = System.currentTimeMillis();
        onBindView(viewGroup, nativeView);
        handler.postDelayed(()->{
            bindViewDelayed(nativeView, viewGroup);
        }, 200);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper only if bindViews was not called first. It wraps nativeView as the
     * single clickable view, and it logs the warning every time it runs, whether or not bindViews
     * actually bound.
     */
    private void bindViewDelayed(View nativeView, ViewGroup viewGroup){
        long currentTimeMillis = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(nativeView);
        bindViews(viewGroup, views);
        AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindViews(ViewGroup viewGroup, List<View> views){
        long currentTimeMillis = System.currentTimeMillis();
        // A null token removes every callback and message on this handler, so the pending fallback
        // is cancelled. Anything a subclass has posted on the protected handler is removed as
        // well.
        handler.removeCallbacksAndMessages(null);
        if (!rendered) {
            // The flag is set before onBindViews runs, so a nested bindViews call made from inside
            // onBindViews takes the warning branch instead of binding again.
            rendered = true;
            onBindViews(viewGroup, views);

        }else{
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getAdType();

    public abstract String getAdLabel();

    /**
     * Not initialised here, so it stays null until a subclass assigns it.
     */
    protected List<String> labels;


    public abstract View getAdView();

    /**
     * Returns null by default; subclasses override it to report the real value.
     */
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getAdCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public IAdListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public void setListener(IAdListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook called synchronously on the caller's thread inside bindNativeView, before the
     * fallback bind is scheduled.
     */
    protected void onBindView(ViewGroup convertView, View nativeView){
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook reached only through the first bindViews call, whether that call comes from the
     * caller or from the delayed fallback.
     */
    protected void onBindViews(ViewGroup convertView, List<View> clickables){
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the five content getters into one object under keys produced by
     * StringDecoder.decode. If a put throws JSONException, the remaining puts are skipped and the
     * partly filled object is returned. For example, a failure on the third put leaves only the
     * title and description.
     */
    public JSONObject toJsonObject(){
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jobj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jobj;
    }

    protected int getRenderTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is a declared id resource, which is the kind of key View.setTag(int, Object)
        // requires.
        int renderTag = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTag;
    }


    /**
     * Returns null by default, so callers must handle a missing container unless a subclass
     * overrides this.
     */
    protected ViewGroup findAdContainer(ViewGroup container){
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765912010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
