/*
 * Adapts a caller-supplied set of ad views to the feed ad renderer framework. The holder builds an
 * inner FeedRender when it is constructed. Every view or layout the renderer asks for is answered
 * by the wrapper, so the wrapper decides the actual layout and views. The renderer's container is
 * handed to the wrapper both in the render's constructor and again when the banner render is set
 * up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.syh.bean.IFeedAdWrapper;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender;

public class FeedAdHolder {
    /**
     * Source of every view the inner render returns; it is shared with the render through the
     * enclosing instance.
     */
    private final IFeedAdWrapper views;
    private final BaseFeedRender render;

    public FeedAdHolder(Context context, ViewGroup container, IFeedAdWrapper iFeedAdWrapper) {
        this.views = iFeedAdWrapper;
        // FeedRender is an inner class that reads views in its constructor, so views must be
        // assigned before this line, as it is.
        this.render = new FeedRender(context, container);
    }

    public BaseFeedRender getRender() {
        return render;
    }

    public class FeedRender extends BaseFeedRender {

        public FeedRender(Context context, ViewGroup container) {
            super(context, container);
            // mAdContainer is an inherited field read after super(...) has run, so the wrapper
            // only receives it after that call.
            views.setAdContainer(mAdContainer);
        }

        @Override
        public TextView getAdTitleTV() {
            return views.getAdTitleTV();
        }

        @Override
        public ImageView getAdTagIV() {
            return views.getAdTagIV();
        }

        @Override
        public TextView getBtnTV() {
            return views.getBtnTV();
        }

        @Override
        public TextView getDesTV() {
            return views.getDesTV();
        }

        @Override
        public View getClickView() {
            return views.getClickView();
        }

        @Override
        public ImageView getBannerIV() {
            return views.getBannerIV();
        }

        @Override
        public int getAdContainerLayout() {
            return views.getAdContainerLayout();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return views.getBannerContainer();
        }

        @Override
        public View getCloseBtn() {
            return views.getCloseBtn();
        }

        @Override
        protected void initBannerRender() {
            // Passes the container to the wrapper again before the banner render is built, so the
            // wrapper holds the current container at that point.
            views.setAdContainer(mAdContainer);
            // The banner render is built on the wrapper's banner container, which it gets through
            // getBannerContainer.
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }
}
