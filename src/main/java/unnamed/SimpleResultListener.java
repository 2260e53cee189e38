/*
 * Gives WeChatAuthListener's three callbacks empty bodies, so subclasses override only the ones
 * they need.
 */
package unnamed;

public abstract class SimpleResultListener implements WeChatAuthListener {
    @Override
    public void onSuccess(WeiXinInfo entity) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
