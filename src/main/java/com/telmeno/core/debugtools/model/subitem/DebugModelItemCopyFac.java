/*
 * Turns a setting with a single value into a debug row that copies that value to the clipboard
 * when tapped. create wraps the setting, and createView reads the title and value, shows them and
 * wires the click.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Builds copy items: the title and a value; tapping the row puts the value on the clipboard.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {
        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Activity activity) {
            // The title and value are read only once, when the view is built. The click copies
            // these captured strings, so a later change in the setting is not seen until the view
            // is rebuilt.
            String title = setting.showTitle();
            String value = setting.defaultValue();
            LinearLayout row = newRow(activity, title);
            addValue(row, value);
            row.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(title, value));
                Toast.makeText(activity, "Copied: " + value, Toast.LENGTH_SHORT).show();
            });
            return row;
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
