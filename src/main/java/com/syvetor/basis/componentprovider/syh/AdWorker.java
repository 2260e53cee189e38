package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import unnamed.NoOpAdListener;

/**
 * Loads and shows one ad for an {@link com.syvetor.basis.componentprovider.syh.bean.AdRequest}.
 */
public interface AdWorker {
    void setListener(NoOpAdListener listener);

    void load();

    void show(Activity activity);
}
