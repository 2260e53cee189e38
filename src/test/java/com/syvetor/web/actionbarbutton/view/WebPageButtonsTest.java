package com.syvetor.web.actionbarbutton.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.syvetor.web.view.BaseWebView;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import unnamed.SelectableItem;
import unnamed.SelectionGroup;

/** J24: a web page opens its URL, its action-bar button shows a red dot, and a click runs the button's JS in the page and clears the dot. */
@RunWith(RobolectricTestRunner.class)
public class WebPageButtonsTest {
    @Test
    public void webPageButtonRunsItsJavascript() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_URL, "http://127.0.0.1:1/page.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        BaseWebView webView = (BaseWebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("http://127.0.0.1:1/page.html", shadowOf(webView).getLastLoadedUrl());

        SelectableItem item = new SelectableItem();
        item.setType(1);
        item.setLabel("Share");
        item.setValue("share()");
        item.setChecked(1);
        SelectionGroup group = new SelectionGroup();
        group.setType(SelectableItem.TYPE_MULTIPLE);
        group.setItems(Collections.singletonList(item));
        LinearLayout bar = new LinearLayout(activity);
        new ActionBarButtonBinder(activity).bind(group, bar, webView);
        View button = bar.getChildAt(0);
        assertEquals("Share", ((TextView) button.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, button.findViewById(R.id.redpoint).getVisibility());
        button.performClick();
        // the JS prefix is hidden (""), so the page runs the button's value as it is
        assertEquals("share()", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(View.INVISIBLE, button.findViewById(R.id.redpoint).getVisibility());
    }
}
