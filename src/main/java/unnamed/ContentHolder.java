/*
 * Defines a content source that can supply a Fragment, bind an ItemListener and change its
 * visibility, with FragmentContentHolder as a minimal implementation. That implementation keeps no
 * state: each call returns a fresh or constant result, or does nothing beyond timing itself. Each
 * timed body prints the elapsed milliseconds only when they exceed 1666765913601.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSource;
import com.telmeno.core.contentsdk.base.ContentType;

public interface ContentHolder extends ContentSource {
    Fragment getFragment();
    void bindContent(ItemListener listener);
    void setVisible(boolean visible);

    /**
     * Holds no fields, so its methods can be called in any order, and bindContent and setVisible
     * ignore their arguments.
     */
    final class FragmentContentHolder implements ContentHolder {
        @Override
        public Fragment getFragment() {
            long startTime = System.currentTimeMillis();
            // A new, empty Fragment is built on every call, so two calls never return the same
            // instance and callers that need one must keep it.
            Fragment result = new Fragment();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913601L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            // Reports UNKNOWN no matter what was loaded or bound, since the holder carries no
            // content of its own.
            ContentType result = ContentType.UNKNOWN;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913601L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void load() {
            // load starts nothing and notifies no one; it only takes two clock reads.
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913601L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void bindContent(ItemListener listener) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913601L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setVisible(boolean visible) {
            long startTime = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1666765913601L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
