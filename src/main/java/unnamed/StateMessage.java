/*
 * Event passing an int type code and optional payload to raw BaseEvent, with state constants 1 to
 * 3.
 */
package unnamed;

public class StateMessage extends com.telmeno.core.base.common.BaseEvent {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public StateMessage() {}

    public StateMessage(int type) {
        super(type);
    }

    public StateMessage(int type, Object data) {
        super(type, data);
    }
}
