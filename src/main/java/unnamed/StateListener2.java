package unnamed;

public interface StateListener2 {
    void onShow();

    void onHide();

    void onClose();

    void onRetry();
}
