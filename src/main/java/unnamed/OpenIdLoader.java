/*
 * Fetches an ID from the Main library and reports it through OpenIdCallback, with a three-second
 * main-thread timeout racing the request. start posts the timeout and configures Main, then after
 * a 200 ms delay asks for the ID from a background runnable. The listener cancels the timeout and
 * chooses success or failure by checking the ID. onTimeout reports TIMEOUT_CODE and clears the
 * callback, which silences any later result.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.syvetor.vipgift.StringDecoder;

public class OpenIdLoader {
    public static final int FAILURE_CODE = -1;
    public static final int TIMEOUT_CODE = 500;
    private static final long TIMEOUT_MS = 3000;
    public static final int START_DELAY_MS = 200;
    private Handler handler;
    private OpenIdCallback callback;

    public OpenIdLoader(OpenIdCallback callback) {
        this.callback = callback;
    }

    public interface OpenIdCallback {
        void onSuccess(String openId);

        void onFailure(int code);
    }

    private Runnable timeoutTask;

    /**
     * The timeout is scheduled before Main.init, so the three-second window also covers init, both
     * setConfig calls and the 200 ms start delay.
     */
    public void start(Context context, String appkey) {
        handler = new Handler(Looper.getMainLooper());
        // 设置超时任务
        timeoutTask = this::onTimeout;
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        Main.init(context, appkey);
        Main.setConfig(StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        Main.setConfig(StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        MainThreadPoster.postToBackgroundDelayed(new Runnable() {
            @Override
            public void run() {

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {

                        // 取消超时任务
                        if (handler != null) {
                            handler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                            handler = null; // 释放 Handler 引用
                        }

                        // An ID that is empty, or equal to any of three fixed values, counts as a
                        // failure and is reported with FAILURE_CODE.
                        if (!TextUtils.isEmpty(id) && !StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(id)
                                && !StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(id)
                                && !StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(id)) {

                            AdLog.error(null, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + id);
                            if (callback != null) {
                                callback.onSuccess(id);
                            }
                        } else {
                            AdLog.error(null, StringDecoder.decode(new byte[] {  }, new byte[] {  }) + id);
                            if (callback != null) {
                                callback.onFailure(FAILURE_CODE);
                            }
                        }
                    }
                });

            }
        }, START_DELAY_MS);
    }

    /**
     * Clearing callback after reporting keeps a late listener result from also reaching the
     * caller.
     */
    private void onTimeout() {
        if (callback == null) {
            return;
        }
        callback.onFailure(TIMEOUT_CODE);
        AdLog.error(null, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        callback = null;
    }
}
