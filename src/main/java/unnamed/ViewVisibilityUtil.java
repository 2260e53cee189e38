/*
 * Null-tolerant helpers that make a View visible, gone, or detach it from its parent. show and
 * hide call setVisibility only when the view is not already in the target state. removeFromParent
 * returns early when there is no view or no parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

public class ViewVisibilityUtil {

    public static void show(View view) {
        long startTime=System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912177l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long startTime=System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.GONE) {
            // GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
            view.setVisibility(View.GONE);
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912177l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromParent(View view) {
        long startTime=System.currentTimeMillis();
        if (view == null||view.getParent() ==null){

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912177l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getParent returns a ViewParent; the cast succeeds when the parent is a ViewGroup, and a
        // parent of any other type throws ClassCastException.
        ViewGroup viewgroup = (ViewGroup)view.getParent();
        viewgroup.removeView(view);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912177l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
