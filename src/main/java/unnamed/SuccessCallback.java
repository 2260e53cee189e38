package unnamed;

public interface SuccessCallback {
    void onDone(boolean isSuc, String msg);
}
