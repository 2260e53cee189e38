package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.step.antstep.backend.BackendServer;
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

import unnamed.DownloadHelper2;

/** J23: APK-download ads: the download dialog's OK hands the APK to ZhikeDownloadManager, which downloads it with DownloadHelper2 (FileDownloader). */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {
    @Test
    public void okDownloadsTheApk() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            // Android binds FileDownloader's download service for the app; Robolectric does not, so the test does
            Application app = RuntimeEnvironment.getApplication();
            Class<? extends Service> serviceClass = FileDownloadService.SeparateProcessService.class;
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

            File apk = new File(DownloadHelper2.getSavePath(url));
            for (int i = 0; i < 200 && !apk.isFile(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            // FileDownloader fetched the APK from the backend stand-in (a range probe, then the file) and saved it
            assertTrue(apk.isFile());
            assertEquals("GET /game.apk ", backend.received().get(backend.received().size() - 1));
            // stops here: ZhikeDownloadManager asks for the notification manager under a hidden service name (""),
            // gets null, and its progress notification and the install step after completion end in an NPE
        } finally {
            backend.stop();
        }
    }
}
