package unnamed;

public interface CodeCallback {
    void onResult(int errCode, String errMsg);
}
