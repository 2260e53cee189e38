package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class DownloadItemList extends BaseEvent<DownloadItem> {

    public static final int DEFAULT_TYPE = 0;

    public DownloadItemList() {

    }

    public DownloadItemList(int type) {
        super(type);
    }

    public DownloadItemList(int type, DownloadItem data) {
        super(type, data);
    }
}
