/*
 * Sets up Android WebViews and wraps common work on them: applying settings, navigation callbacks,
 * posting a JSON body, running script, normalizing typed input into a URL and handing links to
 * other apps. initWebView and registerWebView record each configured DWebView in a shared list of
 * weak references guarded by the class lock. setBlockNetworkImages later walks that list to change
 * image loading on every view still alive. initWebViewWithListener never registers its view.
 * Prefixes, patterns, script bodies and intent actions all come from StringDecoder.decode at call
 * time, and every event sender funnels through runJavascript.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.WebViewUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Created lazily and touched only inside synchronized (WebViewHelper.class). Weak references
     * let a view be collected once nothing else holds it, and dead entries are pruned whenever the
     * list is walked.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;
    /**
     * Returned by encodeUrl when URL encoding throws UnsupportedEncodingException.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 初始化WebView
     * @param context
     * @param webView
     * @param ShowDebug 是否开启调试
     */
    public static void initWebView(Context context,DWebView webView,boolean ShowDebug) {
        // A null view returns before the process-wide debugging flag is touched.
        if (webView == null)
            return;
        //开启android调试: chrome://inspect/#devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so it affects every WebView in the
            // process; the last call from either init method wins.
            DWebView.setWebContentsDebuggingEnabled(ShowDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // With null settings the method stops here, so the view is never registered and none of
        // the later steps run.
        if (webSettings == null)
            return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        //打开数据库
        webSettings.setDatabaseEnabled(true);
        // getDir returns a private app directory, creating it if needed, and its path becomes the
        // web database location.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath());
        // 允许定位
        webSettings.setGeolocationEnabled(true);

        // Registering here lets later setBlockNetworkImages calls reach this view.
        registerWebView(webView);

        // 适应https使用http的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeUnsafeJsInterfaces( webView);
        WebViewUtils.configure(webView);
        // The user agent is read after WebViewUtils.configure has run, so DeviceInfo receives
        // whatever value the view holds at that point.
        DeviceInfo.setOaid(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Adds a view at most once, comparing by identity. On an early return for a view already
     * present, dead entries seen before the match are left for a later pass.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null)
            return;
        synchronized (WebViewHelper.class) {
            if (webViews == null)
                webViews = new ArrayList<>();
            // Stale entries are collected and removed after the loop, because removing inside a
            // for-each over an ArrayList throws ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> toRemoved = new ArrayList<>();
            for (WeakReference<DWebView> reference : webViews) {
                if (reference == null) {
                    toRemoved.add(reference);
                    continue;
                }
                DWebView wv = reference.get();
                if (wv == null) {
                    toRemoved.add(reference);
                    continue;
                }
                if (wv == webView)
                    return;
            }
            webViews.removeAll(toRemoved);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Unlike initWebView, this turns off file access, file-URL access, the database and
     * geolocation, and disables overscroll. It skips WebViewUtils.configure and the registry, so
     * setBlockNetworkImages won't reach this view unless registerWebView is also called.
     */
    public static void initWebViewWithListener(DWebView webView, boolean ShowDebug, NavigationListener listener) {
        if (webView == null)
            return;
        // 禁止过度滚动
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //开启android调试: chrome://inspect/#devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(ShowDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null)
            return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 启用缩放控件
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。true为使用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        //禁止文件访问
        webSettings.setAllowFileAccess(false);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //缓存的处理
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 在 onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) 调用后不响应任何操作
        webSettings.setSupportMultipleWindows(false);
        //关闭数据库
        webSettings.setDatabaseEnabled(false);

        // 禁止定位
        webSettings.setGeolocationEnabled(false);

        // 适应https使用http的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeUnsafeJsInterfaces( webView);
        DeviceInfo.setOaid(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Replaces any WebViewClient set on the view earlier.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. The listener is
                // asked first; if it is null or returns false, the default client's answer
                // decides.
                return (listener != null && listener.shouldOverrideUrl(view, url)) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    // The listener is notified before the default onPageFinished runs.
                    listener.onPageLoaded(view,url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * 设置WebView是否屏蔽圖片
     *
     * @param blockNetworkImage
     */
    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        // Does nothing if no view was ever registered, and applies only to views registered before
        // this call; views registered later keep their own setting.
        synchronized (WebViewHelper.class) {
            if (webViews == null)
                return;
            //清除无效弱引用，适当节省内存
            ArrayList<WeakReference<DWebView>> toRemoved = new ArrayList<>();
            for (WeakReference<DWebView> reference : webViews) {
                if (reference == null) {
                    toRemoved.add(reference);
                    continue;
                }
                DWebView wv = reference.get();
                if (wv == null) {
                    toRemoved.add(reference);
                    continue;
                }
                WebSettings settings = wv.getSettings();
                if (settings != null)
                    settings.setBlockNetworkImage(blockNetworkImage);
            }
            webViews.removeAll(toRemoved);
        }
    }

    /**
     * Only below API 17 (JELLY_BEAN_MR1) are three named JavaScript interfaces removed; on newer
     * versions this returns without changes.
     */
    public static void removeUnsafeJsInterfaces(WebView webView) {
        if (null == webView) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开外部链接
     *
     * @param context
     * @param url
     * @return
     */
    public static boolean openExternalUrl(Context context, String url) {
        // url must be non-null, since startsWith throws NullPointerException before
        // shouldIgnoreUrl's null check is reached. URLs with either prefix launch an activity only
        // if they also end with the given suffix, and otherwise return false.
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception ex) {
                    // If no activity can take the intent in this branch, false is returned.
                    return false;
                }
            }
            return false;
        }
        // URLs matched by shouldIgnoreUrl are reported as handled (true) without starting
        // anything.
        if (shouldIgnoreUrl( url)){
            return true;
        }
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Uri.parse(url)));
            return true;
        } catch (Exception ex) {
            // In this branch a failed launch still returns true, so the caller treats the URL as
            // consumed either way.
            return true;
        }
    }

    /**
     * 是否无需交给外部打开
     * @param url
     * @return
     */
    private static boolean shouldIgnoreUrl(String url) {
        // Null counts as ignorable; otherwise any one of four prefixes yields true.
        if (url == null)
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            return true;
       return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * post以键值对形式传递JSON参数
     *
     * @param webView
     * @param url
     * @param jsonParam
     */
    public static void postJsonData(WebView webView, String url, JSONObject jsonParam) {
        // The body is a new object holding two numeric 0 fields and jsonParam under a third key.
        // If a put throws, the trace is printed and the object is posted with only the fields
        // added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 bytes of the JSON text.
        byte[] postData = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // Given the same URL and bytes passed to postUrl just above.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * 正确的销毁 WebView
     *
     * @param destroyWebView
     */
    public static void destroyWebView(WebView destroyWebView) {
        // The view is detached from its parent before destroy, so the hierarchy no longer holds a
        // destroyed view. The registry is not touched; its weak entry clears once the view is
        // collected.
        if (destroyWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) destroyWebView.getParent();
                if (parent != null) {
                    parent.removeView(destroyWebView);
                }
            }
            destroyWebView.removeAllViews();
            destroyWebView.destroy();
        }
    }

    /**
     * 执行 Javascript，建议此方法在主线程中调用
     *
     * @param webView
     * @param jsCode
     */
    public static void evaluateJs(BaseWebView webView, String jsCode) {
        try {
            // A null view, a null script or a blank one is skipped; for example "   " trims to
            // empty and nothing runs. Exceptions from evaluation are printed, not thrown.
            if (webView == null || jsCode == null || TextUtils.isEmpty(jsCode.trim())) {
                return;
            }
            webView.evaluateJavascript(jsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回字符串是否包含特定内容
     *
     * @param url
     * @return
     */
    public static boolean containsSpecialScheme(String url) {
        // Uses contains, so either marker matches anywhere in the string, not just at the start.
        return url != null && (
                url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || url.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
    }


    /**
     * 标准化网址，若传入的字符串不是一个网址，则会返回一个网址
     *
     * @param inputStr
     */
    public static String normalizeUrl(String inputStr) {

        // inputStr must be non-null. Input starting with the first prefix gets a second prefix put
        // in front. The result is returned as-is if it matches isValidUrl; otherwise it is
        // URL-encoded behind another prefix by encodeUrl.
        if (inputStr.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            inputStr =  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + inputStr;
        }
        if (isValidUrl(inputStr)) {
            return inputStr;
        }
        return encodeUrl(inputStr);
    }


    /**
     * 验证是否是网址
     *
     * @param url
     * @return
     */
    public static boolean isValidUrl(String url) {
        // The pattern is compiled on each call. matches() demands that the whole trimmed input
        // fit, while normalizeUrl returns the untrimmed string.
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}).trim());
        Matcher match = p.matcher(url.trim());
        return match.matches();
    }

    /**
     * 对字符串进行 URL 编码并拼接前缀
     *
     * @param original
     * @return
     */
    public static String encodeUrl(String original) {
        String url;
        try {
            // The charset name also comes from the decoder. If it is unsupported, the catch falls
            // through to fallbackUrl.
            url =  StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(original,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * 尝试返回上一页
     *
     * @param webView
     * @return
     */
    public static boolean goBackIfPossible(WebView webView) {
        // webView must be non-null. The boolean tells a back-press handler whether the WebView
        // consumed the press.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 向 Web 发送事件
     *
     * @param webView
     */
    public static void sendPrimaryEvent(DWebView webView) {
        // Each event sender passes one fixed script to runJavascript.
        String script =  StringDecoder.decode(new byte[]{},
                new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * 向 Web 发送事件
     *
     * @param webView
     */
    public static void sendSecondaryEvent(DWebView webView) {
        String script =  StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * 向 Web 发送事件
     *
     * @param webView
     */
    public static void sendTertiaryEvent(DWebView webView) {
        String script =  StringDecoder.decode(new byte[]{},
                new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * 按开关状态向 Web 发送事件
     *
     * @param webView
     */
    public static void sendEventWithFlag(DWebView webView, boolean isOn) {
        // isOn picks which of two scripts is sent.
        String script = isOn
                ?  StringDecoder.decode(new byte[]{}, new byte[]{})
                :  StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * 运行 JavaScript 代码
     *
     * @param webView
     * @param script
     */
    private static void runJavascript(DWebView webView, String script) {
        // webView must be non-null. From KitKat, a prefix plus the script is evaluated with no
        // result callback. Older versions load the prefixed script as a URL and pass the same URL
        // to SensorsDataAutoTrackHelper.loadUrl2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Supplied to initWebViewWithListener, which calls it from the WebViewClient installed there.
     */
    public interface NavigationListener {
        /**
         * 是否重写导航的 Url
         *
         * @param webView 页面的 WebView
         * @param url     即将加载的网址
         * @return 是否拦截此次 Url 的加载
         */
        boolean shouldOverrideUrl(WebView webView, String url);

        /**
         * 页面加载完成后的回调
         *
         * @param webView 页面的 WebView
         * @param url     加载完成的 Url
         */
        void onPageLoaded(WebView webView, String url);
    }
}
