package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class StringList extends BaseEvent {

    public static final int DEFAULT_TYPE = 0;

    public StringList() {

    }

    public StringList(int type) {
        super(type);
    }

    public StringList(int type, String data) {
        super(type, data);
    }
}
