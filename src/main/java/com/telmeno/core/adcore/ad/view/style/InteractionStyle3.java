/*
 * Binds interaction ad style 3 to its layout: each overridden hook returns the child of
 * mAdContainer found by resource id, or null when the container lacks that id. Only the layout
 * resource and the banner container id differ from InteractionStyle2, where this class uses
 * banner_container instead of banner_container_inner. Every other lookup and return value is the
 * same, so a change to a shared id must be made in both classes. The action button doubles as the
 * click target, no banner ImageView is exposed, and getImageStyle reports 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

/**
 * Holds no fields and reads every view through the inherited mAdContainer.
 */
public class InteractionStyle3 extends BaseInteractionRender {
    /**
     * Forwards both arguments to the base constructor without further setup.
     */
    public InteractionStyle3(Context context, ViewGroup adContainer){
        super(context,adContainer);
    }
    
    /**
     * The local variable named imageView holds a TextView. A view of another type under
     * native_interction_countdown_text fails the cast with ClassCastException.
     */
    @Override
    public TextView getCountdownTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView imageView = (TextView)mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return imageView;
    }

    /**
     * Uses the same close id spelling as InteractionStyle2, naive_interction_ad_close_btn, and
     * returns null if the layout lacks it.
     */
    @Override
    public View getCloseBtn() {
        long startTimeStamp = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return view;
    }

    /**
     * banner_container is the banner host here, which is the one lookup id that differs from
     * InteractionStyle2.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeStamp = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.banner_container);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The icon is the view with id little_icon, cast to ImageView.
     */
    @Override
    public ImageView getIconIV() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.little_icon);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return imageView;
    }

    /**
     * The title comes from the id title, and any layout using this class must keep that id.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.title);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return textView;
    }

    /**
     * The generic findViewById infers ImageView from the assignment, so a mismatched view type
     * fails here.
     */
    @Override
    public ImageView getAdTagIV() {
        long startTimeStamp = System.currentTimeMillis();
        ImageView imageView =  mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return imageView;
    }

    /**
     * R.id.btn serves as the button label and, through getClickView, as the click target too.
     */
    @Override
    public TextView getBtnTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.btn);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return textView;
    }

    /**
     * The description comes from the id des, and the call returns null if it is missing.
     */
    @Override
    public TextView getDesTV() {
        long startTimeStamp = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.des);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return textView;
    }

    /**
     * Looks up R.id.btn itself rather than calling getBtnTV, so both methods must change together
     * if the button id changes.
     */
    @Override
    public View getClickView() {
        long startTimeStamp = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.btn);
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return view;
    }

    /**
     * Always reports image style 1, the same value as InteractionStyle2 and the value
     * InteractionStyle14 sets on its render.
     */
    @Override
    protected int getImageStyle(){
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return 1;
    }

    /**
     * Always returns null, because this style has no banner ImageView.
     */
    @Override
    public ImageView getBannerIV() {
        long startTimeStamp = System.currentTimeMillis();
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return null;
    }

    /**
     * Names ssdk_interction_style_3 as the layout every id above is looked up in, so each of those
     * ids must exist in it.
     */
    @Override
    public int getAdContainerLayout() {
        long startTimeStamp = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_interction_style_3;
        long endTimeStamp = System.currentTimeMillis();
        long costTime = (endTimeStamp - startTimeStamp);
        if (costTime > 1666765912097L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return layoutId;
    }
}
