/*
 * Shows action-bar items as a drop-down list. showItems rebuilds one fixed-height row per item,
 * showing its label, a divider on every row except the first, and a red dot while the item is
 * checked. Tapping a row clears that item's checked state, passes the row's index to the current
 * listener, and dismisses the popup. showAsDropDown and dismiss catch exceptions and print them
 * instead of throwing.
 */
package com.syvetor.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.SelectableItem;

public class MoreActionPopup extends PopupWindow {

    private final Context context;
    private List<SelectableItem> items;
    private ActionBarListener listener;
    private ViewGroup container;
    private ViewGroup.LayoutParams itemLayoutParams;

    public MoreActionPopup(Context context) {
        // The width comes from a dimension resource, and the height wraps the rows.
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width), WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

        initView();
    }

    private void initView() {
        Resources resources = context.getResources();
        // Every row is added with these params, so each row fills the popup's width and gets the
        // same item-height dimension.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(container);
    }


    public void showItems(List<SelectableItem> items, ActionBarListener listener) {
        // Old rows are removed even when items is null; that leaves the popup empty while the
        // earlier items and listener stay stored.
        container.removeAllViews();
        if (null != items && itemLayoutParams != null) {
            this.items = items;
            this.listener = listener;

            LayoutInflater inflater = LayoutInflater.from(context);
            int i = 0;
            for (SelectableItem item : items) {
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more_item, null);
                container.addView(view, itemLayoutParams);
                ((TextView) view.findViewById(R.id.text)).setText(item.getLabel());
                if(i == 0){
                    view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                }
                if(item.isChecked()){
                    view.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                view.setTag(i++);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int index = (int) v.getTag();
                            // The lookup uses the stored field rather than the loop's list, so it
                            // resolves against whatever showItems stored most recently.
                            SelectableItem i = MoreActionPopup.this.items.get(index);
                            // The flag is cleared before the listener is notified, so the listener
                            // already sees the updated hasChecked state.
                            if(i.isChecked()){
                                i.clearChecked();
                                View point = v.findViewById(R.id.redpoint);
                                point.setVisibility(View.INVISIBLE);
                            }
                            if (null != MoreActionPopup.this.listener) {
                                MoreActionPopup.this.listener.onItemClick(index);
                            }
                            dismiss();
                        }catch (Exception e){}
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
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
     * Rows stay tappable after this; a tap then only clears its dot and dismisses the popup.
     */
    public void clearListener() {
        this.listener = null;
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
