package unnamed;

import com.telmeno.core.base.common.TypedMessage;

public class DownloadItemList extends TypedMessage<DownloadItem> {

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
