/*
 * A vertical container holding a pull-to-refresh ListView whose footer shows either a loading row
 * or a tappable error row. onScroll records how far the list reaches, and onScrollStateChanged
 * calls the listener's onLoadMore when the list comes to rest at its end. The loading flag blocks
 * further load requests until the host calls resetLoading after success or showLoadError after
 * failure. Pull-to-refresh gestures are forwarded to the listener's onRefresh.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityConverter;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private ViewGroup footerContainer;
    private View loadingView;
    private View errorView;
    /**
     * Last item count reported by onScroll; the footer is counted as an item.
     */
    private int totalItemCount;
    /**
     * One past the index of the last visible row, so it equals totalItemCount only when the footer
     * is on screen.
     */
    private int lastVisibleItem;
    /**
     * True from the moment onLoadMore is triggered until resetLoading or showLoadError clears it;
     * it prevents duplicate load requests.
     */
    private boolean loading = false;
    private LoadListener listener;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout loadingView = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingText = new TextView(context);

        TextView loadErrorText = new TextView(context);
        LinearLayout errorView = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        FrameLayout footerView = new FrameLayout(context);

        // Kept as fields so the footer state methods can toggle their visibility later.
        this.loadingView = loadingView;
        this.errorView = errorView;

        // One colour is shared by the loading and error texts.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        loadErrorText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadErrorText.setTextColor(textColor);
        loadErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        loadingView.setOrientation(HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        // Both footer rows start hidden; the footer container itself stays visible but is empty
        // until a load starts.
        loadingView.setVisibility(GONE);

        errorView.setOrientation(HORIZONTAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);

        LayoutParams progressBarParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams textViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams loadErrorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams rootParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams errorViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // Converts 6 dp to pixels and uses it as the margin on every side of the error text.
        int padding = DensityConverter.dpToPx(6f);
        loadErrorParams.setMargins(padding, padding, padding, padding);

        loadingView.addView(progressBar, progressBarParams);
        loadingView.addView(loadingText, textViewParams);
        errorView.addView(loadErrorText, loadErrorParams);
        // Both rows sit in the same FrameLayout, and the state methods keep at most one of them
        // visible.
        footerView.addView(errorView, errorViewParams);
        footerView.addView(loadingView, loadingViewParams);

        footerContainer = footerView;
        // Adding the footer makes it count toward the list's item total, which the end-of-list
        // check relies on.
        listView.addFooterView(footerView);
        refreshLayout.addView(listView, listParams);
        this.addView(refreshLayout, rootParams);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        listView.setOnScrollListener(this);
        // Tapping the error footer retries loading as if the list had stopped at its end
        errorView.setOnClickListener(v -> {
            onScrollStateChanged(listView, SCROLL_STATE_IDLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Disabling this turns off the pull gesture and so stops onRefresh from being called.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Call after a refresh or page load finishes: stops the spinner, allows the next load, and
     * hides the footer.
     */
    public void resetLoading() {
        setRefreshing(false);
        loading = false;
        footerContainer.setVisibility(GONE);
    }

    public void setRefreshing(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    /**
     * A failure during load-more shows the error row so the user can tap to retry. Otherwise the
     * failure is treated as a refresh failure and only stops the spinner. Either way the loading
     * flag is cleared.
     */
    public void showLoadError() {
        if (loading) {
            footerContainer.setVisibility(VISIBLE);
            errorView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        loading = false;
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Uses the values stored by the last onScroll. Example: first visible 10, visible count 5
        // gives lastVisibleItem 15; if the total is 15 the footer is visible and this branch runs
        // once scrolling stops.
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            if (listener != null && !loading) {
                // The flag is set before the listener is called, so a second trigger during that
                // call is ignored.
                loading = true;
                footerContainer.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                listener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * onLoadMore fires on reaching the list end or tapping the error row; onRefresh fires on the
     * pull gesture.
     */
    public interface LoadListener {
        void onLoadMore();

        void onRefresh();
    }
}
