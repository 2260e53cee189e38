/*
 * Feed template backed by one fixed layout, whose getters look views up by id in mAdContainer on
 * every call. The app info setters route through two helpers that hide a row when its value is
 * empty and otherwise show it, filling text or attaching a link that opens the URL. The banner
 * area is a container rendered by AdvancedBannerRender rather than a single ImageView.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtil;

/**
 * 信息流样式 29：带下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        // Uses the plain constructor, so images get no rounded corners and no height adjustment.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    public void setAdAppVersionName(String versionName) {
        setAppInfoText(R.id.tv_app_version, versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        setAppInfoText(R.id.tv_app_author, authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyUrl) {
        setAppInfoLink(R.id.tv_app_privacy, privacyUrl);
    }

    public void setAdAppPermissions(String permissionsUrl) {
        setAppInfoLink(R.id.tv_app_permission, permissionsUrl);
    }

    private void setAppInfoText(int id, String text) {
        TextView textView = mAdContainer.findViewById(id);
        // TextUtils.isEmpty treats null and "" alike, so either hides the row.
        if (TextUtils.isEmpty(text)) {
            ViewVisibilityUtil.hide(textView);
            return;
        }
        textView.setText(text);
        ViewVisibilityUtil.show(textView);
    }

    private void setAppInfoLink(int id, final String url) {
        TextView textView = mAdContainer.findViewById(id);
        // When hidden, any listener attached by an earlier call stays on the view.
        if (TextUtils.isEmpty(url)) {
            ViewVisibilityUtil.hide(textView);
            return;
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed because v.getContext() may not be an Activity, and starting an activity
                // from another context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        });
        ViewVisibilityUtil.show(textView);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public View getClickView() {
        // Returns the same view as getBtnTV, so the button doubles as the click view.
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getBannerIV() {
        // No ImageView here; images go through getBannerContainer instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
