/*
 * Gives a fragment a one-time data load that waits until its view exists and it is visible to the
 * user. The view-created and activity-created callbacks each set a flag, and whichever runs second
 * tells the shared LazyLoadHelper that the view is ready. Visibility changes and every resume then
 * ask the helper to check again, and the helper's overrides fire onVisible, onInvisible or
 * lazyFetchData. Most lifecycle overrides also report to the analytics FragmentTrackHelper, and
 * each times its own body.
 */
package com.telmeno.core.contentsdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Both flags must be true before the helper learns the view is ready, so the result is the
     * same whichever of the two callbacks the framework runs first.
     */
    private boolean viewCreated = false;
    private boolean activityCreated = false;

    /**
     * Each override only forwards to the matching abstract hook. The helper decides when they run
     * and lets lazyFetchData run at most once for this fragment instance.
     */
    private LazyLoadHelper lazyHelper = new LazyLoadHelper(this) {
        @Override
        public void loadData() {
            long startTime = System.currentTimeMillis();
            lazyFetchData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913605L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void hide() {
            long startTime = System.currentTimeMillis();
            onInvisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913605L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void show() {
            long startTime = System.currentTimeMillis();
            onVisible();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913605L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    };

    /**
     * lazyFetchData runs once, but onVisible can run on every resume. onInvisible can run before
     * the view exists, because the helper calls hide without checking viewCreated.
     */
    public abstract void lazyFetchData();
    public abstract void onVisible();
    public abstract void onInvisible();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // If the view was created first, this call is the second of the two steps and completes
        // readiness. Nothing is loaded here; the load waits for the next visibility check.
        if (viewCreated) {
            lazyHelper.setViewCreated();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // Sends a true hint again through this class's setUserVisibleHint, so updateVisibility
        // runs on every resume. With the framework's default hint of true, this is what triggers
        // the first load for a fragment outside a pager.
        lazyHelper.restoreUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (activityCreated) {
            lazyHelper.setViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after super, so the helper reads the hint that was just stored on the fragment.
        lazyHelper.updateVisibility();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Hidden changes reach only analytics; they never call onVisible or onInvisible.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913598L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
