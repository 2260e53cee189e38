/*
 * Binds a native ad to layout ssdk_native_ad_style_4. It returns the title, description and close
 * button views, and returns null for the tag image, button, banner image and banner container. The
 * whole container is the click target. After the base setNativeDate has run, it fills the
 * multiple_img_container row: each child ImageView gets one image URL from the ad, loaded through
 * the shared Universal Image Loader instance with display options from ImageLoaderSetup. An ad
 * with no image URLs hides the row instead.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderSetup;
import unnamed.ViewVisibilityUtil;

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // The title comes from news_info and the description from news_title, the same id pairing
        // as style 3.
        TextView temp_AdTitleTV_task_var = (TextView) mAdContainer.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_AdTitleTV_task_var;
    }
    @Override
    public ImageView getAdTagIV(){
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no tag image view.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No action button here; getClickView makes the whole container the click target instead.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView temp_DesTV_task_var = (TextView) mAdContainer.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_DesTV_task_var;
    }


    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The entire ad container is returned, so the click target covers every part of the ad,
        // not a single child view.
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int temp_AdContainerLayout_task_var = R.layout.ssdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_AdContainerLayout_task_var;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner container is offered; this style shows its images in the row that
        // initImgLayout fills.
        return null;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View temp_CloseBtn_task_var = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_CloseBtn_task_var;
    }


    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        // super runs first. The image row is handled afterwards, and only if the layout contains
        // multiple_img_container.
        super.setNativeDate(data);
        LinearLayout multipleImgContainer = (LinearLayout) mAdContainer.findViewById(R.id.multiple_img_container);
        // A layout without the row skips image loading entirely; data.getImageUrls() is only read
        // inside this branch.
        if (multipleImgContainer != null) {
            initImgLayout(multipleImgContainer, data.getImageUrls());
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows at most as many images as the row has children. Every child of linearLayout must be an
     * ImageView, otherwise the cast in the loop throws.
     */
    private void initImgLayout(LinearLayout linearLayout, List<String> imgUrls) {
        long startTime = System.currentTimeMillis();

        // A null list and an empty list are treated alike: the row is hidden and none of its
        // children is touched.
        if(imgUrls == null || imgUrls.isEmpty()){
            ViewVisibilityUtil.hide(linearLayout);
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1666765912109L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: 5 URLs and 3 children give imageCount 3, so URLs 3 and 4 are dropped. With 2
        // URLs and 3 children, imageCount is 2 and the third child keeps whatever visibility and
        // image it already had.
        int imageCount = Math.min(imgUrls.size(), linearLayout.getChildCount());
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) linearLayout.getChildAt(i);
            if (i < linearLayout.getChildCount()) {
                ViewVisibilityUtil.show(imageView);
                // Universal Image Loader's displayImage loads asynchronously, so the image can
                // appear after this method has returned.
                ImageLoader.getInstance().displayImage(imgUrls.get(i), imageView, ImageLoaderSetup.getDisplayOptions());

            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The row is shown only after its children are set; this also makes it visible again if an
        // earlier call hid it because of an empty list.
        ViewVisibilityUtil.show(linearLayout);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1666765912109L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
