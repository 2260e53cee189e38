/*
 * Holds views by string tag through weak references, so the cache itself does not keep a view from
 * being garbage-collected. put stores or replaces a tag's reference, and get returns the view, or
 * null once it has been collected or was never stored. clear on a non-empty cache releases every
 * reference and sets the map to null, after which put does nothing and get returns null.
 */
package unnamed;

import android.view.View;

import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {

    /**
     * Becomes null after clear on a non-empty cache; each method checks for that first.
     */
    private Map<String, WeakReference<? extends View>> views;

    public WeakViewCache() {
        views = new HashMap<>();
    }

    /**
     * A new reference is made when the tag is unknown, its view was collected, or it holds a
     * different view; putting the same view again keeps the existing reference.
     */
    public <T extends View> void put(String tag, T view) {
        long start_ = System.currentTimeMillis();
        if (this.views == null) {
            long duration_ = System.currentTimeMillis() - start_;
            if(duration_ > 1666765911989L) {
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WeakReference<T> reference = (WeakReference<T>) this.views.get(tag);

        if (reference == null || reference.get() == null || reference.get() != view) {
            reference = new WeakReference<T>(view);
            this.views.put(tag, reference);
        }
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911989L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown tag, a collected view or a cleared cache.
     */
    public View get(String tag) {
        long start_ = System.currentTimeMillis();
        if (this.views == null) {
            long duration_ = System.currentTimeMillis() - start_;
            if(duration_ > 1666765911989L) {
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        WeakReference<? extends View> reference = this.views.get(tag);
        View v = reference != null ? reference.get() : null;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911989L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Each reference is cleared before the map is emptied, so anyone else holding those reference
     * objects also sees null. An empty map returns early and stays usable.
     */
    public void clear(){
        long start_ = System.currentTimeMillis();
        if (this.views == null  || this.views.isEmpty()) {
            long duration_ = System.currentTimeMillis() - start_;
            if(duration_ > 1666765911989L) {
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for(Map.Entry<String,WeakReference<? extends View>> entry:this.views.entrySet()){
            WeakReference<? extends View> item = entry.getValue();
            if(item != null){
                item.clear();
            }
        }
        this.views.clear();
        this.views = null;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911989L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
