/*
 * Keeps the dialog's texts in fields so they can be set before or after it is created. Each setter
 * stores its text and calls showTexts, which writes to the views only after init has found them.
 * Button clicks go to whatever listener is set at the moment of the click.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A confirm dialog: a title, a subtitle and two buttons (A and B).
 */
public class CommonConfirmDialog extends AnimationDialog {

    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }

    private CharSequence titleText;
    private CharSequence subTitle;
    private CharSequence btnAText;
    private CharSequence btnBText;
    private OnBtnClickListener onBtnClickListener;

    private TextView titleTv;
    private TextView subTitleTv;
    private TextView btnATv;
    private TextView btnBTv;

    public CommonConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_confirm_dialog;
    }

    @Override
    protected void init() {
        titleTv = findViewById(R.id.confirm_title);
        subTitleTv = findViewById(R.id.confirm_sub_title);
        btnATv = findViewById(R.id.confirm_btn_a);
        btnBTv = findViewById(R.id.confirm_btn_b);
        // The listener field is read only when a click happens, so a listener set after init still
        // receives clicks. With no listener set, a click does nothing here.
        btnATv.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnAClick();
            }
        });
        btnBTv.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onBtnBClick();
            }
        });
        showTexts();
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        showTexts();
    }

    public void setSubTitle(CharSequence text) {
        subTitle = text;
        showTexts();
    }

    public void setBtnAText(CharSequence text) {
        btnAText = text;
        showTexts();
    }

    public void setBtnBText(CharSequence text) {
        btnBText = text;
        showTexts();
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        onBtnClickListener = listener;
    }

    private void showTexts() {
        // Before onCreate runs init, the views are still null, so early texts are only stored. The
        // showTexts call at the end of init then applies them.
        if (titleTv == null) {
            return;
        }
        titleTv.setText(titleText);
        subTitleTv.setText(subTitle);
        // A null or empty subtitle hides its view with GONE, so the layout leaves no blank row for
        // it. Setting a non-empty subtitle later makes it visible again.
        subTitleTv.setVisibility(subTitle == null || subTitle.length() == 0 ? View.GONE : View.VISIBLE);
        btnATv.setText(btnAText);
        btnBTv.setText(btnBText);
    }
}
