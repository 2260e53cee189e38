/*
 * Tracks whether the owning fragment's view is ready and whether the fragment is visible. It calls
 * the abstract loadData once when both hold, and calls show and hide as visibility flips. The
 * owner must call setViewCreated and updateVisibility. restoreUserVisibleHint re-enters
 * updateVisibility through the fragment's own setUserVisibleHint.
 */
package com.telmeno.core.contentsdk.base.fragment;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;

public abstract class LazyLoadHelper {
    public Boolean viewCreated = false;
    private Boolean userVisible = false;
    /**
     * Starts true and is cleared after the first load and never set back, so loadData runs at most
     * once per helper.
     */
    public Boolean needsLoad = true;

    private Fragment fragment;

    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    private void tryLazyLoad(){
        long startTime = System.currentTimeMillis();
        // All three conditions are needed. setViewCreated does not call this method, so a load
        // only happens on a later updateVisibility call.
        if (viewCreated && userVisible && needsLoad) {
            loadData();
            needsLoad = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913604L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913604L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public abstract void loadData();
    public abstract void show();
    public abstract void hide();

    public void setViewCreated() {
        long startTime = System.currentTimeMillis();
        this.viewCreated = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913604L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void updateVisibility() {
        long startTime = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            // hide below has no such guard, so a false hint that arrives before the view exists
            // still calls hide.
            if (viewCreated) show();
            tryLazyLoad();
        } else {
            userVisible = false;
            hide();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913604L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void restoreUserVisibleHint() {
        long startTime = System.currentTimeMillis();
        // A false hint is left alone, so a resumed but off-screen page neither shows nor loads.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913604L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
