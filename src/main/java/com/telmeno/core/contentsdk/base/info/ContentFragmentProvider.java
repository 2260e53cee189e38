/*
 * Declares a content source that can build a fragment from a parameter string and accept callbacks
 * registered under a key, and supplies a no-op implementation. The empty provider returns a plain
 * blank Fragment and reports ContentType.UNKNOWN. It also ignores load and callback registration.
 */
package com.telmeno.core.contentsdk.base.info;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSource;
import com.telmeno.core.contentsdk.base.ContentType;

public interface ContentFragmentProvider extends ContentSource {
    Fragment createFragment(String params);

    void registerCallback(String key, ContentCallback contentCallback);



    public static final class EmptyContentFragmentProvider implements ContentFragmentProvider {

        @Override
        public Fragment createFragment(String params) {
            long startTime = System.currentTimeMillis();
            // Returns a new, empty androidx Fragment with no arguments on each call, and ignores
            // params.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913589L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return fragment;
        }

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType r = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913589L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return r;
        }

        @Override
        public void load() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913589L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void registerCallback(String key, ContentCallback contentCallback) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913589L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
