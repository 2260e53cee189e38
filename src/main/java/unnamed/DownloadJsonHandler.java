/*
 * Handles launch content that is a JSON object whose type field equals a fixed value, with a
 * nested field that fastjson parses into a CommonAdDownloadInfo. If that package is already
 * installed, it launches the app and reports the download as completed. Otherwise it opens a
 * market URI when isJumpMarket is set, and falls back to startDownload if that activity cannot
 * start. startDownload either starts the download directly or shows ConfirmDownloadActivity first.
 * Content that is not such JSON, or that throws anywhere on the way, returns false, so
 * ChainHandler hands it to the next handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.json.JSONObject;

public class DownloadJsonHandler extends ChainHandler {
    @Override
    public boolean tryHandle(Context context, String content) {
        long _startTime=System.currentTimeMillis();
boolean _retValue;
        boolean canHandle = false;

        try {
            // Text that is not a JSON object throws here and reaches the outer catch with
            // canHandle still false.
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    CommonAdDownloadInfo downloadInfo = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), CommonAdDownloadInfo.class);
                    // A null parse result still counts as handled, because canHandle is set below
                    // either way.
                    if (downloadInfo != null) {
                        if (AppPackageUtils.isPackageInstalled(context, downloadInfo.getPackageName())) {
                            AppPackageUtils.launchApp(context, downloadInfo.getPackageName());
                            ZhikeDownloadManager.getInstance(context).onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo.getPackageName());
                        } else if (downloadInfo.isJumpMarket()) {
                            try {
                                Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadInfo.getPackageName());
                                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                // If no activity accepts the market intent, the package is
                                // downloaded instead.
                                e.printStackTrace();
                                startDownload(context, downloadInfo);
                            }
                        } else {
                            startDownload(context, downloadInfo);
                        }
                    }
                    // Set only after the branches finish, so an exception from launching, parsing
                    // or downloading also yields false and lets the next handler try the same
                    // content.
                    canHandle = true;

            }
        } catch (Exception e) {
             e.printStackTrace();
        }

        if(canHandle){_retValue=true;
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912156l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        return _retValue;}

            long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912156l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return false;
    }

    private void startDownload(Context context, CommonAdDownloadInfo downloadInfo) {
        long _startTime=System.currentTimeMillis();
        // Downloads without asking when the file already exists or no notification is wanted;
        // otherwise the user is asked to confirm.
        if (FileDownloaderHelper.isFileExists(downloadInfo.getDownloadUrl()) || !downloadInfo.isNeedNotify()) {
            ZhikeDownloadManager.getInstance(context).startDownload(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), downloadInfo.isNeedNotify());
        } else {
            // While a download of the same URL is active, a second request does nothing.
            if (!FileDownloaderHelper.isDownloadActive(downloadInfo.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                // This putExtra overload only applies if CommonAdDownloadInfo is Serializable or
                // Parcelable.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppPackageUtils.startActivitySafely(context, intent);
            }
        } long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912156l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
