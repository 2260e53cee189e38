/*
 * Posts and cancels system notifications through one shared NotificationManager. On API 26 and
 * later it creates or recreates channels from a StringPair whose first element is the channel id
 * and whose second is its name. notify and notifyTagged post a Builder the caller has prepared.
 * show builds the notification itself: it fills placeholders into the templates, then uses either
 * a plain layout or a custom RemoteViews layout with a left or right image. Custom notifications
 * that have an image are posted only after Glide finishes loading it. Each posted notification is
 * also passed to PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.RomUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object to other threads.
     */
    private static volatile NotificationHelper instance = null;
    /**
     * Placeholders that show replaces in the templated title and content: namePlaceholder with the
     * app label, codePlaceholder with a StringDecoder string.
     */
    private final String codePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;
    private final int notifyId = 2;
    /**
     * Keys compared against soundKey in getSoundUri to select one of the two bundled raw sounds.
     */
    private final String soundGoldKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundIphoneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Style values read by show: typeNoIcon suppresses the large icon, while typeRightIcon and 2
     * send templated notifications to the custom layout.
     */
    private final int typeNoIcon = 3;
    private final int typeRightIcon = 1;

    /**
     * getSystemService may return null, which is why cancel, cancelAll and ensureChannel check the
     * manager before use.
     */
    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The first check keeps later calls lock-free, and the second check inside the lock stops two
     * threads that both saw null from building two instances. Only the context from the first call
     * is kept.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the channel, or deletes and recreates it if it exists, with sound, lights and
     * vibration enabled; does nothing below API 26.
     */
    public void createChannel(StringPair stringPair) {
        ensureChannel(stringPair, true, false);
    }

    /**
     * Untagged variant, so it replaces an earlier untagged notification that has the same id.
     */
    public void notify(int id, StringPair stringPair, Notification.Builder builder, boolean recreateChannel, boolean silent) {
        notifyTagged(null, id, stringPair, builder, recreateChannel, silent);
    }

    public void notifyTagged(String tag, int id, StringPair stringPair, Notification.Builder builder, boolean recreateChannel, boolean silent) {
        // Channels exist only from API 26; below that the builder is built without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(stringPair, recreateChannel, silent);
            // The channel id must be on the builder before the build call below.
            builder.setChannelId(stringPair.first);
        }
        Notification notification = builder.build();
        // The pair (tag, id) identifies the notification, so cancel needs the same tag and id to
        // remove it.
        this.notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(this.notificationManager, tag, id, notification);
    }

    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }
    }

    public void cancel(String tag, int id) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(tag, id);
        }
    }

    /**
     * A missing channel is created. An existing one is left untouched unless recreate is true, in
     * which case it is deleted and created again with the settings chosen by silent.
     */
    public void ensureChannel(StringPair stringPair, boolean recreate, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.notificationManager == null) {
                return;
            }
            String channelId = stringPair.first;
            String channelName = stringPair.second;
            if (this.notificationManager.getNotificationChannel(channelId) == null) {
                // IMPORTANCE_DEFAULT here, whereas setupChannel, used by show, creates channels at
                // IMPORTANCE_HIGH.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                configureChannel(silent, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
            } else if (recreate) {
                this.notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                configureChannel(silent, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * silent clears the sound and turns lights and vibration off. Otherwise the channel uses the
     * system default notification sound with lights and vibration on. The vibration pattern is
     * empty in both cases.
     */
    private void configureChannel(boolean silent, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[0]);
            }
            notificationChannel.enableLights(!silent);
            notificationChannel.enableVibration(!silent);
        }
    }

    /**
     * Builds and posts a notification under id. The templates replace title and content only when
     * both are non-empty; otherwise the given texts are used. Style 1 or 2 with templates goes to
     * showCustomView and returns early. All other cases post a standard notification with
     * HTML-rendered text. soundKey must be non-null, because getSoundUri calls hashCode on it.
     */
    public void show(final Context context, final StringPair stringPair, final int id, PendingIntent pendingIntent, String title, String content, String titleTemplate, String contentTemplate, final int style, String imageUrl, String soundKey) {
        String filledTitle = titleTemplate;
        String filledContent = contentTemplate;
        Uri soundUri = getSoundUri(context, soundKey);
        if (!TextUtils.isEmpty(titleTemplate) && !TextUtils.isEmpty(contentTemplate)) {
            // Fallback name, used when the app label lookup comes back empty.
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            String appName = AppPackageUtils.getAppLabel(context, context.getPackageName());
            if (!TextUtils.isEmpty(appName)) {
                name = appName;
            }
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Fill in the placeholders of the templated title and content
            if (titleTemplate.contains(this.namePlaceholder)) {
                filledTitle = titleTemplate.replace(this.namePlaceholder, name);
            }
            // Works on the already name-filled title so both replacements build on each other;
            // replace changes every occurrence, not just the first.
            if (filledTitle.contains(this.codePlaceholder)) {
                filledTitle = filledTitle.replace(this.codePlaceholder, code);
            }
            if (contentTemplate.contains(this.namePlaceholder)) {
                filledContent = contentTemplate.replace(this.namePlaceholder, name);
            }
            if (filledContent.contains(this.codePlaceholder)) {
                filledContent = filledContent.replace(this.codePlaceholder, code);
            }
            // The filled texts overwrite the parameters, so the plain path below also shows them
            // when style is not 1 or 2.
            title = filledTitle;
            content = filledContent;
            if (style == typeRightIcon || style == 2) {
                showCustomView(context, stringPair, id, pendingIntent, title, content, style, imageUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Only typeNoIcon omits the large app icon; any other style value, such as 0, gets it.
        if (style != typeNoIcon) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On API 26 and later this creates an IMPORTANCE_HIGH channel and sets the builder's
        // channel id, so it must run before build.
        setupChannel(stringPair, soundUri, builder, manager);
        Notification notification = builder.build();
        // flags is assigned after build, replacing whatever flags the builder set; under
        // RomUtils.ROM_FLYME the notification is also marked ongoing.
        if (RomUtils.getRomType() == RomUtils.ROM_FLYME) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Posted without a tag, so it shares the untagged id space with notify.
        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    /**
     * Fills the custom layout's title and content and shows at most one image view: iv_right for
     * style 1, iv_left for style 2, neither otherwise. iconViewId stays 0 when no image view is
     * used, and that later selects immediate posting.
     */
    private void showCustomView(final Context context, StringPair stringPair, final int id, PendingIntent pendingIntent, String title, String content, int style, String imageUrl, Uri soundUri) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int iconViewId = 0;
        if (style == typeRightIcon) {
            iconViewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (style != 2) {
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            iconViewId = R.id.iv_left;
            remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }
        // Text colors change only when the default notification text is far from black. The check
        // inflates a system layout, so any failure is caught and the layout keeps its own colors.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        final NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(stringPair, soundUri, builder, manager);
        final Notification notification = builder.build();
        // The custom notification is always both auto-cancel and ongoing, whatever the ROM.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With no image view or no URL the notification is posted at once; if manager is null
        // nothing is posted.
        if (iconViewId == 0 || TextUtils.isEmpty(imageUrl)) {
            if (manager != null) {
                manager.notify(id, notification);
                PushAutoTrackHelper.onNotify(manager, id, notification);
                return;
            }
            return;
        }
        // Copied into a final local because iconViewId is reassigned above and so cannot be
        // captured by the anonymous listener.
        final int imageViewId = iconViewId;
        // Load the image first, then post the notification whether or not it loaded
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Uses the application context so the load is not tied to the caller's lifecycle.
                // submit starts the load without a target view, and the listener does the posting.
                Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the notification is still posted, with the image view left
                        // empty; returning false lets Glide continue its normal failure handling.
                        if (manager != null) {
                            manager.notify(id, notification);
                            PushAutoTrackHelper.onNotify(manager, id, notification);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The bitmap goes into remoteViews, which the builder was given as
                        // content, before the notification is posted; returning true marks the
                        // resource as consumed.
                        remoteViews.setImageViewBitmap(imageViewId, bitmap);
                        if (manager != null) {
                            manager.notify(id, notification);
                            PushAutoTrackHelper.onNotify(manager, id, notification);
                        }
                        return true;
                    }
                }).submit();
            }
        };
        // The Glide request starts only when ThreadDispatcher.postToMain runs this runnable, so
        // the notification appears after that and after the load ends.
        ThreadDispatcher.postToMain(runnable);
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        // Shared base for both paths. The small icon variant is chosen by
        // RomUtils.useColoredSmallIcon, the sound uri may be null, priority is max and the current
        // time is shown as the timestamp.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(RomUtils.useColoredSmallIcon() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white).setSound(uri).setPriority(Notification.PRIORITY_MAX).setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        // Tapping fires pendingIntent and removes the notification.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the content on a secure lock screen; the call exists only
            // from Lollipop on.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Builds an IMPORTANCE_HIGH channel from the pair, gives it sound only when uri is non-null,
     * registers it, and points the builder at its id.
     */
    private void setupChannel(StringPair stringPair, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = stringPair.first;
            String channelName = stringPair.second;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(uri, notificationChannel);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(stringPair.first);
        }
    }

    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        // A null uri leaves the channel's default sound unchanged.
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Usage NOTIFICATION with content type SONIFICATION makes the sound play as a
            // notification sound.
            notificationChannel.setSound(uri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
    }

    private Uri getSoundUri(Context context, String soundKey) {
        // A string switch: the hash code is compared first and equals confirms the match, giving 0
        // for soundIphoneKey and 1 for soundGoldKey. Any other key leaves -1, and the method
        // returns null.
        int hashCode = soundKey.hashCode();
        int sound = -1;
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && soundKey.equals(this.soundGoldKey)) {
                sound = 1;
            }
        } else if (soundKey.equals(this.soundIphoneKey)) {
            sound = 0;
        }
        if (sound == 0) {
            // The URI string is a StringDecoder prefix, the package name, a StringDecoder
            // separator, and the numeric raw resource id of notify_iphone.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(context.getPackageName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(R.raw.notify_iphone);
            return Uri.parse(sb.toString());
        } else if (sound != 1) {
            return null;
        } else {
            // Same shape as above, but with the raw id of notify_gold.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(context.getPackageName());
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb2.append(R.raw.notify_gold);
            return Uri.parse(sb2.toString());
        }
    }

    // The default notification text is far from black when the system shade is dark
    private boolean isDarkTheme(Context context) {
        // Any default title color at distance 180 or more from black counts as dark. White
        // (255,255,255) is about 441 away, so the custom colors get applied.
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * Builds an empty notification only to learn which layout the system uses, inflates it, and
     * reads the color of the android.R.id.title view. When that view is absent it falls back to
     * searching the whole tree. From N on the view comes from createContentView, before N from
     * notification.contentView.
     */
    private int getDefaultTextColor(Context context) {
        RemoteViews contentView;
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(contentView.getLayoutId(), null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    private boolean isColorSimilar(int color, int otherColor) {
        // Alpha is forced to opaque, so only RGB counts; the distance is Euclidean over 0–255
        // channels, at most about 441. Example: black against (100,100,100) gives sqrt(30000) ≈
        // 173, below 180, so the two are similar.
        int opaqueColor = 0xff000000 | color;
        int opaqueOtherColor = 0xff000000 | otherColor;
        int red = Color.red(opaqueColor) - Color.red(opaqueOtherColor);
        int green = Color.green(opaqueColor) - Color.green(opaqueOtherColor);
        int blue = Color.blue(opaqueColor) - Color.blue(opaqueOtherColor);
        return (Math.sqrt(((red * red) + (green * green)) + (blue * blue))) < 180.0d;
    }

    // Breadth-first search for the last TextView whose color is not white
    private int findTextColor(ViewGroup viewGroup) {
        // Returns 0 when no non-white TextView exists; isColorSimilar then treats that as black,
        // because it forces alpha to opaque.
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(viewGroup);
        int color = 0;
        while (queue.size() > 0) {
            // getFirst followed by remove after the scan acts as a dequeue, and child groups added
            // meanwhile are visited later in level order.
            ViewGroup group = queue.getFirst();
            int index = 0;
            while (index < group.getChildCount()) {
                if (group.getChildAt(index) instanceof ViewGroup) {
                    queue.add((ViewGroup) group.getChildAt(index));
                } else if ((group.getChildAt(index) instanceof TextView) && ((TextView) group.getChildAt(index)).getCurrentTextColor() != Color.WHITE) {
                    // Overwritten on each match, so the last match in traversal order wins.
                    color = ((TextView) group.getChildAt(index)).getCurrentTextColor();
                }
                index++;
            }
            queue.remove(group);
        }
        return color;
    }
}
