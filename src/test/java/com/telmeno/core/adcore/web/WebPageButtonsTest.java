package com.telmeno.core.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.step.antstep.backend.BackendServer;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.telmeno.core.adcore.core.launch.LaunchHelper;
import com.telmeno.core.widget.CommonActionBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page as its launcher opens it. WebViewActionHandler stops first at its hidden action name
 * (WebViewActionHandler.java:24, see LaunchJsonTest). Its last string extra is LaunchHelper.putJsonExtra's
 * (LaunchHelper.java:79), the params' "" value, which is also its url (WebViewActionHandler.java:32); putStringExtras
 * writes nothing, the trace id being hidden. Every key is hidden (""), so the page's URL and buttons are one extra
 * (CommonWebViewActivity.java:52, :56): a page gets its URL or its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageButtonsTest {
    @Test
    public void launcherExtrasOpenThePageOrBuildItsButtons() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            String url = backend.baseUrl() + "page.html";
            CommonWebViewActivity page = open(url);
            assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
            // the buttons extra holds the URL, no buttons JSON: the bar has no buttons
            assertEquals(0, buttons(page).getChildCount());
            // the page's bridge closes the page
            ((TuiAHdWebInterface) shadowOf(page.webView).getJavascriptInterface(TuiAHdWebInterface.NAME_INTERFACE)).close();
            assertTrue(page.isFinishing());

            page = open("{\"type\":2,\"items\":[{\"type\":1,\"label\":\"Share\",\"value\":\"share()\",\"checked\":1}]}");
            View button = buttons(page).getChildAt(0);
            assertEquals("Share", ((TextView) button.findViewById(R.id.text)).getText().toString());
            assertEquals(View.VISIBLE, button.findViewById(R.id.redpoint).getVisibility());
            button.performClick();
            // the JS prefix is hidden (""), so the page runs the button's value as it is, and the red dot goes
            assertEquals("share()", shadowOf(page.webView).getLastEvaluatedJavascript());
            assertEquals(View.INVISIBLE, button.findViewById(R.id.redpoint).getVisibility());
        } finally {
            backend.stop();
        }
    }

    private static CommonWebViewActivity open(String extra) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class);
        LaunchHelper.putJsonExtra(intent, new JSONObject().put("", extra));
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static LinearLayout buttons(CommonWebViewActivity page) {
        return ((CommonActionBar) ((ViewGroup) page.webView.getParent()).getChildAt(0)).getButtonContainer();
    }
}
