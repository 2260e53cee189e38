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
    private static volatile NotificationHelper instance = null;
    private final String codePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;
    private final int notifyId = 2;
    private final String soundGoldKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundIphoneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final int typeNoIcon = 3;
    private final int typeRightIcon = 1;

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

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

    public void createChannel(StringPair stringPair) {
        ensureChannel(stringPair, true, false);
    }

    public void notify(int i, StringPair stringPair, Notification.Builder builder, boolean z, boolean z2) {
        notifyTagged(null, i, stringPair, builder, z, z2);
    }

    public void notifyTagged(String str, int i, StringPair stringPair, Notification.Builder builder, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(stringPair, z, z2);
            builder.setChannelId(stringPair.first);
        }
        NotificationManager notificationManager2 = this.notificationManager;
        Notification build = builder.build();
        notificationManager2.notify(str, i, build);
        PushAutoTrackHelper.onNotify(notificationManager2, str, i, build);
    }

    public void cancelAll() {
        NotificationManager notificationManager2 = this.notificationManager;
        if (notificationManager2 != null) {
            notificationManager2.cancelAll();
        }
    }

    public void cancel(String str, int i) {
        NotificationManager notificationManager2 = this.notificationManager;
        if (notificationManager2 != null) {
            notificationManager2.cancel(str, i);
        }
    }

    public void ensureChannel(StringPair stringPair, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager2 = this.notificationManager;
            if (notificationManager2 == null) {
                return;
            }
            String str = stringPair.first;
            String str2 = stringPair.second;
            if (notificationManager2.getNotificationChannel(str) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(str, str2, 3);
                configureChannel(z2, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
            } else if (z) {
                this.notificationManager.deleteNotificationChannel(str);
                NotificationChannel notificationChannel2 = new NotificationChannel(str, str2, 3);
                configureChannel(z2, notificationChannel2);
                this.notificationManager.createNotificationChannel(notificationChannel2);
            }
        }
    }

    private void configureChannel(boolean z, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (z) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[0]);
            }
            notificationChannel.enableLights(!z);
            notificationChannel.enableVibration(!z);
        }
    }

    public void show(final Context context, final StringPair stringPair, final int i, PendingIntent pendingIntent, String str, String str2, String str3, String str4, final int i2, String str5, String str6) {
        String str7 = str3;
        String str8 = str4;
        Uri soundUri = getSoundUri(context, str6);
        if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
            String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String appName = AppPackageUtils.getAppLabel(context, context.getPackageName());
            if (!TextUtils.isEmpty(appName)) {
                str9 = appName;
            }
            String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Fill in the placeholders of the templated title and content
            if (str3.contains(this.namePlaceholder)) {
                str7 = str3.replace(this.namePlaceholder, str9);
            }
            if (str7.contains(this.codePlaceholder)) {
                str7 = str7.replace(this.codePlaceholder, str10);
            }
            if (str4.contains(this.namePlaceholder)) {
                str8 = str4.replace(this.namePlaceholder, str9);
            }
            if (str8.contains(this.codePlaceholder)) {
                str8 = str8.replace(this.codePlaceholder, str10);
            }
            String str11 = str8;
            str = str7;
            str2 = str11;
            if (i2 == 1 || i2 == 2) {
                showCustomView(context, stringPair, i, pendingIntent, str, str2, i2, str5, soundUri);
                return;
            }
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, soundUri);
        createBuilder.setContentTitle(Html.fromHtml(str));
        createBuilder.setContentText(Html.fromHtml(str2));
        if (i2 != 3) {
            createBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(stringPair, soundUri, createBuilder, notificationManager2);
        Notification build = createBuilder.build();
        if (RomUtils.getRomType() == 5) {
            build.flags = 18;
        } else {
            build.flags = 16;
        }
        notificationManager2.notify(i, build);
        PushAutoTrackHelper.onNotify(notificationManager2, i, build);
    }

    private void showCustomView(final Context context, StringPair stringPair, final int i, PendingIntent pendingIntent, String str, String str2, int i2, String str3, Uri uri) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(str));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(str2));
        int i3 = 0;
        if (i2 == 1) {
            i3 = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, 8);
            remoteViews.setViewVisibility(R.id.iv_right, 0);
        } else if (i2 != 2) {
            remoteViews.setViewVisibility(R.id.iv_left, 8);
            remoteViews.setViewVisibility(R.id.iv_right, 8);
        } else {
            i3 = R.id.iv_left;
            remoteViews.setViewVisibility(R.id.iv_left, 0);
            remoteViews.setViewVisibility(R.id.iv_right, 8);
        }
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, uri);
        createBuilder.setContent(remoteViews);
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(stringPair, uri, createBuilder, notificationManager2);
        final NotificationManager notificationManager3 = notificationManager2;
        final int i4 = i;
        final Notification build = createBuilder.build();
        build.flags = 18;
        if (i3 == 0 || TextUtils.isEmpty(str3)) {
            final NotificationManager notificationManager4 = notificationManager3;
            final int i5 = i4;
            final Notification notification = build;
            if (notificationManager4 != null) {
                notificationManager4.notify(i5, notification);
                PushAutoTrackHelper.onNotify(notificationManager4, i5, notification);
                return;
            }
            return;
        }
        final int i6 = i3;
        final String str4 = str3;
        // Load the image first, then post the notification whether or not it loaded
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Glide.with(context.getApplicationContext()).asBitmap().load(str4).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
                        if (notificationManager3 != null) {
                            NotificationManager manager = notificationManager3;
                            int id = i4;
                            Notification notification = build;
                            manager.notify(id, notification);
                            PushAutoTrackHelper.onNotify(manager, id, notification);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
                        remoteViews.setImageViewBitmap(i6, bitmap);
                        if (notificationManager3 != null) {
                            NotificationManager manager = notificationManager3;
                            int id = i4;
                            Notification notification = build;
                            manager.notify(id, notification);
                            PushAutoTrackHelper.onNotify(manager, id, notification);
                        }
                        return true;
                    }
                });
            }
        };
        ThreadDispatcher.postToMain(runnable);
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(RomUtils.useColoredSmallIcon() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white).setSound(uri).setPriority(Notification.PRIORITY_MAX).setWhen(System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    private void setupChannel(StringPair stringPair, Uri uri, Notification.Builder builder, NotificationManager notificationManager2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String str = stringPair.first;
            String str2 = stringPair.second;
            NotificationChannel notificationChannel = new NotificationChannel(str, str2, 4);
            setChannelSound(uri, notificationChannel);
            notificationManager2.createNotificationChannel(notificationChannel);
            builder.setChannelId(stringPair.first);
        }
    }

    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel.setSound(uri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    private Uri getSoundUri(Context context, String str) {
        int hashCode = str.hashCode();
        int i = -1;
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && str.equals(this.soundGoldKey)) {
                i = 1;
            }
        } else if (str.equals(this.soundIphoneKey)) {
            i = 0;
        }
        if (i == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(context.getPackageName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(R.raw.notify_iphone);
            return Uri.parse(sb.toString());
        } else if (i != 1) {
            return null;
        } else {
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
        return !isColorSimilar(-16777216, getDefaultTextColor(context));
    }

    private int getDefaultTextColor(Context context) {
        RemoteViews contentView;
        Notification.Builder builder = new Notification.Builder(context);
        Notification build = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = build.contentView;
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(contentView.getLayoutId(), null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    private boolean isColorSimilar(int i, int i2) {
        int i3 = 0xff000000 | i;
        int i4 = 0xff000000 | i2;
        int red = Color.red(i3) - Color.red(i4);
        int green = Color.green(i3) - Color.green(i4);
        int blue = Color.blue(i3) - Color.blue(i4);
        return (Math.sqrt((double) (((red * red) + (green * green)) + (blue * blue)))) < 180.0d;
    }

    // Breadth-first search for the last TextView whose color is not white
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList linkedList = new LinkedList();
        linkedList.add(viewGroup);
        int i = 0;
        while (linkedList.size() > 0) {
            ViewGroup viewGroup2 = (ViewGroup) linkedList.getFirst();
            int i2 = 0;
            while (i2 < viewGroup2.getChildCount()) {
                if (viewGroup2.getChildAt(i2) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) viewGroup2.getChildAt(i2));
                } else if ((viewGroup2.getChildAt(i2) instanceof TextView) && ((TextView) viewGroup2.getChildAt(i2)).getCurrentTextColor() != -1) {
                    i = ((TextView) viewGroup2.getChildAt(i2)).getCurrentTextColor();
                }
                i2++;
            }
            linkedList.remove(viewGroup2);
        }
        return i;
    }
}
