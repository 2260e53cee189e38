package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telmeno.core.R;
import com.step.antstep.backend.BackendServer;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J23: APK-download ads: the download dialog's OK hands the APK to ZhikeDownloadManager, which starts DownloadHelper2 (FileDownloader) and toasts. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadTest {
    @Test
    public void okStartsTheApkDownload() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            CommonAdDownloadInfo info = new CommonAdDownloadInfo();
            info.setDownloadUrl(backend.baseUrl() + "/game.apk");
            info.setAppName("Game");
            info.setPackageName("com.example.game");
            info.setNeedNotify(true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDownloadActivity.class)
                    .putExtra(ConfirmDownloadActivity.KEY_DATA, info);
            ConfirmDownloadActivity activity = Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
            activity.findViewById(R.id.ok_btn).performClick();
            assertTrue(activity.isFinishing());
            assertNotNull(ShadowToast.getLatestToast());
            // stops here: FileDownloader's download service does not bind under Robolectric (a null binder), so the
            // APK request never reaches the backend stand-in and the progress notification is never posted
        } finally {
            backend.stop();
        }
    }
}
