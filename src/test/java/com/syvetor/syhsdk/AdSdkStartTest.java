package com.syvetor.syhsdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.syvetor.main.MainActivity;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdSdkParams;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConstants;

/** Ad SDK start: the SDK service hands AdSdkManager's configuration to the ad core. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkStartTest {
    @Test
    public void theFullSdkStartGivesTheAdCoreTheBuiltConfiguration() throws Exception {
        // MainActivity runs the full SDK start, which later stops in StatsReporter (a hidden name).
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivity.class).create());

        AdSdkParams params = AdCoreContext.getParams();
        assertSame(AdSdkManager.getInstance().getAdSdk(null), params);
        assertSame(AppConstants.cdnHost, params.getWebHost());
        assertSame(AdStatistics.class, params.getThirdPartyStatisticsClass());
        // The ad core's statistics reach AdStatistics, whose list of forwarded events is empty.
        ThirdPartyStatistics.getInstance().execUpload(AdCoreContext.getContext(), "ad_show", new JSONObject());
    }
}
