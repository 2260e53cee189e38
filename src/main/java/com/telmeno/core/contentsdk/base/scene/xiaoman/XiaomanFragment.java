/*
 * Declares a loadable content screen backed by an AndroidX Fragment, with back-press handling,
 * teardown and an ExtraFunction hook, plus a minimal implementation. SimpleXiaomanFragment returns
 * a fresh empty Fragment on each getNativeFragment call and always answers false to back presses.
 * It ignores the teardown, hook and loading-listener calls. Each of its methods runs the same
 * clock-reading block before returning.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadableContent;

public interface XiaomanFragment extends LoadableContent {
    public Fragment getNativeFragment();
    public boolean backPressed();

    void destroy();

    public void setExtraFunction(final ExtraFunction extraFunction);

    /**
     * Implementation with no state of its own; every method is independent of call order.
     */
    public static class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public Fragment getNativeFragment() { long currentTimeMillis = System.currentTimeMillis();
 // A new Fragment is built on each call, so two calls give two distinct instances; callers that
 // need one stable fragment must keep the first result.
 Fragment fragment = new Fragment(); long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913608L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} return fragment; }

        @Override
        public boolean backPressed() { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 // Returns false after the clock block whatever has been called before.
 if (elapsed > 1666765913608L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} return false; }

        @Override
        public void destroy() { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913608L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void setExtraFunction(final ExtraFunction extraFunction) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913608L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }

        @Override
        public void setLoading(final ContentStateListener listener) { long currentTimeMillis = System.currentTimeMillis();
 long currentTimeMillis1 = System.currentTimeMillis();
 long elapsed = currentTimeMillis1 - currentTimeMillis;
 if (elapsed > 1666765913608L) { System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));} }
    }
}
