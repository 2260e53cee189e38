/*
 * Maps an OpenRTB-style bid response through fastjson names: id, the nbr reason code and seatbid
 * seats, each holding bids whose price, win-notice URL and billing-notice URL are all kept as
 * strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价请求 (BidRequester, OpenRTB 形式) 的应答
 */
public class BidResponse {

    @JSONField(name = "id")
    public String id;

    /** 没有出价时的原因码 */
    @JSONField(name = "nbr")
    public String code;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            /** 出价, 单位分 */
            @JSONField(name = "price")
            public String price;

            /** 竞胜通知地址 */
            @JSONField(name = "nurl")
            public String callbackUrl;

            /** 展示计费通知地址 */
            @JSONField(name = "burl")
            public String trackingUrl;
        }
    }
}
