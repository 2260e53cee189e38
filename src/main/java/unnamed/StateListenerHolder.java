package unnamed;

public interface StateListenerHolder {
    void setStateListener(StateListener2 listener2);
}
