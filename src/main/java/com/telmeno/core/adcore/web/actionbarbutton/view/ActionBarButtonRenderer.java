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
import com.telmeno.core.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.telmeno.core.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.telmeno.core.adcore.web.WebViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import wendu.dsbridge.DWebView;

public class ActionBarButtonRenderer implements ActionBarButtonCallback{
    public Context context;
    private DWebView webView;
    public ActionBarButtonList buttonList;
    private LinearLayout container;

    public ActionBarButtonRenderer(Context context) {
        this.context = context;
    }

    private ActionBarSettingPopup morePopup;

    public void bind(ActionBarButtonList list, LinearLayout container, DWebView webView) {
        long janusStart = System.currentTimeMillis();
        this.buttonList = list;
        this.webView = webView;
        this.container = container;
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        if(!list.isMoreType()) {
            int index = 0;
            for (ActionBarButtonBean bean : list.getButtons()) {
               final RelativeLayout button = (RelativeLayout)inflater.inflate(R.layout.ssdk_webview_action_bar_button,null);
               container.addView(button);
               if(bean.getType() == 0) {
                   ImageLoader.getInstance().displayImage(bean.getSrc(), (ImageView) button.findViewById(R.id.icon));
                   button.findViewById(R.id.icon).setVisibility(View.VISIBLE);
               } else if(bean.getType() == 1) {
                   ((TextView)button.findViewById(R.id.text)).setText(bean.getSrc());
                   button.findViewById(R.id.text).setVisibility(View.VISIBLE);

               } else {
                   ImageLoader.getInstance().displayImage(bean.getSrc(), (ImageView) button.findViewById(R.id.icon));
                   button.findViewById(R.id.icon).setVisibility(View.VISIBLE);

                   ((TextView)button.findViewById(R.id.text2)).setText(bean.getText());
                   button.findViewById(R.id.text2).setVisibility(View.VISIBLE);

               }
               if(bean.hasRedPoint()) {
                   button.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
               }
               button.setTag(index);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long janusStart = System.currentTimeMillis();
                        int index = (int) v.getTag();
                        onButtonClick(index);
                        ActionBarButtonBean bean = buttonList.getButtons().get(index);
                        if(bean.hasRedPoint()) {
                          bean.clearRedPoint();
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
            if(list.hasRedpoint()) {
                button.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            if(morePopup == null) {
                morePopup = new ActionBarSettingPopup(context);
                morePopup.showButtons(buttonList.getButtons(), this);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long janusStart = System.currentTimeMillis();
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
    public void onButtonClick(int index) {
        long janusStart = System.currentTimeMillis();
        if(webView != null && buttonList.getButtons().get(index) != null) {
            ActionBarButtonBean bean =  (ActionBarButtonBean) buttonList.getButtons().get(index);
            WebViewUtils.runJavascript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getJavascript());

            if(buttonList.isMoreType() && !buttonList.hasRedpoint()) {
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
        this.webView =null;
        this.container = null;
        if(morePopup!=null) {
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
