/*
 * Shows one non-interactive floating message over the current activity, gated by remote config.
 * show asks RemoteConfigLoader for ConfigData and, when the floating switch is on, shows the view
 * through showView and posts dismissRunnable to close it after the configured time. The shared
 * instance holds the application context and the current floating view, which showView replaces
 * and dismiss removes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.base.net.RequestCallback;

public class FloatingAdWindow {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile FloatingAdWindow instance;
    private View floatingView;
    private Context appContext;

    private final static com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();
    
    private FloatingAdWindow(Context ctx){
        // Only the application context is kept, so the singleton holds no Activity; the window
        // manager is fetched from the current activity on each use.
        appContext = ctx.getApplicationContext();
    }
    /**
     * The context is used only when the instance is first created; later calls ignore it.
     */
    public static FloatingAdWindow getInstance(Context ctx){
        if(instance == null){
            synchronized (FloatingAdWindow.class){
                if(instance == null){
                    instance = new FloatingAdWindow(ctx);
                }
            }
        }
        return instance;
    }

    private Runnable dismissRunnable = () -> FloatingAdWindow.this.onAutoDismiss();

    private void onAutoDismiss(){
        dismiss();
    }


    public void show(String message){
        RemoteConfigLoader.getInstance(appContext).requestConfig(new RequestCallback<ConfigData>() {
            @Override
            public void onSuccess(ConfigData configData) {
                if(configData.isFloatingSwitch()){
                    // A non-empty message argument wins; otherwise the config's floating message
                    // is shown.
                    String msg = message;
                    if(TextUtils.isEmpty(msg)){
                        msg = configData.getFloatingMsg();
                    }
                    showView(msg);
                    final int autoDismissTime = configData.getFloatingTime();
                    // The configured time is in seconds, so 5 becomes a 5000 ms delay before
                    // dismiss runs.
                    MainThreadPoster.postToMainThreadDelayed(dismissRunnable,autoDismissTime*1000);
                }
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
    
    private void showView(String message){
        if(TextUtils.isEmpty(message)){
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Removes a still-attached previous view, so a repeated call replaces it instead of adding
        // a second window.
        dismiss();
        floatingView = LayoutInflater.from(appContext).inflate(R.layout.ssdk_video_ad_floating_window,null);
        TextView messageTV = floatingView.findViewById(R.id.tv_message);
        ImageView iconIV = floatingView.findViewById(R.id.iv_app_icon);
        messageTV.setText(message);
        
        int id = AppPackageUtils.getAppIconResId(appContext, appContext.getPackageName());
        iconIV.setImageResource(id);
        
        
        WindowManager windowManager = getWindowManager();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Placed 56 dp below the top edge, horizontally centred, with no window animation.
        params.y = DensityConverter.dpToPx(56.0F);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = 0;
        // These flags keep the window from taking focus or touches, so input goes to the activity
        // beneath.
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.flags = flags;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        floatingView.setLayoutParams(params);
        try {
            // A failure to add the view is printed and ignored, leaving floatingView set but
            // unattached; dismiss's getParent check then skips removal.
            windowManager.addView(floatingView,params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void dismiss(){
        WindowManager windowManager = getWindowManager();
        if(floatingView != null && floatingView.getParent()!=null && windowManager != null) {
            try {
                windowManager.removeView(floatingView);
            }catch (Exception e){}
        }

        MainThreadPoster.removeMainCallbacks(this::dismiss);
    }

    private WindowManager getWindowManager(){
        // Null when no activity is current; dismiss checks for that before removing the view.
        Activity activity = AdCoreContext.getCurrentActivity();
        if(activity == null){
            return null;
        }
        return (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
