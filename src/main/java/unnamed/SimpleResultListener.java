package unnamed;

public abstract class SimpleResultListener implements ResultListener2 {
    @Override
    public void onSuccess(VersionEntity entity) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
