/*
 * Passes the delegate to NativeAdContainerWrapper and also keeps it typed as IInteractionAdRender
 * for the countdown calls.
 */
package unnamed;

import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

/**
 * 包装IInteractionAdRender, 倒计时相关方法委托给被包装对象
 */
public class InteractionAdRenderWrapper extends NativeAdContainerWrapper implements IInteractionAdRender {
    /**
     * The same object given to super, held with its interface type so the countdown methods need
     * no cast.
     */
    protected final IInteractionAdRender renderDelegate;
    public InteractionAdRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
        renderDelegate = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        return renderDelegate.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int leftSeconds) {
        renderDelegate.renderCountdownTime(leftSeconds);
    }
}
