/*
 * Maps the JSON reply to an ad request for fastjson. It holds a requestId plus a nested
 * KsOriginResponse whose fields are all kept as text, including each bid's ecpm and bidEcpm. A
 * caller needing numbers must parse them itself. KsAdRequester produces instances by parsing the
 * reply object into this class.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse {
    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;

    @JSONField(name = "requestId")
    public String requestId;

    public static class KsOriginResponse {
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "extra")
        public String extra;
        /**
         * One AdBid per entry of the reply's adBids array. The field stays null when the reply has
         * no such key.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;
        public static class AdBid {
            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
        }
    }
}
