// Stand-in for Baidu Mobads' NativeCPUManager (com.baidu.mobads.sdk.api.NativeCPUManager): loads pages of a Baidu
// content feed (news items) for a channel. No network: loadAd(page, channel, ...) answers on the main thread with a
// page of plain news items built from the request (page, channel, page size, the request's city), or an error
// without an app id. Clicking an item opens its landing page in AppActivity; leaving it is reported as onExitLp.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NativeCPUManager {
    /** Error code of a request without an app id. */
    static final int ERROR_NO_APP_ID = 1040001;
    /** Items per page when no page size is set. */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int requestTimeoutMillis;
    private CPUAdRequest requestParameter;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int requestTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
    }

    public void setRequestParameter(CPUAdRequest requestParameter) {
        this.requestParameter = requestParameter;
    }

    /** Loads page {@code page} of channel {@code channelId}; {@code showAd} lets ads into the page (none are served here). */
    public void loadAd(int page, int channelId, boolean showAd) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("app id is empty", ERROR_NO_APP_ID);
                return;
            }
            int count = pageSize > 0 ? pageSize : DEFAULT_PAGE_SIZE;
            String city = requestParameter != null && requestParameter.cityIfLocalChannel != null ? requestParameter.cityIfLocalChannel : "";
            String updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String title = "Channel " + channelId + " page " + page + " item " + (i + 1);
                // Items of a page are ranked: the first scores highest.
                double score = (double) (count - i) / count;
                items.add(new NewsItem(title, city, updateTime, score));
            }
            listener.onAdLoaded(items);
        });
    }

    /** A plain news item of a loaded page. */
    private final class NewsItem implements IBasicCPUData {
        private final String title;
        private final String label;
        private final String updateTime;
        private final double score;
        private int impressions;

        NewsItem(String title, String label, String updateTime, double score) {
            this.title = title;
            this.label = label;
            this.updateTime = updateTime;
            this.score = score;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void onImpression(View view) {
            impressions++;
        }

        @Override
        public List<String> getImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public void handleClick(View view) {
            Context from = view != null ? view.getContext() : context;
            AppActivity.openLandingPage(from, title, () -> {
                if (listener != null) {
                    listener.onExitLp();
                }
            });
        }

        @Override
        public List<String> getSmallImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getAppPublisher() {
            return "";
        }

        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getAppPrivacyUrl() {
            return "";
        }

        @Override
        public String getAppPermissionUrl() {
            return "";
        }

        @Override
        public String getHotWord() {
            return "";
        }

        @Override
        public double getScore() {
            return score;
        }

        @Override
        public String getImage() {
            return "";
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public int getCommentCounts() {
            return 0;
        }

        @Override
        public String getUpdateTime() {
            return updateTime;
        }
    }

    public interface CPUAdListener {
        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onAdError(String message, int code);

        void onAdLoaded(List<IBasicCPUData> list);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBackListener);
    }

    /** What a landing page's custom event is answered through; no such events come here. */
    public interface DataPostBackListener {
    }
}
