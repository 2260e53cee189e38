package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdArpuManager;
import unnamed.CsjTestSetup;

/**
 * An AdWorker takes its position's config and has the network the app's start registered make a loader
 * for each source; a source that fails hands on to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    @Test
    public void aRefusedSourceFallsToTheNextWhichIsShownAndClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // two reward videos: the first has no ad id, which the SDK refuses
        AdWorker worker = CsjTestSetup.load(activity, "pos-2", "{\"adPlatform\":\"\",\"adType\":1,\"adId\":\"\"},"
                + "{\"adPlatform\":\"\",\"adType\":1,\"adId\":\"a-2\"}", events);
        assertEquals(List.of("loaded"), events);
        assertEquals("a-2", worker.getAdLoader().getPositionId());

        // shown, the ad goes to AdDispatcher, whose ARPU tracker hashes the device id: that is the Android id, read
        // under a hidden settings key (""), so it is null and the tracker cannot be made (AdArpuManager.java:74)
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class, () -> worker.show(activity));
        assertEquals(AdArpuManager.class.getName(), stop.getCause().getStackTrace()[0].getClassName());
        // the ad's page stays on screen; its close button closes it
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "closed"), events);
    }
}
