/*
 * Wraps one Baidu CPU content item (IBasicCPUData) so the content SDK can handle it as a
 * ContentInfoSource. Most getters return one SDK field unchanged (getName gives the title, getTags
 * the image URLs, getUrl the app package name), so each value means what its SDK field means.
 * bindView and trackClick pass impressions and clicks to the Baidu SDK and then submit analytics
 * events carrying the ContentConfig. The owner sets that config through setContentConfig before
 * the item is shown or clicked. Only getIcon and getInfoType branch.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentInfoSource;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ContentEventTracker;

public final class BaiduInfoAdapter implements ContentInfoSource {
    private final IBasicCPUData basicData;
    /**
     * Null until setContentConfig is called; bindView and trackClick pass whatever it holds at
     * that moment to the event tracker.
     */
    private ContentConfig contentConfig;

    public BaiduInfoAdapter(final IBasicCPUData baiduInfoData) {
        this.basicData = baiduInfoData;
    }

    @Override
    public String getName() {
        return this.basicData.getTitle();
    }

    @Override
    public void bindView(View mView) {
        // The Baidu SDK records the impression against this view first, then the app-side event is
        // submitted with the current config.
        basicData.onImpression(mView);
        ContentEventTracker.newEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(contentConfig)
                .submit();
    }

    public void setContentConfig(ContentConfig contentConfig) {
        this.contentConfig = contentConfig;
    }

    @Override
    public List<String> getTags() {
        return this.basicData.getImageUrls();
    }

    @Override
    public void trackClick(View mView) {
        basicData.handleClick(mView);

        // After the SDK handles the click, the same config is recorded as an event and handed to
        // AppActivityTracker, and the click is then reported to Sensors Data auto tracking with
        // the view.
        ContentEventTracker.newEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(contentConfig)
                .submit();
        AppActivityTracker.setConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(mView);
    }

    @Override
    public List<String> getKeywords() {
        return this.basicData.getSmallImageUrls();
    }

    @Override
    public String getDescription() {
        return this.basicData.getThumbUrl();
    }

    @Override
    public int getPosition() {
        // The SDK's play count and duration come back here as plain ints with no scaling.
        return this.basicData.getPlayCounts();
    }

    @Override
    public int getCount() {
        return this.basicData.getDuration();
    }

    @Override
    public String getUrl() {
        return this.basicData.getAppPackageName();
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    @Override
    public String getIcon() {
        String brandName = this.basicData.getBrandName();
        // getInfoType is evaluated only when the SDK brand is null or empty. Ads then get the
        // default brand string resource from the application context, while other types return the
        // empty or null brand as it is.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            brandName = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent().getString(R.string.content_sdk_baidu_default_brand_name);
        }
        return brandName;
    }

    @Override
    public boolean isEnabled() {
        return this.basicData.isNeedDownloadApp();
    }

    @Override
    public String getCover() {
        return this.basicData.getAppPublisher();
    }

    @Override
    public String getAuthor() {
        return this.basicData.getAppVersion();
    }

    @Override
    public String getSource() {
        return this.basicData.getAppPrivacyUrl();
    }

    @Override
    public String getSubtitle() {
        return this.basicData.getAppPermissionUrl();
    }

    @Override
    public String getLink() {
        return this.basicData.getHotWord();
    }

    // Score scaled to a long, keeping six decimal places.
    @Override
    public long getTimestamp() {
        // For example, a score of 0.1234567 becomes 123456.7 and Math.round turns it into 123457,
        // so precision beyond six places is lost.
        return Math.round(this.basicData.getScore() * 1E06);
    }

    @Override
    public String getLabel() {
        // String concatenation puts a fixed decoded prefix before the SDK image value; a null
        // image yields the prefix followed by the text "null".
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.basicData.getImage();
    }

    @Override
    public InfoType getInfoType() {
        String s = basicData.getType();
        // The SDK type is checked case-insensitively against four decoded names in order, and the
        // first match wins. A null or unmatched type falls through to UNKNOWN, because
        // equalsIgnoreCase returns false for null.
        if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
            return InfoType.Ad;
        } else if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
            return InfoType.INFO;
        } else if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
            return InfoType.IMAGE;
        } else if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
            return InfoType.VIDEO;
        }
        return InfoType.UNKNOWN;
    }

    @Override
    public String getFormat() {
        return basicData.getAuthor();
    }

    @Override
    public String getSummary() {
        return basicData.getLabel();
    }

    @Override
    public int getWeight() {
        return basicData.getCommentCounts();
    }

    @Override
    public String getExtra() {
        return basicData.getUpdateTime();
    }
}
