/*
 * Shows a drop-down list of selectable rows in a popup and reports which row was tapped. The
 * constructor sets the width from a dimension and builds the empty container. showButtons fills it
 * with one row per item. Each row's click handler finds its item by position in the stored list,
 * clears the item's checked mark, notifies the listener and closes the popup. showAsDropDown and
 * dismiss wrap the platform calls so that exceptions are printed instead of thrown.
 */
package com.telmeno.core.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import unnamed.SelectableItem;
import com.syvetor.web.actionbarbutton.view.ActionBarListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ActionBarSettingPopup extends PopupWindow {
    
    private final Context context;

    private List<SelectableItem> buttonBeans;
    private ActionBarListener itemClickListener;

    private ViewGroup settingContainer;
    private ViewGroup.LayoutParams itemLayoutParams;

    public ActionBarSettingPopup(final Context context) {
        // The width comes from a dimension resource, and the height follows whatever rows
        // showButtons adds later.
        super(context.getResources().getDimensionPixelOffset(R.dimen.ssdk_pop_setting_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Focusable, so the popup receives key events while it is shown; touches outside it are
        // not delivered to it.
        setFocusable(true);
        setOutsideTouchable(false);

        // A BitmapDrawable with no bitmap draws nothing, so the window gets a background that adds
        // no visible pixels.
        setBackgroundDrawable(new BitmapDrawable());

        initViews();
    }

    private void initViews() {
        Resources res = context.getResources();
        // One params object is reused for every row: full width, with a fixed item height taken
        // from resources.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelOffset(R.dimen.ssdk_pop_setting_item_height));

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.ssdk_web_view_action_bar_setting_layout, null);

        // The inflated root itself holds the button rows
        settingContainer = (ViewGroup) view;
        setContentView(view);
    }


    public void showButtons(List<SelectableItem> dataList, ActionBarListener listener) {
        // Old rows are removed first, so each call replaces the list; a null list leaves the popup
        // empty but keeps the previous items and listener.
        settingContainer.removeAllViews();
        if (dataList == null || itemLayoutParams == null) {
            return;
        }
        this.buttonBeans = dataList;
        this.itemClickListener = listener;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The row position marks the first row and becomes the tag that maps a click back to its
        // item.
        int id = 0;
        for(SelectableItem data : dataList) {
            RelativeLayout line = (RelativeLayout) inflater.inflate(R.layout.ssdk_webview_action_bar_button_more_item, null);
            settingContainer.addView(line, itemLayoutParams);

            final TextView textView = (TextView) line.findViewById(R.id.text);
            textView.setText(data.getLabel());

            if (id == 0) {
                // The first row hides its divider; INVISIBLE rather than GONE keeps the divider's
                // layout space.
                line.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }

            if (data.isChecked()) {
                line.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            // The index is boxed into an Integer tag, and onClick unboxes it to index buttonBeans,
            // so the list order must match the row order.
            line.setTag(id);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the lookup, the listener or dismiss is swallowed, and the
                    // click is still passed to the analytics tracker below.
                    try {
                        int index = (int) v.getTag();
                        SelectableItem data = buttonBeans.get(index);
                        if (data.isChecked()) {
                            data.clearChecked();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(index);
                        }
                        dismiss();
                    } catch (Exception e) {

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            id++;
        }

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, clicks still clear the mark and dismiss the popup, but nothing is notified.
     */
    public void clearListener() {
        itemClickListener = null;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
