package unnamed;

/**
 * The WeChat user that {@link WeChatAuth#loginWeChat} reads from Umeng's platform info, one value per field
 * (a..k), handed to {@link WeChatAuthListener#onSuccess}.
 */
public class WeiXinInfo {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
}
