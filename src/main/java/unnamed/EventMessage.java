/*
 * Event passing an int type code, with an optional Object payload, to BaseEvent, with predefined
 * types 0, 1 and 2.
 */
package unnamed;

public class EventMessage extends com.telmeno.core.base.common.BaseEvent<Object> {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public EventMessage(int type) {
        super(type);
    }

    public EventMessage(int type, Object data) {
        super(type, data);
    }
}
