package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdRequest {
    @JSONField(name = "sdkToken")
    public String sdkToken;

    @JSONField(name = "adImpInfo")
    public List<AdSlot2> adImpInfo;

    public static class AdSlot2{
        @JSONField(name = "posId")
        public String posId;
    }
}
