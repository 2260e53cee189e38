/*
 * Shows either a progress view or an image loaded with Glide, chosen in showImage, which both init
 * and setImageUrl call. Before init has found the views, showImage returns at once, so a URL set
 * early is kept and applied once the dialog is created.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;

/**
 * A loading dialog: a spinner, or the image at the given url while loading.
 */
public class LoadingV2Dialog extends AnimationDialog {

    private final Activity activity;
    private String imageUrl;
    private ImageView imageView;
    private View progressView;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.loading_v2_dialog;
    }

    @Override
    protected void init() {
        imageView = findViewById(R.id.loading_image);
        progressView = findViewById(R.id.loading_progress);
        showImage();
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        showImage();
    }

    private void showImage() {
        if (imageView == null) {
            return;
        }
        // An empty URL, or an activity that is finishing, falls back to the progress view, so
        // Glide never starts a load for a finishing activity.
        if (TextUtils.isEmpty(imageUrl) || activity.isFinishing()) {
            imageView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            return;
        }
        progressView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(imageUrl).into(imageView);
    }
}
