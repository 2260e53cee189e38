package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a debug section. Each kind builds its own row and carries its own behaviour.
 */
public abstract class DebugModelItem {

    public abstract View createView(Activity activity);

    /** A horizontal row starting with the item's title. */
    static LinearLayout newRow(Activity activity, String title) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        row.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    /** A text filling the row after the title, for a current value. */
    static TextView addValue(LinearLayout row, String value) {
        TextView valueView = new TextView(row.getContext());
        valueView.setText(value);
        row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return valueView;
    }
}
