/*
 * Native-ad base over data type T whose onBindView override is empty, so single-view binding does
 * nothing unless a subclass overrides it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.core.IAdListener;

public abstract class AbstractAdView<T> extends BaseNativeAd<T> {

    public AbstractAdView(T data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public void onBindView(ViewGroup container, View targetView) {

    }

}
