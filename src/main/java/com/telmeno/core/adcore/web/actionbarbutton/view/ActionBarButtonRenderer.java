/*
 * Renders a web view's action-bar buttons from a SelectionGroup into a LinearLayout and turns taps
 * into JavaScript run in that web view. bind clears the container, then adds either one button per
 * item or, for a single group, one button that opens an ActionBarSettingPopup listing the items.
 * The popup is given this renderer as its ActionBarListener, while direct buttons call onItemClick
 * themselves. onItemClick sends the item's value to the page and manages the red-point badges that
 * mark checked items. release drops the web view, container and popup.
 */
package com.telmeno.core.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import unnamed.SelectableItem;
import unnamed.SelectionGroup;
import unnamed.WebViewHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.syvetor.web.view.BaseWebView;
import com.syvetor.web.actionbarbutton.view.ActionBarListener;

public class ActionBarButtonRenderer implements ActionBarListener{
    public Context context;
    private BaseWebView webView;
    /**
     * Read again on each click, so it must keep the item order bind used when assigning button
     * tags.
     */
    public SelectionGroup buttonList;
    private LinearLayout container;

    public ActionBarButtonRenderer(Context context) {
        this.context = context;
    }

    /**
     * Created lazily on the first single-mode bind and reused by later binds until release clears
     * it.
     */
    private ActionBarSettingPopup morePopup;

    public void bind(SelectionGroup list, LinearLayout container, BaseWebView webView) {
        long janusStart = System.currentTimeMillis();
        this.buttonList = list;
        this.webView = webView;
        this.container = container;
        // Removing old views first lets bind be called again to rebuild the bar without duplicate
        // buttons.
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        if(!list.isSingle()) {
            int index = 0;
            for (SelectableItem bean : list.getItems()) {
               // Inflating with a null parent drops layout params declared on the layout's root,
               // so the container's default params apply when the view is added.
               final RelativeLayout button = (RelativeLayout)inflater.inflate(R.layout.ssdk_webview_action_bar_button,null);
               container.addView(button);
               // Type 0 loads the label as an image into the icon, type 1 shows the label as text,
               // and any other type shows both the icon from the label and the hint in text2.
               if(bean.getType() == 0) {
                   ImageLoader.getInstance().displayImage(bean.getLabel(), (ImageView) button.findViewById(R.id.icon));
                   button.findViewById(R.id.icon).setVisibility(View.VISIBLE);
               } else if(bean.getType() == 1) {
                   ((TextView)button.findViewById(R.id.text)).setText(bean.getLabel());
                   button.findViewById(R.id.text).setVisibility(View.VISIBLE);

               } else {
                   ImageLoader.getInstance().displayImage(bean.getLabel(), (ImageView) button.findViewById(R.id.icon));
                   button.findViewById(R.id.icon).setVisibility(View.VISIBLE);

                   ((TextView)button.findViewById(R.id.text2)).setText(bean.getHint());
                   button.findViewById(R.id.text2).setVisibility(View.VISIBLE);

               }
               if(bean.isChecked()) {
                   button.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
               }
               // The tag records the item's position, e.g. the third item gets tag 2, and the
               // click handler uses it to fetch the same item from buttonList.
               button.setTag(index);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long janusStart = System.currentTimeMillis();
                        int index = (int) v.getTag();
                        onItemClick(index);
                        SelectableItem bean = buttonList.getItems().get(index);
                        // Clearing the checked state and hiding the badge only happens on the
                        // first tap of a checked item; later taps skip it.
                        if(bean.isChecked()) {
                          bean.clearChecked();
                          v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);

                        }
                        //增加埋点统计
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        long janusEnd = System.currentTimeMillis();
                        long janusDuration = janusEnd - janusStart;
                        if (janusDuration > 1666765912209L) {
                            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
               index++;

            }
        } else {
            final RelativeLayout button = (RelativeLayout)inflater.inflate(R.layout.ssdk_webview_action_bar_button_more,null);
            container.addView(button);
            // In single mode the one button shows a badge if any item in the group is checked.
            if(list.hasChecked()) {
                button.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            if(morePopup == null) {
                morePopup = new ActionBarSettingPopup(context);
            }
            // Refills the popup with the current items on every bind, even when the popup object
            // is reused.
            morePopup.showButtons(buttonList.getItems(), this);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long janusStart = System.currentTimeMillis();
                    // The x offset shifts the popup left by its own width and back right by 30% of
                    // the button width; e.g. a 300-pixel popup and a 100-pixel button give -300 +
                    // 30 = -270.
                    morePopup.showAsDropDown(button, -morePopup.getWidth()+ (int)(button.getWidth() * 0.3f) ,0);
                    //增加埋点统计
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long janusEnd = System.currentTimeMillis();
                    long janusDuration = janusEnd - janusStart;
                    if (janusDuration > 1666765912209L) {
                        System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912209L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onItemClick(int index) {
        long janusStart = System.currentTimeMillis();
        // The webView check turns this into a no-op after release, which also keeps the nulled
        // container from being used below.
        if(webView != null && buttonList.getItems().get(index) != null) {
            SelectableItem bean =  buttonList.getItems().get(index);
            // The script is a fixed prefix from StringDecoder followed by the item's value.
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getValue());

            // Only single mode hides the badge here, and only once the group reports no checked
            // item. It relies on bind having added the single button as the container's first
            // child.
            if(buttonList.isSingle() && !buttonList.hasChecked()) {
                container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
        }
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912209L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long janusStart = System.currentTimeMillis();
        // Nulling the web view is what makes later onItemClick calls do nothing.
        this.webView =null;
        this.container = null;
        if(morePopup!=null) {
            // The popup's listener is cleared before the reference is dropped; a later single-mode
            // bind then creates a new popup.
            morePopup.clearListener();
            morePopup = null;
        }
        long janusEnd = System.currentTimeMillis();
        long janusDuration = janusEnd - janusStart;
        if (janusDuration > 1666765912209L) {
            System.out.println(janusDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
