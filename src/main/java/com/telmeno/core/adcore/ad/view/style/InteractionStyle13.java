/*
 * Renders the style 13 interaction ad: a layout with an icon, title, subtitle, action text and a
 * separate click button, but no countdown text or banner image. Each getter looks up its view in
 * mAdContainer by id on every call, except the countdown and banner image getters, which return
 * null. initBannerRender extends the base step: after the superclass has run, it sizes a
 * status-bar spacer view to the device's status bar height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BarUtils;

public class InteractionStyle13 extends BaseInteractionRender {

    /**
     * Unlike styles 11 and 12, nothing is cached or animated here; every view is resolved on
     * demand.
     */
    public InteractionStyle13(Context context, ViewGroup adContainer){
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_13;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No countdown view exists in this layout, so the countdown getter has nothing to return.
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close and click targets use this layout's naive_interction ids, not the close_btn
        // and bottom_btn ids of styles 11 and 12.
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.tv_action_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks go to a dedicated button, separate from the tv_action_text view returned by
        // getBtnTV, so the label and the touch target are different views.
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass banner setup runs first, and the status-bar sizing follows it.
        super.initBannerRender();
        // tv_status_bar must be present in the layout and already carry layout params. Otherwise
        // getLayoutParams or the height write below throws.
        View statusBar = mAdContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        // The height is set in place on the existing LayoutParams object, so it takes effect on
        // the view's next layout pass. BarUtils reads the status bar height from the context's
        // resources.
        lp.height = BarUtils.getStatusBarHeight(getContext().getResources());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912096L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
