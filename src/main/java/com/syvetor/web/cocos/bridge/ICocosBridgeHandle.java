/*
 * Declares the native side of a JavaScript bridge built on dsbridge, through which a Cocos/web
 * page calls into the Android app. The abstract methods each take the page's JSON argument; those
 * that also take a CompletionHandler answer asynchronously, and the others return their answer
 * directly. The static s-prefixed helpers hold the shared logic: each reads fields from the JSON,
 * calls a platform or app utility, and returns or completes with a JSON string. sGetItem, sSetItem
 * and sRemoveItem share one key prefix in the same store. sShowLoading returns the dialog, which
 * the caller must keep and later pass to sHideLoading.
 */
package com.syvetor.web.cocos.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.download.update.ApkDownloadCreator;
import com.syvetor.basis.net.download.update.DefaultDownloadCreator;
import com.syvetor.basis.net.download.update.DownloadDialogCreator;
import com.syvetor.basis.net.download.update.DownloadListenerCreator;
import com.syvetor.basis.net.download.update.InstallCreator;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.ApkUtils;
import com.syvetor.basis.utils.AppContext;
import unnamed.AppPackageUtils;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.CompressUtils;
import unnamed.DensityConverter;
import com.syvetor.basis.utils.NotchUtils;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.DownloadListener;
import unnamed.HttpDownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;
import unnamed.ThreadDispatcher;

import wendu.dsbridge.CompletionHandler;

/**
 * Implementers can delegate most methods to the static helpers below; the abstract methods
 * declared at the end have no helper here and are filled in by implementers.
 */
public interface ICocosBridgeHandle {

    static void sShowNoNetworkDialog(Context context, CompletionHandler handler) {
        // The handler is completed only when the dialog runs this Runnable, so the page gets no
        // reply until then.
        ComponentProvider.INSTANCE.get().getNetworkDialogProvider().showNoNetworkDialog(context, new Runnable() {
            @Override
            public void run() {
                // The reply is always an empty JSON object, "{}", so the page learns only that the
                // dialog finished.
                JSONObject result = new JSONObject();
                handler.complete(result.toString());
            }
        });
    }

    static void sOpenByBrowser(Context context, JSONObject object, CompletionHandler handler) {
        // The URL is read under a decoded key and is passed to openUrl unchecked, so a missing key
        // reaches openUrl as an empty string.
        String url = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            if (AppPackageUtils.openUrl(context, url)) {
                // The reply carries one boolean under the same decoded key in both branches, true
                // only when openUrl reports success.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even if put threw, so the page always gets a reply, possibly an empty object.
        handler.complete(result.toString());
    }

    /**
     * 获取网络类型
     */
    static String sGetNetworkState() {
        // Stays empty when there is no connection or the type is one the switch does not list, so
        // the page then receives the field with an empty value.
        String data = "";
        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();

            switch (networkType) {
                case NETWORK_ETHERNET:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_WIFI:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_4G:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_3G:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_2G:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_UNKNOWN:
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
        }
        JSONObject object = new JSONObject();
        try {
            // The result is a one-field JSON object, returned as a string rather than through a
            // handler.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * android端提示信息
     */
    static void sTosat(JSONObject object) {
        // A null argument or an empty message shows nothing.
        if (object == null) {
            return;
        }

        String message = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is posted to the main thread so this helper can be called from the bridge on
        // any thread.
        ThreadDispatcher.postToMain(() -> ToastUtil.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * 启动app页面
     */
    static void sLaunch(JSONObject object, NavCallback callback) {
        if (object == null) {
            return;
        }
        // The route string is parsed as a Uri, so the page can pass a full route URI, not only a
        // bare path.
        String arouterPath = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When this flag is absent, optBoolean yields false and the plain navigation is used.
        boolean isForResult = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(arouterPath)) {
            return;
        }

        try {
            Postcard postcard = ARouter.getInstance()
                    .build(Uri.parse(arouterPath));
            // Only the for-result branch passes the callback, so the caller's NavCallback fires
            // only when the page asks for a result.
            if (isForResult) {
                postcard
                        .navigation(null, callback);
            } else {
                postcard
                        .navigation();
            }
        } catch (Exception e) {
            // Routing failures are swallowed here, and the page gets no signal that navigation
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * 获取ITEM
     */
    static String sGetItem(JSONObject object) {
        // The argument must be non-null, because unlike sTosat this helper does not check it.
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The page supplies its own default, used when the key has no stored value; an absent
        // default becomes an empty string.
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The stored key is a decoded prefix plus the page's key; sSetItem and sRemoveItem build
        // it the same way, so all three address the same entries.
        return CacheCleaner.getInstance(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
    }

    /**
     * 设置值
     */
    static boolean sSetItem(JSONObject object) {
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext.getContext());
        cacheCleaner.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        // Returns whatever commit reports, so the page learns whether the write was persisted.
        return cacheCleaner.commit();

    }

    /**
     * 删除值
     */
    static void sRemoveItem(JSONObject object) {
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext.getContext());
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same prefix as sGetItem and sSetItem, so it removes the entry those two
        // address.
        cacheCleaner.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    /**
     * 显示loading
     */
    static LoadingV2Dialog sShowLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject object) {
        // A dialog passed in is reused; only a null one causes a new dialog to be built.
        if (loadingV2Dialog == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                // Falls back to the top activity when the context does not resolve to an Activity.
                activityByContext = ActivityStack.getInstance().getTopActivity();
            }

            // If neither source yields an Activity, nothing is shown and null is returned.
            if (activityByContext != null) {
                loadingV2Dialog = new LoadingV2Dialog(activityByContext);
            }
        }

        if (loadingV2Dialog != null) {
            if (object != null) {
                // Both options are read only when a JSON argument is given; otherwise the dialog
                // keeps its current image and cancelable state.
                String path = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // Defaults to false, so unless the page asks otherwise the user cannot dismiss the
                // loading dialog.
                boolean isUnForced = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                loadingV2Dialog.setImageUrl(path);
                loadingV2Dialog.setCancelable(isUnForced);
            }
            loadingV2Dialog.show();
        }
        // The caller must store this return value and pass it to later calls and to sHideLoading,
        // because the helpers keep no dialog themselves.
        return loadingV2Dialog;
    }


    /**
     * 隐藏loading
     */
    static void sHideLoading(LoadingV2Dialog loadingV2Dialog) {
        // A null dialog, for example from a failed sShowLoading, is ignored.
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }


    /**
     * 刘海高度
     */
    static double sNotchHeight(Activity context) {
        // The notch height comes back in pixels and is converted to dp, the unit the page's layout
        // works in.
        int notchScreenHeight = NotchUtils.getNotchHeight(context);
        return DensityConverter.pxToDp(notchScreenHeight);
    }


    static String sUserInfo() {
        // fastjson serializes the user provider's info object as a whole, so the page sees all of
        // its bean properties.
        return JSON.toJSONString(ComponentProvider.INSTANCE.get().getUserProvider().getUserInfo());
    }

    //下載安装app
    static void sDownloadApk(JSONObject obj) {
        // Silent mode is off unless the page sets it.
        boolean silence = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String downloadUrl = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Without a given name the current millisecond time is used, so two unnamed downloads get
        // different names unless started in the same millisecond.
        String fileName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        final DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setSilent(silence);
        downloadRequest.setUrl(downloadUrl);
        downloadRequest.setFileName(fileName);

        DownloadTaskBuilder taskBuilder = DownloadTaskBuilder.create();
        taskBuilder.addCreator(new DefaultDownloadCreator());
        // The download dialog creator is left out in silent mode; the other three creators are
        // always added, in this order.
        if (!silence) {
            taskBuilder.addCreator(new DownloadDialogCreator());
        }
        taskBuilder.addCreator(new NotificationInstallCreator());
        taskBuilder.addCreator(new InstallCreator());
        HttpDownloadManager.getInstance().download(downloadRequest, taskBuilder);
    }

    /**
     * 判断app是否安装
     */
    static boolean sIsAppinstall(JSONObject obj) {
        // A null argument or an empty package name yields false before the package manager is
        // queried.
        if (obj == null) {
            return false;
        }
        String pkgName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        return AppPackageUtils.isPackageInstalled(AppContext.getContext(), pkgName);
    }

    static void sDownloadApkByProgressRate(JSONObject obj, final CompletionHandler handler) {
        String downloadUrl = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The file name falls back to the URL itself when the page gives none.
        String fileName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadUrl);
        String title = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With an empty URL nothing is started and the handler is never completed, so the page
        // waits with no reply.
        if (!TextUtils.isEmpty(downloadUrl)) {
            final DownloadRequest downloadRequest = new DownloadRequest();
            downloadRequest.setSilent(false);
            downloadRequest.setUrl(downloadUrl);
            downloadRequest.setFileName(fileName);

            DownloadTaskBuilder taskBuilder = DownloadTaskBuilder.create();

            {
                // The title is passed to the APK creator, which handles this download in place of
                // the default and dialog creators used by sDownloadApk.
                ApkDownloadCreator apkCreator = new ApkDownloadCreator(title);
                taskBuilder.addCreator(apkCreator);
            }
            taskBuilder.addCreator(new InstallCreator());
            // Progress reaches the page as a status code: 0 on start and 1 for each progress step
            // go through setProgressData, which keeps the call open, while 2 on completion and -1
            // on error go through complete, which ends it.
            taskBuilder.addCreator(new DownloadListenerCreator(new DownloadListener() {
                @Override
                public void onStart() {
                    JSONObject json = new JSONObject();

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(json.toString());
                }

                @Override
                public void onProgress(long current, long total) {
                    JSONObject json = new JSONObject();

                    // The division is done in double so that partial progress is not truncated to
                    // 0, as integer division would do; for example, 250 of 1000 bytes gives 0.25.
                    double progress = (current / (double) total);

                    // A ratio above 1 is replaced by a fixed decoded string; otherwise the ratio
                    // times 100, for example 25.0 for 0.25, is formatted and a decoded suffix is
                    // appended.
                    String percent = progress > 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (progress * 100)) + StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
                        // The progress status code 1 is sent together with the byte counts and the
                        // percent text.
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    handler.setProgressData(json.toString());
                }

                @Override
                public void onComplete(File file) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    handler.complete(json.toString());
                }

                @Override
                public void onError(Throwable e) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    handler.complete(json.toString());
                }
            }));

            //开始下载
            HttpDownloadManager.getInstance().download(downloadRequest, taskBuilder);
        }
    }


    static void sDownloadApkFile(JSONObject obj, CompletionHandler handler) {
        // If the page sends no array, nothing is scheduled and the handler is never completed.
        JSONArray jsonArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (jsonArray != null) {
            final int itemNum = jsonArray.length();
            // The scan runs on a background executor because it lists directories and checks APK
            // files.
            BackgroundExecutor.getInstance().execute(() -> {
                try {
                    JSONArray resultArray = new JSONArray();

                    for (int i = 0; i < itemNum; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String downloadUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // As in sDownloadApkByProgressRate, the name defaults to the URL, so both
                        // compute the same APK file name for a given request.
                        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadUrl);
                        String apkFileDir = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Each entry may name its own directory; a decoded default directory is
                        // used when it does not.
                        File dir = ApkDownloadCreator.getDownloadDir(apkFileDir);
                        // listFiles returns null when the directory is missing or unreadable, and
                        // that entry is then skipped.
                        File[] subFiles = dir.listFiles();
                        if (subFiles != null) {
                            for (File f : subFiles) {
                                // Only a regular file whose name equals the APK name derived from
                                // the request counts as a match.
                                if (f.getName().equals(ApkDownloadCreator.getApkFileName(fileName)) && !f.isDirectory()) {
                                    if (ApkUtils.isApkFileValid(AppContext.getContext(), f.getAbsolutePath())) {
                                        // The page's own request object is echoed back, so the
                                        // reply lists exactly the requests whose files exist and
                                        // are valid APKs.
                                        resultArray.put(jsonObject);
                                    }
                                    // The search stops at the first matching name even if that
                                    // file failed validation.
                                    break;
                                }
                            }
                        }

                    }

                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultArray);
                    // Any exception, such as a non-object array element, skips this reply, so the
                    // handler is not completed on failure.
                    handler.complete(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 压缩数据并Base64编码
     */
    static String sSaveDateForCompress(JSONObject dst) {
        try {
            // The timestamp is written into the caller's object itself before serializing, so the
            // caller sees the added field afterwards.
            dst.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // The serialized JSON is compressed with level argument 3, and the result is
            // Base64-encoded without line breaks so it stays a single string.
            byte[] bytes = CompressUtils.compress(dst.toString().getBytes(), 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the uncompressed JSON text is returned instead, so the page always gets a
            // string back.
            return dst.toString();
        }
    }

    /**
     * 震动
     */
    static void sVibrate(JSONObject param) {
        // The duration defaults to 500 ms when the page gives none.
        int duration = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without vibration hardware are skipped silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }


    /**
     * Can be backed by sNotchHeight, which needs an Activity rather than a plain Context.
     */
    double notchHeight(JSONObject param);

    boolean isCloseAd(JSONObject param);

    void vibrate(JSONObject param);

    void toast(JSONObject param);

    void showLoading(JSONObject param);

    void hideLoading(JSONObject param);


    void hideAdView(JSONObject param);

    void showAdView(JSONObject param);

    void loadAdView(JSONObject param);

    /**
     * Among the ad methods, only this one takes a CompletionHandler, so only it can send the page
     * an asynchronous reply.
     */
    void loadAdSdk(JSONObject param, CompletionHandler handler);

    /**
     * 显示广告
     */
    void showAd(JSONObject param);

    /**
     * 启动app页面
     */
    void launch(JSONObject param);

    /**
     * 获取启动页面参数
     */
    void getLaunchStatus(JSONObject param, CompletionHandler handler);

    /**
     * 关闭当前页面
     */
    void close(JSONObject param);

    /**
     * 获取网络状态
     */
    void getNetworkState(JSONObject param, CompletionHandler handler);

    /**
     * 获取网络类型
     */
    String getNetworkState(JSONObject param);

    /**
     * 显示无网络弹框
     */
    void showNoNetworkDialog(JSONObject param, CompletionHandler handler);

    void enableOnBackpressed(JSONObject param);

    void enableOnResumeOnPause(JSONObject param);

    /**
     * 获取数据
     */
    String getItem(JSONObject param);

    /**
     * 设置值
     */
    boolean setItem(JSONObject param);

    String getPheadString(JSONObject param);

    /**
     * 删除值
     */
    void removeItem(JSONObject param);


    /**
     * 查看是否安装了app
     */
    boolean isAppInstall(JSONObject param);

    /**
     * 外跳浏览器
     */
    void openByBrowser(JSONObject param, CompletionHandler handler);

    /**
     * 下载并安装
     */
    void downloadApk(JSONObject param);

    /**
     * 下载apk带进度条
     */
    void downloadApkByProgressRate(JSONObject param, CompletionHandler handler);


    /**
     * 下载的文件列表
     */
    void downloadedApkFileList(JSONObject param, CompletionHandler handler);

    /**
     * 获取用户信息
     */
    String userInfo(JSONObject param);

    /**
     * 存储数据压缩
     */
    String saveDateForCompress(JSONObject param);
}
