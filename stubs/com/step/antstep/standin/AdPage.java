// Shared by the ad SDK stand-ins (CSJ, GDT, Baidu, Kuaishou): the page each of them shows for an ad, its text
// in the middle and a close button in the top corner. A click on the page and on the close button run the
// actions the stand-in gives.
package com.step.antstep.standin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdPage {

    private AdPage() {
    }

    public static FrameLayout create(Context context, String text, Runnable onClick, Runnable onClose) {
        FrameLayout page = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText(text);
        body.setGravity(Gravity.CENTER);
        page.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        page.setOnClickListener(v -> onClick.run());
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> onClose.run());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return page;
    }

    /** Lays the page over the activity's content. */
    public static void cover(Activity activity, View page) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the page off the screen. */
    public static void remove(View page) {
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
    }
}
