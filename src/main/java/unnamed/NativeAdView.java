/*
 * Contract for a native ad view. The implementer creates a view under a parent, then binds it with
 * image strings, a size, a position listener and extras. It then receives show, click, close and
 * generic ad events with extras until destroy. Nested interfaces define the lifecycle and
 * position-state callbacks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface NativeAdView {


    View createView(ViewGroup parent);

    void bindView(View contentView, List<String> imageList, int width, int height, PositionListener addTrafficListener, Map<String, Object> extras);

    void onShow(Map<String, Object> extras);

    void onClick(Map<String, Object> extras);

    void onClose(Map<String, Object> extras);

    interface LifecycleListener {
        void onAttach();

        void onDetach();

        void onResume();

        void onPause();
    }

    interface PositionListener {
        void onPositionChanged(int state);
    }

    void onAdEvent(int eventType, Map<String, Object> extras);

    void destroy();

}
