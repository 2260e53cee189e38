/*
 * Hosts a Baidu CpuAdView content feed inside a fragment, building it once both a container view
 * and an InfoConfig are available. setChannelInfo and onCreateView each call loadConfig, which
 * takes a ContentConfig and channel id from the fragment arguments or, failing that, fetches the
 * config by the InfoConfig name. createCpuView then wraps the config in a BaiduCpuAdView and adds
 * its view to a FrameLayout container. Loading and error states flow from the ad holder back
 * through this fragment to whichever ContentStateListener was set, and the lifecycle callbacks
 * forward pause, resume, destroy and back-key handling to the holder.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.info.ContentLoadListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadableContent;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.ContentEventTracker;

public final class BaiduInfoFragment extends Fragment implements ContentViewProvider, ContentStateListener, LoadableContent {
    /**
     * Null until createCpuView first runs; every forwarding method checks it, so calls made before
     * then do nothing or return null or false.
     */
    private BaiduCpuAdView adHolder;
    /**
     * Comes from the arguments in loadConfig; when empty, createCpuView derives it from the
     * config's channel id.
     */
    private String channelId;
    private InfoConfig channelInfo;
    private ContentConfig contentConfig;
    /**
     * Created in onCreateView; createCpuView and loadConfig dereference it, so neither may run
     * before the view exists.
     */
    private ViewGroup container;
    /**
     * The outer listener that receives states relayed from the holder through changeLoading and
     * changeError.
     */
    private ContentStateListener loadingListener;

    /**
     * Static bridge used by the network success callback to reach the private createCpuView.
     */
    public static void bindAndLoad(BaiduInfoFragment fragment, InfoConfig info, ContentConfig config) {
        long time = System.currentTimeMillis();
        fragment.createCpuView(info, config);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setLoading(ContentStateListener listener) {
        long time = System.currentTimeMillis();
        // The listener is stored first; if the holder already exists it is re-pointed at this
        // fragment so its state changes reach the new listener, otherwise createCpuView registers
        // the fragment later.
        this.loadingListener = listener;
        LoadableContent content = this.adHolder;
        if (content != null) {
            content.setLoading(this);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void changeLoading(int state) {
        long time = System.currentTimeMillis();
        ContentStateListener listener = this.loadingListener;
        if (listener != null) {
            // States are forwarded only while a listener is set; with none they are dropped, not
            // queued.
            listener.changeLoading(state);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void changeError(int state) {
        long time = System.currentTimeMillis();
        ContentStateListener listener = this.loadingListener;
        if (listener != null) {
            // Same relay as changeLoading, for error states.
            listener.changeError(state);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestData() {
        long time = System.currentTimeMillis();
        BaiduCpuAdView holder = this.adHolder;
        if (holder != null) {
            // Both the load and the tracking event happen only once a holder exists; before
            // createCpuView, requestData does nothing at all.
            holder.loadAd();
            ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(this.contentConfig).submit();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        long time = System.currentTimeMillis();
        BaiduCpuAdView holder = this.adHolder;
        // Short-circuits to false without a holder; otherwise the holder decides whether the key
        // was consumed.
        boolean handled = holder != null && holder.handleKeyBack(keyCode, event);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handled;
    }

    @Override
    public CpuAdView getContentView() {
        long time = System.currentTimeMillis();
        BaiduCpuAdView holder = this.adHolder;
        // Null both when no holder exists yet and when the holder returns no view.
        CpuAdView view = holder == null ? null : holder.getAdView();
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        long time = System.currentTimeMillis();
        BaiduCpuAdView holder = this.adHolder;
        if (holder != null) {
            // The holder is destroyed before super.onDestroy; the field itself is not cleared.
            holder.destroy();
        }

        super.onDestroy();
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        long time = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onPause() {
        long time = System.currentTimeMillis();
        super.onPause();
        BaiduCpuAdView holder = this.adHolder;
        if (holder != null) {
            holder.pause();
        }

        // The tracking helper is given the holder, which may be null here.
        FragmentTrackHelper.trackFragmentPause(holder);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResume() {
        long time = System.currentTimeMillis();
        super.onResume();
        BaiduCpuAdView holder = this.adHolder;
        if (holder != null) {
            holder.resume();
        }

        FragmentTrackHelper.trackFragmentResume(holder);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Loads right away if the view already exists, otherwise in onCreateView.
    public void setChannelInfo(InfoConfig info) {
        long time = System.currentTimeMillis();
        this.channelInfo = info;
        ViewGroup view = this.container;
        // Both conditions are needed: with a null container, loading waits for onCreateView, which
        // checks channelInfo itself.
        if (view != null && info != null) {
            this.loadConfig(info);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long time = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void createCpuView(InfoConfig info, ContentConfig config) {
        long time = System.currentTimeMillis();
        // The content config is updated on every call, so tracking in requestData uses the latest
        // one even when the holder is reused.
        this.contentConfig = config;
        // The holder is built only on the first call; later calls keep the original request
        // config. Example: with no channel id in the arguments and a config whose getChannelId()
        // gives 1234, channelId becomes "1234"; with a null config it stays null.
        if (this.adHolder == null) {
            if (TextUtils.isEmpty(this.channelId)) {
                String channel;
                if (config == null) {
                    channel = null;
                } else {
                    channel = String.valueOf(config.getChannelId());
                }

                this.channelId = channel;
            }

            this.adHolder = new BaiduCpuAdView(new BaiduAdRequestConfig(info, config, this.channelId));
        }

        // Runs on every call, including when the holder was reused, and uses the container's
        // context.
        View adView = this.adHolder.createView(this.container.getContext());
        LoadableContent content = this.adHolder;
        if (content == null) {
            this.changeLoading(4);
        } else {
            // Registers this fragment as the holder's state listener so its states are relayed to
            // loadingListener.
            content.setLoading(this);
        }

        // -1 for both width and height is MATCH_PARENT, so the ad view fills the container.
        this.container.addView(adView, -1, -1);
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Uses the config passed in the arguments, or fetches it from the server.
    private void loadConfig(final InfoConfig info) {
        long time = System.currentTimeMillis();
        Bundle arguments = this.getArguments();
        ContentConfig config;
        if (arguments != null) {
            // Both values come from the arguments; the channel id is overwritten even when its key
            // is absent, and a resulting null counts as empty in createCpuView, so it is derived
            // from the config.
            ContentConfig serialized = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.channelId = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config = serialized;
        } else {
            config = null;
        }

        // Without a serialized config, the fetch is keyed by the InfoConfig name; success leads to
        // bindAndLoad, failure to changeError.
        if (config == null) {
            (new ContentNetworkController(this.container.getContext()))
                    .getContentConfig(info.getName())
                    .setSuccessListener(new Response.Listener() {
                        public void onConfigLoaded(ContentConfig loaded) {
                            long startTime = System.currentTimeMillis();
                            BaiduInfoFragment.bindAndLoad(BaiduInfoFragment.this, info, loaded);
                            startTime = System.currentTimeMillis() - startTime;
                            if (startTime > 1666765918191L) {
                                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onResponse(Object response) {
                            long startTime = System.currentTimeMillis();
                            this.onConfigLoaded((ContentConfig) response);
                            startTime = System.currentTimeMillis() - startTime;
                            if (startTime > 1666765918191L) {
                                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    })
                    .setErrorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            // The error state 0 goes to the loading listener first, then the error
                            // message goes to the info's adapter if it has one.
                            BaiduInfoFragment.this.changeError(0);
                            ContentLoadListener loadListener = info.getAdapter();
                            if (loadListener != null) {
                                loadListener.onLoadedError(error.getMessage());
                            }

                            startTime = System.currentTimeMillis() - startTime;
                            if (startTime > 1666765918188L) {
                                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    })
                    .loginAndLoad();
        } else {
            // A config from the arguments is used directly, with no network request.
            this.createCpuView(info, config);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        // A new container is made on each call, and it must exist before loadConfig, which both
        // the network controller and createCpuView rely on.
        this.container = new FrameLayout(inflater.getContext());
        InfoConfig info = this.channelInfo;
        if (info != null) {
            this.loadConfig(info);
        }

        // The parameter is reused only to hold the return value; the container is returned without
        // being attached to the given parent.
        parent = this.container;
        time = System.currentTimeMillis() - time;
        if (time > 1666765918187L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return parent;
    }
}
