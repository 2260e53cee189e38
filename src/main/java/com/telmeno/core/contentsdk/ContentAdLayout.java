/*
 * Keeps one banner ad per content key and shows the ad for whichever content is current. showAd
 * looks up or creates the banner for the given content, hides every other child, and asks the
 * banner to load or reshow its ad. Banners stay in the map until release destroys them all.
 */
package com.telmeno.core.contentsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public final class ContentAdLayout extends RelativeLayout {
    private Map<ContentKey, ContentAdBanner> adViews = new HashMap<>();
    private ContentSelectionListener listener;

    /**
     * Destroys every banner and sets the map to null, so showAd must not be called afterwards.
     */
    public void release() {
        if (adViews != null) {
            for (ContentKey key : adViews.keySet()) {
                ContentAdBanner ad = adViews.get(key);
                if (ad != null) {
                    ad.release();
                }
            }
            adViews.clear();
            adViews = null;
        }
        listener = null;
    }

    public ContentAdLayout(Context context) {
        this(context, null);
    }

    public ContentAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only banners created after this call get the new listener; existing banners keep the one
     * they were given.
     */
    public void setListener(ContentSelectionListener listener) {
        this.listener = listener;
    }

    public void showAd(StringContentInfo contentInfo) {
        if (contentInfo == null) {
            return;
        }
        // The content object itself is the map key, so the lookup relies on its equals and
        // hashCode.
        ContentAdBanner contentAdView = adViews.get(contentInfo);
        if (contentAdView == null) {
            contentAdView = new ContentAdBanner(this, contentInfo);
            contentAdView.setListener(listener);
            adViews.put(contentInfo, contentAdView);
        }
        View adv = contentAdView.getAdView();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // If the banner has no ad view yet, every child that is not already INVISIBLE is
            // hidden.
            if (adv != v && v != null && v.getVisibility() != View.INVISIBLE) {
                v.setVisibility(View.INVISIBLE);
            }
        }
        contentAdView.loadAd();
    }

    public interface ContentSelectionListener {
        void onSelected(ContentKey key);
    }
}
