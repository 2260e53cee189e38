package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.basis.R;

/**
 * A dialog that scales in and out, showing the layout the subclass names on a dimmed,
 * transparent window.
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context) {
        super(context, R.style.BasisAnimationDialog);
    }

    protected abstract int getLayoutResource();

    /**
     * Called once the layout is in place.
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }
}
