/*
 * Turns a setting that offers a list of choices into a debug row. create wraps the setting in a
 * DebugModelItemChange, and its createView builds a row showing the setting's title and the text
 * of its current choice. Tapping the row reads the choice list, shows the choice titles in a
 * dialog and passes the picked ExpandItem back to the setting. It then re-reads the current-choice
 * text, so the row shows whatever the setting now reports.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds change items: the title and the current choice; tapping the row lists the setting's choices and
 * hands the picked one to the setting.
 */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem create(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {
        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            LinearLayout row = newRow(activity, setting.showTitle());
            TextView valueView = addValue(row, setting.defaultChange());
            row.setOnClickListener(v -> showChoices(activity, valueView));
            return row;
        }

        private void showChoices(Activity activity, TextView valueView) {
            // The list is fetched again on each tap, so the choices may differ between taps. The
            // same list instance maps the tapped index back to an item, which keeps titles and
            // items aligned.
            List<ExpandItem<T>> choices = setting.defaultValue();
            String[] titles = new String[choices.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = choices.get(i).showTitle();
            }
            new AlertDialog.Builder(activity)
                    .setTitle(setting.changePageTitle())
                    .setItems(titles, (dialog, which) -> {
                        setting.onChangeValue(activity, choices.get(which));
                        // The row text is read from defaultChange after onChangeValue returns. The
                        // setting must therefore update what defaultChange reports, or the row
                        // keeps its old text.
                        valueView.setText(setting.defaultChange());
                    })
                    .show();
        }

        public interface ISettingChange<T> {
            String changePageTitle();

            /** The current choice, as shown in the row. */
            String defaultChange();

            /** The choices. */
            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> item);

            String showTitle();
        }
    }
}
