/*
 * Shows a list of content entries fetched through the content SDK, with an ad entry inserted after
 * every third content item. initData reads the position id and creates the adapter and item list,
 * and setupViews sends a request through ContentSdk with this fragment as the load listener. The
 * reply comes through onLoaded with a provider and channel ids. The fragment registers itself as
 * callback for the first channel, and the provider then calls onLoadedContent or one of the error
 * methods. setupViews uses loadView and listView, so initView must have run before initData.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.ContentAdLayout;
import com.telmeno.core.contentsdk.ContentAdapter;
import com.telmeno.core.contentsdk.ContentKey;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.StringContentInfo;
import com.telmeno.core.contentsdk.TimedContentInfo;
import com.telmeno.core.contentsdk.base.LoadableContent;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.telmeno.core.contentsdk.base.info.ContentFragmentProvider;
import com.telmeno.core.contentsdk.base.info.ContentInfoSource;
import com.telmeno.core.contentsdk.base.info.ContentLoadListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.content.ContentSdk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.SafeToastUtils;
import unnamed.ViewVisibilityUtil;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadableContent, ContentLoadListener, ContentCallback {
    private ListView listView;
    private ContentAdapter adapter;
    private ContentBaiduInfoLoadView loadView;
    /**
     * Backing list for the adapter, holding content entries wrapped as TimedContentInfo mixed with
     * StringContentInfo ad entries. It is mutated in place by loading, refresh and ad removal.
     */
    private List<ContentKey> items;
    private ContentStateListener loadingListener;
    /**
     * Count of content items between ad entries; for example, a batch of six gets an ad after the
     * third and after the sixth.
     */
    private static final int AD_INTERVAL = 3;
    /**
     * Ad ids taken in order through adIndex.
     */
    private static final String[] adIds = {};
    private String posId;
    /**
     * Next position in adIds. It is set to 0 when a ContentConfig is found in the arguments and is
     * not reset on refresh, so ads resume where the previous batch stopped.
     */
    private int adIndex;
    private List<String> channelIds;
    private ContentFragmentProvider loader;
    /**
     * Content items added since the last ad entry, carried across batches. For example, a batch of
     * two followed by another batch of two places an ad after the first item of the second batch.
     */
    private int itemCounter = 0;
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int content_sdk_fragment_content_baidu=R.layout.content_sdk_fragment_content_baidu;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        long start = System.currentTimeMillis();
        // Without arguments, or without a ContentConfig under the decoded key, posId stays null,
        // requestContent returns early, and the list stays empty.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(serializable instanceof ContentConfig){
                posId = ((ContentConfig)serializable).contentPosId;
                adIndex=0;
            }
        }

        // The adapter and items must exist before setupViews attaches the adapter and sends the
        // request whose replies fill items.
        adapter = new ContentAdapter();
        items = new ArrayList<>();
        this.setupViews();
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        loadView = (ContentBaiduInfoLoadView) this.findViewById(R.id.content_sdk_content_layout);
        this.listView = this.loadView.getListView();
        // Stays hidden until the first onLoadedContent call shows it.
        ViewVisibilityUtil.hide(loadView);
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        // Walks the ListView's current child views and releases those that are ContentAdLayout
        // before the fragment's own teardown.
        if(this.listView != null) {
            for (int i = 0; i < this.listView.getChildCount(); ++i) {
                View child = this.listView.getChildAt(i);
                if (child instanceof ContentAdLayout) {
                    ((ContentAdLayout) child).release();
                }
            }
        }

        super.onDestroy();
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(ContentFragmentProvider loader, List<String> channenIds) {
        long start = System.currentTimeMillis();
        // Stores the provider and channels so that refresh and load-more can pass them to onLoaded
        // again.
        if(channenIds!=channelIds){
            channelIds=channenIds;
        }
        if(loader!=this.loader){
            this.loader=loader;
        }
        // Registers only for the first channel id. A null or empty list is still stored, but
        // nothing is registered.
        if(channenIds != null && !channenIds.isEmpty()) {
            this.loader.registerCallback((channenIds.get(0)), this);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String name, List<ContentInfoSource> list) {
        long start = System.currentTimeMillis();
        ContentStateListener contentStateListener = this.loadingListener;
        if (contentStateListener != null) {
            // State 4 is reported before anything else, even when list is null or empty.
            contentStateListener.changeLoading(4);
        }

        if (adapter != null) {
            ViewVisibilityUtil.show(this.loadView);
            // While the view is refreshing, old entries are dropped so the new batch replaces
            // them; otherwise the batch is appended.
            if (this.loadView.isRefreshing()) {
                items.clear();
            }

            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    TimedContentInfo contentInfo = new TimedContentInfo(list.get(i));
                    items.add(contentInfo);

                    // an ad entry follows every AD_INTERVAL content items
                    if (++itemCounter == AD_INTERVAL) {
                        // Once adIndex reaches the array length it wraps by modulo; for example,
                        // with four ids an index of 4 becomes 0.
                        if(adIndex>=adIds.length){
                            adIndex=adIndex%adIds.length;
                        }
                        StringContentInfo adId=new StringContentInfo(adIds[adIndex++]);
                        items.add(adId);
                        itemCounter=0;
                    }

                }
                // A new listener is installed for each non-empty batch. Selecting an ad entry
                // (StringContentInfo) removes it from items and refreshes the adapter, and
                // selecting a content entry does nothing here.
                adapter.setSelectionListener(new ContentAdLayout.ContentSelectionListener() {
                    @Override
                    public void onSelected(ContentKey selectedItem) {
                        long start = System.currentTimeMillis();
                        // The lock is this anonymous listener object, not the fragment.
                        synchronized (this) {

                            // remove returns false when the entry is already gone, so selecting
                            // the same ad twice updates the adapter only once.
                            if (selectedItem instanceof StringContentInfo && getItems(ContentBaiduInfoFragment.this).remove(selectedItem)) {
                                getAdapter(ContentBaiduInfoFragment.this).setItems(getItems(ContentBaiduInfoFragment.this));
                                getAdapter(ContentBaiduInfoFragment.this).notifyDataSetChanged();
                            }
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1666765912731L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // setItems and notifyDataSetChanged run only for a non-empty batch.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }

        // Runs for every reply, including empty ones and the case where adapter is null.
        loadView.resetLoading();
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String message) {
        long start = System.currentTimeMillis();
        // The message is shown as a toast only during a refresh; in both cases the view switches
        // to its error display.
        if(loadView.isRefreshing()){
            SafeToastUtils.show(requireContext(),message);
        }
        loadView.showLoadError();
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String message) {
        long start = System.currentTimeMillis();
        ContentStateListener contentStateListener = this.loadingListener;
        // Reports error code 0, then shows the same error display as onLoadedContentError, without
        // a toast.
        if(loadingListener != null) {
            contentStateListener.changeError(0);
        }

        loadView.showLoadError();
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(ContentStateListener loadingListener) {
        long start = System.currentTimeMillis();
        // Until this is set, onLoadedContent and onLoadedError skip their state reports.
        this.loadingListener = loadingListener;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestContent() {
        long start = System.currentTimeMillis();
        // A null or empty posId means no request is sent and no callback will follow.
        if (TextUtils.isEmpty(posId)) {
            long end = System.currentTimeMillis();
            if (end - start > 1666765912741L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        InfoConfig.InfoConfigBuilder builder = InfoConfig.newBuilder(this.posId);
        // This fragment becomes the InfoConfig's adapter, which is the listener that
        // BaiduModule.loadInfo calls onLoaded on.
        InfoConfig info = builder.setAdapter(this).build();
        ContentSdk.getInstance().launchFromContext(this.requireActivity(), info);
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setupViews() {
        long start = System.currentTimeMillis();
        // The request is sent before the listeners and the adapter below are attached.
        this.requestContent();
        this.loadView.setListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onRefresh() {
                long start = System.currentTimeMillis();
                // Refresh restarts the ad spacing so the first ad comes after three items of the
                // new list; load-more keeps the running count.
                setItemCounter(ContentBaiduInfoFragment.this,0);
                // Neither refresh nor load-more sends a new SDK request; both register again with
                // the stored provider for the first stored channel.
                onLoaded(getLoader(ContentBaiduInfoFragment.this),getChannelIds(ContentBaiduInfoFragment.this));

                long end = System.currentTimeMillis();
                if (end - start > 1666765912733L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoadMore() {
                long start = System.currentTimeMillis();
                onLoaded(getLoader(ContentBaiduInfoFragment.this),getChannelIds(ContentBaiduInfoFragment.this));


                long end = System.currentTimeMillis();
                if (end - start > 1666765912733L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long start = System.currentTimeMillis();
                // The size check keeps the lookup in range. Only TimedContentInfo entries record a
                // click, while the Sensors tracking call runs for every click.
                if (position < getItems(ContentBaiduInfoFragment.this).size()) {
                    ContentKey contentKey = (ContentKey) getItems(ContentBaiduInfoFragment.this).get(position);
                    if (contentKey instanceof TimedContentInfo) {
                        ((TimedContentInfo) contentKey).trackClick(view);
                    }

                }
                SensorsDataAutoTrackHelper.trackListView((AdapterView) parent, view, position);
                long end = System.currentTimeMillis();
                if (end - start > 1666765912738L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Static accessors that let the anonymous listeners above read and write fields; each returns
     * the value it set or read.
     */
    public static int setItemCounter(ContentBaiduInfoFragment contentBaiduInfoFragment, int i) {
        long start = System.currentTimeMillis();
        contentBaiduInfoFragment.itemCounter = i;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the raw List type, so callers get the stored list without a type check.
     */
    public static List getChannelIds(ContentBaiduInfoFragment contentBaiduInfoFragment) {
        long start = System.currentTimeMillis();
        List<String> list = contentBaiduInfoFragment.channelIds;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the live list itself, so removals through it, as in the selection listener, change
     * the list the fragment keeps adding to.
     */
    public static List getItems(ContentBaiduInfoFragment contentBaiduInfoFragment) {
        long start = System.currentTimeMillis();
        List<ContentKey> list = contentBaiduInfoFragment.items;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public static ContentAdapter getAdapter(ContentBaiduInfoFragment contentBaiduInfoFragment) {
        long start = System.currentTimeMillis();
        ContentAdapter contentAdapter = contentBaiduInfoFragment.adapter;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentAdapter;
    }

    public static ContentFragmentProvider getLoader(ContentBaiduInfoFragment contentBaiduInfoFragment) {
        long start = System.currentTimeMillis();
        ContentFragmentProvider contentFragmentProvider = contentBaiduInfoFragment.loader;
        long end = System.currentTimeMillis();
        if (end - start > 1666765912741L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentFragmentProvider;
    }
}
