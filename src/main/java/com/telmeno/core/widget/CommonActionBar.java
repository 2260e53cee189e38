/*
 * Builds a top title bar in code, with no layout XML: a back arrow on the left, a centered
 * single-line title and a container on the right that callers fill with their own buttons. The
 * constructor creates and adds all three views. The other methods only expose them, so the back
 * arrow does nothing until a click listener is set.
 */
package com.telmeno.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面顶部的通用标题栏: 左边返回按钮, 中间标题, 右边按钮的容器
 */
public class CommonActionBar extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final LinearLayout buttonContainer;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is converted to pixels to size the square back button and the title's side margins.
        // For example, at density 3.0 this gives 144px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        backButton = new ImageView(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(backButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins on both sides keep the title centered and clear of the back button. Long
        // text is cut with an ellipsis at the end.
        titleParams.leftMargin = size;
        titleParams.rightMargin = size;
        addView(titleView, titleParams);

        buttonContainer = new LinearLayout(context);
        // Wraps its width, fills the bar's height and is pinned to the end edge. Buttons added
        // later line up horizontally, which is the LinearLayout default.
        addView(buttonContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public LinearLayout getButtonContainer() {
        return buttonContainer;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
