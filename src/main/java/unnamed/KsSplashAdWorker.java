/*
 * Loads and shows a splash screen ad through `KsAdSDK`. `loadNonBidding` requests the ad once the
 * SDK is ready. On success the ad is kept in `splashAd` and `adListener.onAdLoaded` fires; on an
 * error or a null ad the worker moves to `loadNext` and records a failure stat. `doShow` later
 * adds the ad's view to the banner container from params and forwards the SDK's display callbacks
 * to `adListener`. `getAdvertisersInformation` reads the first ad info entry of the loaded ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdWorker extends KsBiddingRewardLoader {

	/**
	 * 开屏广告显示类
	 */
	private KsSplashScreenAd splashAd;

	public KsSplashAdWorker(Context ctx, AdSource s, PositionConfigBean.PositionConfigItem p, IAdListener adListener, AdWorkerParams params, String positionId) {
		super(ctx, s, p, adListener, params, positionId);
	}


	/**
	 * Builds the request from the inherited `buildRewardScene` builder; results arrive on the SDK
	 * listener below.
	 */
	private void fetchBidToken() {


		KsAdSDK.getLoadManager().loadSplashScreenAd(buildRewardScene().build(), new KsLoadManager.SplashScreenAdListener() {

			@Override
			public void onRequestResult(int adNumber) {

			}

			@Override
			public void onError(int code, String msg) {
				AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				// Passes on to the next source first, then records the failure as code and message
				// joined by a decoded separator.
				loadNext();
				loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
			}

			@Override
			public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
				// A null ad is treated as a failure, just like `onError`.
				if (ksSplashScreenAd == null) {
					loadNext();
					loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
					return;
				}
				// `splashAd` stays null until this point. Both `doShow` and
				// `getAdvertisersInformation` depend on it being set.
				splashAd = ksSplashScreenAd;
				if(adListener != null){
					adListener.onAdLoaded();
				}
			}
		});
	}

	@Override
	protected void loadNonBidding() {
		runIfSdkReady(this::fetchBidToken);

	}

	@Override
	public boolean isSupportCalculateECPM() {
		return true;
	}

	@Override
	protected void doShow(Activity activity) {
		// If no ad was loaded or params has no banner container, nothing is shown and no failure
		// callback fires.
		if(splashAd != null && params != null && params.getBannerContainer() != null){
			showSplashAd(activity, params.getBannerContainer());
		}
	}


	/**
	 * 开屏广告显示方式
	 */
	private void showSplashAd(Activity activity, ViewGroup container) {
		// Both `onAdShowEnd` and `onSkippedAd` report `onAdClosed`, so the listener sees one close
		// event whichever way the ad ends.
		View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
			@Override
			public void onAdClicked() {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if(adListener != null){
					adListener.onAdClicked();
				}
			}

			@Override
			public void onAdShowError(int code, String msg) {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				if(adListener != null){
					adListener.onAdShowFailed();
				}
			}

			@Override
			public void onAdShowEnd() {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if(adListener != null){
					adListener.onAdClosed();
				}
			}

			@Override
			public void onAdShowStart() {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if(adListener != null){
					adListener.onAdShowed();
				}
			}

			@Override
			public void onSkippedAd() {
				AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if(adListener != null){
					adListener.onAdClosed();
				}
			}

			@Override
			public void onDownloadTipsDialogShow() {
			}

			@Override
			public void onDownloadTipsDialogDismiss() {
			}

			@Override
			public void onDownloadTipsDialogCancel() {
			}
		});
		// A null view from the SDK means nothing is added to the container.
		if(view != null){
			container.addView(view);
		}
	}

	/**
	 * Throws if `splashAd` is still null or the named field is absent. Returns null when the
	 * template is null or its info list is empty.
	 */
	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		// 通过反射读取广告模板，取第一条广告信息
		Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		field.setAccessible(true);
		AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
		return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
	}
}
