package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangHandler;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.json.JSONObject;

public class AdDownloadHandler extends ChainHandler {

    @Override
    public boolean tryHandle(final Context context, String msgText) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject object = new JSONObject(msgText);
            String actionStr = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(!TextUtils.isEmpty(actionStr) && actionStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ){
                String extra = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPlanDto planDto = JSON.parseObject(extra, AdPlanDto.class);
                CommonAdDownloadInfo adDownloadInfo = planDto.getCommonAdDownloadInfo();
                if (adDownloadInfo != null) {
                    if(!AppPackageUtils.isPackageInstalled(context,adDownloadInfo.getPackageName())){
                        if(adDownloadInfo.isJumpMarket()){
                            try {
                                Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + adDownloadInfo.getPackageName());
                                Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(it);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dispatchAdPlan(context, planDto);
                            }
                        }else {
                            dispatchAdPlan(context,planDto);
                        }
                    }else{
                        AppPackageUtils.launchApp(context, adDownloadInfo.getPackageName());
                        MustangHandler.getInstance(context).reportPackageEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), adDownloadInfo.getPackageName());
                    }
                }
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // elapsed-time trace
            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1666765912157L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    private void dispatchAdPlan(final Context context, AdPlanDto planDto) {
        long startTime = System.currentTimeMillis();
        CommonAdDownloadInfo adDownloadInfo = planDto.getCommonAdDownloadInfo();
        if (!FileDownloaderHelper.isFileExists(adDownloadInfo.getDownloadUrl()) && adDownloadInfo.isNeedNotify()){
            if(!FileDownloaderHelper.isDownloadActive(adDownloadInfo.getDownloadUrl())){
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), planDto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppPackageUtils.startActivitySafely(context,intent);
            }

        }else {
            MustangHandler.getInstance(context).startDownloadFromPlan(planDto);
        }

        // elapsed-time trace
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1666765912157L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
