/*
 * Vertical, centered layout that builds a single TextView showing the retry tip string in code
 * rather than inflating a layout.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * 通用的加载失败视图，点击后重试
 */
public class CommonErrorView extends LinearLayout {

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tipView = new TextView(context);
        tipView.setText(R.string.ssdk_common_error_retry_tip);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the listener on the whole layout, so a tap anywhere in it, not only on the text,
     * triggers the retry callback.
     */
    public void setRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
