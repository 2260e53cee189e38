/*
 * Turns a SelectionGroup into action-bar buttons for a web view and forwards taps to page script.
 * bind builds either one button per item or a single more-button whose MoreActionPopup lists the
 * items, and both paths end in onItemClick. onItemClick runs a decoded script prefix plus the
 * item's value in the web view. bind sets actionBarData, webView and container, and the click
 * handlers and onItemClick read them later; release clears them, after which taps no longer reach
 * any page.
 */
package com.syvetor.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SelectableItem;
import unnamed.SelectionGroup;
import unnamed.WebViewHelper;

public class ActionBarButtonBinder implements ActionBarListener {

    private BaseWebView webView;
    public SelectionGroup actionBarData;
    public Context context;
    /**
     * The popup is created on the first single-mode bind and reused by later binds.
     */
    private MoreActionPopup morePopup;
    private LinearLayout container;


    public ActionBarButtonBinder(Context context) {
        this.context = context;
    }

    public void bind(SelectionGroup selection, LinearLayout container, BaseWebView webView) {

        this.actionBarData = selection;
        this.webView = webView;
        this.container = container;

        // Clearing the container first stops repeated binds from stacking buttons from earlier
        // selections.
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);

        if(!selection.isSingle()){
            if(selection.getItems() != null){
                int index = 0;
                for(SelectableItem item : selection.getItems()){
                    RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.webview_action_bar_button,null);
                    container.addView(view);
                    // Type 0 loads the label as an image into the icon, type 1 shows the label as
                    // text, and any other type shows both the image and the item's hint in text2.
                    if(item.getType() == 0){
                        Glide.with(view.getContext()).load(item.getLabel()).into((ImageView)view.findViewById(R.id.icon));
                        view.findViewById(R.id.icon).setVisibility(View.VISIBLE);

                    }else if(item.getType() == 1){
                        ((TextView)view.findViewById(R.id.text)).setText(item.getLabel());
                        view.findViewById(R.id.text).setVisibility(View.VISIBLE);

                    }else{
                        Glide.with(view.getContext()).load(item.getLabel()).into((ImageView)view.findViewById(R.id.icon));
                        view.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                        ((TextView)view.findViewById(R.id.text2)).setText(item.getHint());
                        view.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                    }
                    if(item.isChecked()){
                        view.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                    }
                    // The tag holds the item's position, so the third button gets 2; the click
                    // handler uses it to look the item up in actionBarData.
                    view.setTag(index);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = (int)v.getTag();
                            // onItemClick only manages the dot in single mode, so here the dot is
                            // hidden after that call.
                            onItemClick(index);
                            SelectableItem item = actionBarData.getItems().get(index);
                            if(item.isChecked()){
                                item.clearChecked();
                                View point = v.findViewById(R.id.redpoint);
                                point.setVisibility(View.INVISIBLE);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    index++;
                }
            }
        }else{
            RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.webview_action_bar_button_more,null);
            container.addView(view);
            if(selection.hasChecked()){
                view.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            if(morePopup == null){
                morePopup = new MoreActionPopup(context);
            }
            // The popup is refilled on every bind with this binder as its listener, so a popup tap
            // reaches onItemClick with the row's index.
            morePopup.showItems(selection.getItems(),this);
            view.setOnClickListener(v -> showMorePopup(view, v));
        }
    }

    private void showMorePopup(RelativeLayout view, View v) {
        // Places the popup so its right edge lands 30% into the anchor: with a 300px popup and a
        // 100px anchor, xoff = -300 + 30 = -270.
        morePopup.showAsDropDown(view,-morePopup.getWidth()+(int) (view.getWidth()*0.3f),0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(int index) {
        // After release, webView is null, so taps do nothing here.
        if(webView != null){
            SelectableItem item = actionBarData.getItems().get(index);
            if(item != null){
                WebViewHelper.evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getValue());
                // Popup rows clear their checked flag before calling here, so tapping the last
                // checked item makes hasChecked false. The more-button's dot, on container's only
                // child in single mode, is then hidden.
                if(actionBarData.isSingle() && !actionBarData.hasChecked()){
                    View point = container.getChildAt(0).findViewById(R.id.redpoint);
                    point.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void release(){
        webView = null;
        container = null;
        if(morePopup != null){
            morePopup.clearListener();
            morePopup = null;
        }
    }

}
