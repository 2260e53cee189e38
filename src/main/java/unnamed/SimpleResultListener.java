package unnamed;

public abstract class SimpleResultListener implements ResultListener2 {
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
