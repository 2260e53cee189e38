package unnamed;

/**
 * A WeChat pay order: the values {@link WxPayHelper#pay} puts into the WeChat {@code PayReq}.
 */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
