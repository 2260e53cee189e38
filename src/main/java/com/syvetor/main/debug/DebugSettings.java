/*
 * Builds an in-app debug menu whose entries change stored settings, the network host, the step
 * count, or a debug file on external storage. createDebugModel assembles nine DebugModelItem
 * entries in a fixed order, and createChannelItem supplies the host switcher. Values go to
 * SpHelper preferences, to NetConfig, to StepCounter, or through writeDebugFile, which rewrites
 * one keyed line of the shared file and may then call the component service. Several entries then
 * clear caches, show a toast and, after 2000 ms on the main thread, report the process kill to
 * MobclickAgent and restart the app through ProcessPhoenix.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.SpHelper;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.StepCounter;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.ChannelReader;
import unnamed.ThreadDispatcher;
import unnamed.CodeUtils;

/**
 * Has only static members and holds no state of its own; everything it reads and writes lives in
 * SpHelper, NetConfig, StepCounter or the external file.
 */
public class DebugSettings {

    /**
     * Returns "" when the decoded preference key has never been written, so callers get a non-null
     * string.
     */
    public static String getSavedValue() {
        return SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Used only by the upload edit entry; it writes the text as given, which includes "" when the
     * user clears the field.
     */
    private static void saveValue(String time) {
        SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
    }

    /**
     * Steps run in order: store the raw value, normalize it, rewrite the file, then optionally
     * call the service. Each entry that calls this also cleans the cache and restarts the process
     * afterwards.
     */
    private static void writeDebugFile(String type) {
        // The preference receives the value before normalization, so a sentinel value is stored in
        // preferences as typed even though the file gets "".
        SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        // Both an empty type and the decoded sentinel text become "", which still writes the key
        // line, just with nothing after the separator.
        if (TextUtils.isEmpty(type) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            type = "";
        }

        // The path is the external storage root plus a decoded relative path; the parent
        // directories are created on first use.
        String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path);

        // If createNewFile fails the exception is dropped; the read below then fails silently, and
        // FileWriter will still try to create the file when it writes.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        // Collects the file's other lines so that the rewrite keeps them and replaces only the
        // keyed line.
        StringBuilder builder = new StringBuilder();

        // 读取文件内容
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line that starts with the config key is dropped, including any longer key
                // that shares the same prefix. Example: with key K and content "a\nKold\nb", the
                // builder holds "a\nb\n" before the new K line is appended.
                if (!line.startsWith(ComponentProvider.INSTANCE.get().getConfig().getKey())) {
                    builder.append(line);
                    builder.append("\n");
                }
            }
        } catch (Exception e) {
        }
        // The new keyed line goes last and has no trailing newline; the earlier lines each keep
        // the "\n" added above.
        builder.append(ComponentProvider.INSTANCE.get().getConfig().getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(type);
        // 写入文件
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, false))) {
            // The writer opens with append false, so the whole file is replaced by the builder's
            // content.
            writer.write(builder.toString());
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null default means the service is only called when an id has been stored and is
        // non-empty.
        String natureId = SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(natureId)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            ComponentProvider.INSTANCE.get().getService().apply(Integer.parseInt(natureId), null, null);
        }
    }

    /**
     * Each entry's callbacks capture activity, which later serves for cache cleaning, toasts and
     * the restart.
     */
    public static DebugModel createDebugModel(Activity activity) {
        DebugModelItem setChannelItem = createChannelItem(activity);
        // Edit entry for a stored id. It shows null as the default when the key is unset and
        // applies a change without restarting.
        DebugModelItem setToolIdItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Empty input skips the numeric check and is stored as "", so clearing the field
                // is allowed; non-numeric input is rejected with a toast and false.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Choice entry with three options whose data values are 0, 1 and 2; picking one rewrites
        // the debug file and restarts the app.
        DebugModelItem testJumpItem = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                // The label is derived from a stored string: if it contains a first decoded
                // marker, a second contains check picks one of two labels; otherwise a third label
                // is returned.
                String jumpBcEntry = SpHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                if (jumpBcEntry != null && jumpBcEntry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (jumpBcEntry.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public List<ExpandItem<Integer>> defaultValue() {
                // The data integers are what onChangeValue switches on, so the option order and
                // the case numbers must stay in step.
                List<ExpandItem<Integer>> data = new ArrayList<>();
                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 0;
                    }
                });

                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 1;
                    }
                });

                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 2;
                    }
                });

                return data;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<Integer> item) {
                // 0 writes "", and 1 and 2 write AppUtils.getPrefix(context) followed by a
                // different decoded suffix. Any other value writes nothing but still cleans the
                // cache and restarts.
                int data = item.data();
                switch (data) {
                    case 0:
                        writeDebugFile("");
                        break;
                    case 1:
                        writeDebugFile(AppUtils.getPrefix(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        writeDebugFile(AppUtils.getPrefix(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                }
                // Same teardown as the other restarting entries: clear caches, show a short toast,
                // then kill reporting and rebirth are posted 2000 ms later on the main thread.
                CacheCleaner.clean(activity);
                ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });


        // The initial text is read once by getSavedValue while the menu is built, so it reflects
        // the stored value at that moment.
        DebugModelItem testNCircleUpload = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getSavedValue(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String text) {
                // Same numeric rule as the id entry: empty text is saved as "", and text that is
                // not an integer is refused with a toast. Saving does not restart.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                saveValue(text);
                return true;
            }
        });

        // Read once and shared by the three entries below, so all of them show the uuid as it was
        // when the menu was built.
        String uuid = com.syvetor.basis.net.NetConfig.getUuid(AppContext.getContext());
        // The dialog starts from CodeUtils.composeCheck(uuid), not the raw uuid.
        DebugModelItem showUUID = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(CodeUtils.composeCheck(uuid),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String newUUID) {
                // An empty result from CodeUtils.buildCode rejects the input with a toast, and
                // nothing is written or restarted.
                String composeCode = CodeUtils.buildCode(newUUID);
                if (TextUtils.isEmpty(composeCode)) {
                    ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // The built code goes to the debug file. This callback returns false, although the
                // restart below still runs.
                writeDebugFile(composeCode);
                CacheCleaner.clean(activity);
                ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                ThreadDispatcher.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        DebugModelItem editParams = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(uuid,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String text) {
                // The decoded sentinel is mapped to "" here, and writeDebugFile would map it again
                // anyway; any other text, including "", is written as entered.
                writeDebugFile(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(text) ? "" : text);
                CacheCleaner.clean(activity);
                ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                ThreadDispatcher.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        // Like the previous entry, it starts from the raw uuid but handles empty input
        // differently, as shown below.
        DebugModelItem showParams = DebugModelItemEditFac.newItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(uuid,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String text) {
                // The sentinel clears the value. Empty input becomes the current
                // System.currentTimeMillis() as a decimal string, for example "1234567" for
                // 1234567 ms. Any other text is written unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(text)) {
                    text = "";
                } else if (TextUtils.isEmpty(text)) {
                    text = String.valueOf(System.currentTimeMillis());
                }

                writeDebugFile(text);
                CacheCleaner.clean(activity);
                ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                ThreadDispatcher.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        // Channel entry. The default comes from ChannelReader, and a change is stored in
        // preferences without a restart.
        DebugModelItem item = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return ChannelReader.getChannel(AppContext.getContext());
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Empty input is refused with false and no toast. The decoded sentinel is stored
                // as "", and anything else is stored as typed.
                if (!TextUtils.isEmpty(value)) {
                    SpHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            value.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? "" : value);
                    ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Shows StepCounter's current count as text and replaces it with an integer the user types
        // in.
        DebugModelItem stepNum = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return StepCounter.getInstance().getSteps() + "";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Empty input returns false without a toast. Non-numeric input shows a toast
                // through the application context and returns false.
                if (!TextUtils.isEmpty(value)) {
                    int integer;
                    try {
                        integer = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    StepCounter.getInstance().setSteps(integer);
                    ToastUtil.show(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Entries are appended in this order under a decoded title; changing the order of these
        // calls changes the order of the menu.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(setChannelItem).appendItem(setToolIdItem).appendItem(testJumpItem)
                .appendItem(testNCircleUpload).appendItem(showUUID).appendItem(editParams).appendItem(showParams)
                .appendItem(item).appendItem(stepNum);
    }

    /**
     * Switches the network host between four fixed choices and restarts the app when the host
     * actually changes.
     */
    public static DebugModelItem createChannelItem(Activity activity) {
        return new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                // Picks a label by comparing the current host with DEFAULT_HOST and three decoded
                // hosts. An unmatched host gets no label, so a host "h" gives "\nh".
                StringBuilder builder = new StringBuilder();
                String hostName = com.syvetor.basis.net.NetConfig.getHost(true);
                if (AppConstants.DEFAULT_HOST.equals(hostName)) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hostName)) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hostName)) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hostName)) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                builder.append("\n").append(hostName);
                return builder.toString();
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                // The first option uses AppConstants.DEFAULT_HOST, and the other three use decoded
                // host strings, matching the comparisons in defaultChange.
                List<ExpandItem<String>> data = new ArrayList<>();
                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return AppConstants.DEFAULT_HOST;
                    }
                });

                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });


                return data;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> item) {
                String hostName = item.data();
                String oldHostName = com.syvetor.basis.net.NetConfig.getHost(true);
                // Choosing the current host returns early, so there is no cache clean, no toast
                // and no restart.
                if (oldHostName.equals(hostName)) {
                    return;
                }
                // The new host is saved before the caches are cleared, and the delayed rebirth
                // then starts a new process.
                com.syvetor.basis.net.NetConfig.setHost(hostName);
                CacheCleaner.clean(activity);
                ToastUtil.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                ThreadDispatcher.postToMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });
    }
}
