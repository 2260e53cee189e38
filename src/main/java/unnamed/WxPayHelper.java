/*
 * Starts a payment through the IWXAPI SDK and turns its responses into numeric result codes. pay
 * stores the caller's callback in WxPayManager before sending the request, so the code that
 * handles the response can reach it. If the installed app's API level is too low or sendReq fails,
 * the callback gets code 3 at once and the stored copy is cleared. toPayResult maps a BaseResp to
 * codes 0 to 3, and postResult broadcasts a code and message as a PayResultEvent.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.PayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void pay(Activity activity, PayOrder payOrder, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payOrder.appId, false);
        // Payment needs getWXAppSupportAPI to report at least PAY_SUPPORTED_SDK_INT; any lower
        // value takes the failure branch below.
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            WxPayManager.getInstance().setCallback(callback);
            PayReq payReq = new PayReq();
            payReq.appId = payOrder.appId;
            payReq.partnerId = payOrder.partnerId;
            payReq.prepayId = payOrder.prepayId;
            payReq.packageValue = payOrder.packageValue;
            payReq.nonceStr = payOrder.nonceStr;
            payReq.timeStamp = payOrder.timeStamp;
            payReq.sign = payOrder.sign;
            // sendReq returned false, so the callback stored above is answered here with code 3
            // and then cleared.
            if (!api.sendReq(payReq)) {
                WxPayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                WxPayManager.getInstance().setCallback(null);
                return;
            }
            return;
        }
        // Unsupported case: the callback argument gets code 3 directly, the manager's stored
        // callback is cleared, and a toast is shown.
        callback.onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
        WxPayManager.getInstance().setCallback(null);
        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Responses whose type is not COMMAND_PAY_BY_WX keep code 3 and the first StringDecoder
     * message. ERR_USER_CANCEL gives 1, ERR_COMM gives 2 and ERR_OK gives 0. Any other error code
     * keeps 3, with errStr as the message when it is non-empty.
     */
    public static Pair<Integer, String> toPayResult(BaseResp baseResp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        int resultCode = 3;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = baseResp.errCode;
            if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (errCode != BaseResp.ErrCode.ERR_COMM) {
                    if (errCode != BaseResp.ErrCode.ERR_OK) {
                        if (baseResp.errStr == null || "".equals(baseResp.errStr)) {
                            message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            message = baseResp.errStr;
                        }
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        resultCode = 0;
                    }
                } else {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 2;
                }
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                resultCode = 1;
            }
        }
        return Pair.create(resultCode, message);
    }

    /**
     * Delivered through EventBus's default instance; the event's extra field is left unset.
     */
    public static void postResult(int resultCode, String message) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.resultCode = resultCode;
        payResultEvent.message = message;
        EventBus.getDefault().post(payResultEvent);
    }
}
