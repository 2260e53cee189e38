/*
 * Turns a text setting into a debug row with a button that opens an edit dialog. createView shows
 * the title, the current value and the button. The button builds a dialog whose EditText is
 * prefilled from defaultValue. The typed text goes to onChangeValue, and only a true return
 * refreshes the row from defaultValue and closes the dialog. ISettingEditAdapter supplies default
 * button and dialog texts, while JumpTestISettingEdit fixes all shown texts at construction and
 * leaves onChangeValue to subclasses.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds edit items: the title, the current value and a button opening an edit dialog; the typed value is
 * handed to the setting, and the dialog closes only when the setting accepts it.
 */
public class DebugModelItemEditFac {

    /**
     * A static shortcut for a JumpTestISettingEdit. A throwaway factory is made because create is
     * an instance method.
     */
    public static DebugModelItem newItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {
        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            LinearLayout row = newRow(activity, setting.showTitle());
            TextView valueView = addValue(row, setting.defaultValue());
            Button button = new Button(activity);
            button.setAllCaps(false);
            button.setText(setting.rightButtonShow());
            button.setOnClickListener(v -> showEditDialog(activity, valueView));
            row.addView(button);
            return row;
        }

        private void showEditDialog(Activity activity, TextView valueView) {
            EditText editText = new EditText(activity);
            // Prefilled from defaultValue at the moment the dialog opens, not from the text
            // currently shown in the row.
            editText.setText(setting.defaultValue());
            // The positive button gets a null listener here, and its real listener is attached
            // after show. A listener given to the builder would dismiss the dialog on every tap,
            // before the setting could refuse the value.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(editText)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            dialog.show();
            // getButton only returns the button once show has run, which is why this step comes
            // after dialog.show.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (setting.onChangeValue(activity, editText.getText().toString())) {
                    valueView.setText(setting.defaultValue());
                    dialog.dismiss();
                }
            });
        }

        public interface ISettingEdit {
            String defaultValue();

            /** @return true when the value is taken, false to keep editing */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();

            String editDialogTitleShow();

            String showTitle();
        }

        /**
         * Leaves defaultValue, onChangeValue and showTitle to subclasses. The button reads Edit,
         * and the dialog title repeats the row title.
         */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String rightButtonShow() {
                return "Edit";
            }

            @Override
            public String editDialogTitleShow() {
                return showTitle();
            }
        }

        /** An edit setting whose shown texts are fixed when it is made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String rightButtonShow;
            private final String editDialogTitleShow;
            private final String showTitle;

            public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow, String showTitle) {
                this.defaultValue = defaultValue;
                this.rightButtonShow = rightButtonShow;
                this.editDialogTitleShow = editDialogTitleShow;
                this.showTitle = showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return rightButtonShow;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitleShow;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        }
    }
}
