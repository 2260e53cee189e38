package com.syvetor.basis.componentprovider.syh.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a feed-ad layout that a feed render fills.
 */
public interface IFeedAdWrapper {
    void setAdContainer(ViewGroup adContainer);

    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    ImageView getBannerIV();

    int getAdContainerLayout();

    ViewGroup getBannerContainer();

    View getCloseBtn();
}
