package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.step.antstep.backend.BackendServer;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangHandler;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.R;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.FileDownloaderHelper;

/** APK-download ads: the download dialog's OK hands the APK to ZhikeDownloadManager, which downloads it with FileDownloaderHelper (FileDownloader) and starts its install. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {
    @Test
    public void okDownloadsTheApkAndStartsItsInstall() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // Android binds FileDownloader's download service, which the manifest declares; Robolectric does not, so
            // the test does
            Application app = RuntimeEnvironment.getApplication();
            Class<? extends Service> serviceClass = FileDownloadService.SeparateProcessService.class;
            app.getPackageManager().getServiceInfo(new ComponentName(app, serviceClass), 0);
            Intent bind = new Intent(app, serviceClass);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, serviceClass),
                    Robolectric.setupService(serviceClass).onBind(bind));

            String url = backend.baseUrl() + "game.apk";
            CommonAdDownloadInfo info = new CommonAdDownloadInfo();
            info.setDownloadUrl(url);
            info.setAppName("Game");
            info.setPackageName("com.example.game");
            info.setNeedNotify(true);
            Intent intent = new Intent(app, ConfirmDownloadActivity.class).putExtra(ConfirmDownloadActivity.KEY_DATA, info);
            ConfirmDownloadActivity activity = Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
            activity.findViewById(R.id.ok_btn).performClick();
            assertTrue(activity.isFinishing());
            assertNotNull(ShadowToast.getLatestToast());

            File apk = new File(FileDownloaderHelper.getSavePath(url));
            Intent install = null;
            for (int i = 0; i < 200 && install == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
                install = shadowOf(app).getNextStartedActivity();
            }
            // FileDownloader fetched the APK from the backend stand-in (a range probe, then the file) and saved it;
            // on the way ZhikeDownloadManager's progress notification asks for the notification manager under a
            // hidden name (ZhikeDownloadManager.java:239, ""), gets null and catches the NPE. Completed, the APK is
            // handed to the installer as a content URI of the app's FileProvider (its authority's suffix is hidden: "")
            assertTrue(apk.isFile());
            assertEquals("GET /game.apk ", backend.received().get(backend.received().size() - 1));
            assertEquals("content://" + app.getPackageName() + "/download/" + apk.getName(), install.getDataString());
            // stops here: the installer intent's action and MIME type are hidden (AppPackageUtils.java:834, :849, ""), so on a
            // device no installer answers it
            assertEquals("", install.getAction());
            // once installed, the package-added broadcast reaches AppInstallReceiver, which takes only a hidden
            // action (AppInstallReceiver.java:33, "")
            assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))));

            // an ad plan's confirm page, recreated (as on a rotation), still hands its plan to MustangHandler on OK
            CommonAdDownloadInfo planInfo = new CommonAdDownloadInfo();
            planInfo.setDownloadUrl(backend.baseUrl() + "plan.apk");
            planInfo.setPackageName("com.example.plan");
            AdPlanDto plan = new AdPlanDto();
            plan.setCommonAdDownloadInfo(planInfo);
            Intent planIntent = new Intent(app, com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity.class)
                    .putExtra(ConfirmDownloadActivity.KEY_DATA, plan);
            Robolectric.buildActivity(com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity.class, planIntent)
                    .setup().recreate().get().findViewById(R.id.ok_btn).performClick();
            assertTrue(MustangHandler.getInstance(app).onPackageRemoved("com.example.plan"));
        } finally {
            backend.stop();
        }
    }
}
