/*
 * Renders one feed entry (an ad, an info or image article, or a video) as a row with a title,
 * three small images or one large image, a label and two explanation lines. A host calls setStyle
 * to set text colour and size for the page theme, then bind with a TimedContentInfo. bind copies
 * the entry into the staged String fields, wires the ad and app-download links, and calls
 * refreshViews, which hides the view for each empty field. Clicks on the ad logo, the ad's second
 * explanation line and the app privacy or permission links go through dispatchClick to openLink,
 * which starts an activity for the link's URI.
 */
package com.telmeno.core.contentsdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every constructor ends in initViews, so all view fields are set once construction returns and
 * setStyle or bind may be called right after.
 */
public final class ContentItemView extends RelativeLayout {

    /**
     * Fixed spans in seconds used by formatRelativeTime: a year is 365 days (31,536,000 s) and a
     * month is 30 days (2,592,000 s), so ages are bucketed by these lengths, not by real calendar
     * months.
     */
    private static final long YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365L);
    private static final long MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30L);
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1L);
    private static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    private static final long MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1L);
    /**
     * Content staged by bind and read by refreshViews; a null or empty value hides the matching
     * view.
     */
    private String titleText;
    private String summaryText;
    /**
     * Image URLs; bind sets midImage and rightImage to an empty string when the chosen list has
     * too few entries to fill them.
     */
    private String primaryImage;
    private String midImage;
    private String rightImage;
    private String durationText;
    private String explainText;
    private String explainText2;

    /**
     * Type of the last bound entry; refreshViews uses it to decide whether the video play icon and
     * duration appear.
     */
    private InfoType infoType;
    /**
     * Same object as this view, because inflating with attachToRoot set to true returns the parent
     * rather than the inflated child.
     */
    private View rootView;
    private TextView titleView;
    private ImageView leftImageView;
    private ImageView midImageView;
    private ImageView rightImageView;
    private ImageView bigImageView;
    private View bottomLayout;
    private View appDownloadLayout;
    private TextView labelView;
    private TextView explainView;
    private ImageView adLogoView;
    private TextView explainView2;
    private ImageView videoPlayIcon;
    private TextView durationView;
    private TextView appNameView;
    private TextView appVersionView;
    private TextView privacyLinkView;
    private TextView permissionLinkView;
    private TextView publisherView;

    public ContentItemView(Context context) {
        this(context, null);
    }

    public ContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The inflater is fetched from the context's system services under a decoded name; the
        // item layout is attached directly to this view, and each child below is looked up once
        // and kept for later calls.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rootView = layoutInflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        titleView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        durationView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogoView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainView2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appNameView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        publisherView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
    }

    public void setStyle(int bg, int fontsize) {
        int subTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int textColor = subTextColor;
        if (bg == Color.WHITE) {
            textColor = Color.BLACK;
        }
        if (bg == Color.WHITE) {
            subTextColor = Color.GRAY;
        }

        rootView.setBackgroundColor(bg);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        bottomLayout.setBackgroundColor(bg);
        explainView.setTextColor(subTextColor);
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize-4);
        explainView2.setTextColor(subTextColor);
        explainView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize-4);

        appDownloadLayout.setBackgroundColor(bg);
        appNameView.setTextColor(textColor);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        appVersionView.setTextColor(textColor);
        appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        privacyLinkView.setTextColor(textColor);
        privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        permissionLinkView.setTextColor(textColor);
        permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        publisherView.setTextColor(textColor);
        publisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize-6);
        // 广告logo
        switch (fontsize) {
            // Only the sizes 13, 18 and 23 rescale the logo; any other fontsize leaves the scale
            // from an earlier call, or the default of 1 if there was none.
            case 13:
                //小号
                adLogoView.setScaleX(0.7f);
                adLogoView.setScaleY(0.7f);
                break;
            case 18:
                //中号字体
                adLogoView.setScaleX(1.0f);
                adLogoView.setScaleY(1.0f);
                break;
            case 23:
                //大号
                adLogoView.setScaleX(1.5f);
                adLogoView.setScaleY(1.5f);
                break;
        }
    }

    /**
     * Splits a count of seconds into whole minutes and the remaining seconds and passes both to a
     * decoded format pattern; 125 gives minutePart 2 and secondPart 5.
     */
    private String formatDuration(int duration) {
        int secondPart = duration % 60;
        int minutePart = duration / 60;
        return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutePart, secondPart);
    }

    /**
     * A null entry returns at once and leaves the previous content on screen. Otherwise the staged
     * fields are overwritten, listeners are set or cleared for the new type, and refreshViews runs
     * last so the views change only after all fields are ready.
     */
    public void bind(final TimedContentInfo timedContentInfo) {
        if (timedContentInfo == null) {
            return;
        }
        infoType = timedContentInfo.getInfoType();
        titleText = timedContentInfo.getName();
        summaryText = timedContentInfo.getSummary();
        // The entry's count is treated as seconds; the text is staged for every type but shown
        // only for videos.
        durationText = formatDuration(timedContentInfo.getCount());
        List<String> tags = timedContentInfo.getTags();
        List<String> keywords = timedContentInfo.getKeywords();

        // 优先使用有keywords
        if (keywords != null && keywords.size() == 1) {
            // Keywords win over tags whenever they hold one to three entries; an empty list or one
            // longer than three falls through to tags, and if tags also miss that range the
            // description becomes the only image. A two-entry list still ends up as one big image,
            // since refreshViews needs both midImage and rightImage for the three-image row.
            primaryImage = keywords.get(0);
            midImage = "";
            rightImage = "";
        } else if (keywords != null && keywords.size() == 2) {
            primaryImage = keywords.get(0);
            midImage = keywords.get(1);
            rightImage = "";
        } else if (keywords != null && keywords.size() == 3) {
            primaryImage = keywords.get(0);
            midImage = keywords.get(1);
            rightImage = keywords.get(2);
        } else if (tags != null && tags.size() == 1) {
            primaryImage = tags.get(0);
            midImage = "";
            rightImage = "";
        } else if (tags != null && tags.size() == 2) {
            primaryImage = tags.get(0);
            midImage = tags.get(1);
            rightImage = "";
        } else if (tags != null && tags.size() == 3) {
            primaryImage = tags.get(0);
            midImage = tags.get(1);
            rightImage = tags.get(2);
        } else {
            primaryImage = timedContentInfo.getDescription();
            midImage = "";
            rightImage = "";
        }

        // For ads the first explanation line shows the icon value, or a decoded fallback when it
        // is empty. isEnabled picks exactly one footer: the app-download block when true, the
        // ordinary bottom bar when false.
        if (infoType == InfoType.Ad) {
            String author = timedContentInfo.getIcon();

            explainText = TextUtils.isEmpty(author) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : author;
            explainText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogoView.setVisibility(View.VISIBLE);
            // The logo and the second explanation line open the same decoded link, and each click
            // is also reported to the analytics helper.
            adLogoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClick(ContentItemView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            explainView2.setClickable(true);
            explainView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClick(ContentItemView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // app推广类
            bottomLayout.setVisibility(timedContentInfo.isEnabled() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(timedContentInfo.isEnabled() ? View.VISIBLE : View.GONE);
            // The app footer reuses entry fields: the icon value as app name, the author after a
            // decoded prefix as version, and the cover as publisher.
            appNameView.setText(timedContentInfo.getIcon());
            appVersionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + timedContentInfo.getAuthor());
            publisherView.setText(timedContentInfo.getCover());
            // The privacy link opens the entry's source value and the permission link its subtitle
            // value; both listeners keep a reference to this entry until a later ad bind replaces
            // them.
            privacyLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClick(ContentItemView.this, timedContentInfo.getSource());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            permissionLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClick(ContentItemView.this, timedContentInfo.getSubtitle());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Non-ad entries show the bottom bar, hide the ad logo and app block, and drop the
            // second line's click handler, so a view last bound to an ad stops opening links from
            // that line.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.GONE);
            explainView2.setOnClickListener(null);
            explainView2.setClickable(false);
            // Articles and images show the format value and the age of the extra timestamp; videos
            // show the format value and the position count through formatCount.
            if (infoType == InfoType.INFO) {
                explainText = timedContentInfo.getFormat();
                explainText2 = formatRelativeTime(timedContentInfo.getExtra());
            } else if (infoType == InfoType.IMAGE) {
                explainText = timedContentInfo.getFormat();
                explainText2 = formatRelativeTime(timedContentInfo.getExtra());
            } else if (infoType == InfoType.VIDEO) {
                explainText = timedContentInfo.getFormat();
                explainText2 = formatCount(timedContentInfo.getPosition());

            }

        }

        refreshViews();
    }

    /**
     * Static entry point for the click listeners; it forwards the URL to the given view's
     * openLink, so the link opens from that view's context.
     */
    public static void dispatchClick(ContentItemView view, String url) {
        view.openLink(url);
    }

    /**
     * Reads only the staged fields and never the entry itself, so calling it again without a new
     * bind gives the same result.
     */
    private void refreshViews() {
        boolean isVideo = InfoType.VIDEO == infoType;

        // title
        setTextOrHide(titleView, titleText);

        // images
        if (!TextUtils.isEmpty(midImage) && !TextUtils.isEmpty(rightImage)) {
            // The three-image row needs both midImage and rightImage; otherwise the big image
            // shows primaryImage alone, and it is hidden as well when that is empty.
            setImageOrHide(leftImageView, primaryImage);
            setImageOrHide(midImageView, midImage);
            setImageOrHide(rightImageView, rightImage);
            bigImageView.setVisibility(GONE);
        } else {
            leftImageView.setVisibility(GONE);
            midImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
            setImageOrHide(bigImageView, primaryImage);
        }

        // The play icon and duration appear only for the VIDEO type, though the duration text is
        // updated for every entry.
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        durationView.setVisibility(isVideo ? VISIBLE : GONE);
        durationView.setText(durationText);

        // label
        setTextOrHide(labelView, summaryText);
        setTextOrHide(explainView, explainText);
        setTextOrHide(explainView2, explainText2);

    }

    /**
     * Hides the view for null or empty text instead of showing a blank line; a null view is
     * ignored.
     */
    private void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Same rule for images: an empty URL hides the view; otherwise Glide loads the URL into it
     * asynchronously.
     */
    private void setImageOrHide(ImageView view, String imageUrl) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            Glide.with(view).load(imageUrl).into(view);
        }
    }


    // Describes how long ago the given time was; unparsable or future times are returned unchanged.
    private String formatRelativeTime(String time) {

        // The timestamp is parsed with a decoded pattern under Locale.US, so parsing does not
        // depend on the device language. Parse errors and any other failure are caught below and
        // return the input as it was.
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
            Date date = dateFormat.parse(time);
            if (date == null) {
                return time;
            }
            long timeMillis = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < timeMillis) {
                return time;
            } else {
                // Elapsed whole seconds go to the first unit they fall below, and integer division
                // drops the remainder. 7,200 s is below a day, so it yields 7200 / 3600 = 2
                // followed by that branch's decoded suffix. 59 days is 5,097,600 s, at least a
                // month, so it yields 1. Under a minute, a fixed decoded text with no number is
                // returned.
                long diffSeconds = (currentTimeMillis - timeMillis) / 1000;
                if (diffSeconds < MINUTE_SECONDS) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < HOUR_SECONDS) {
                    return diffSeconds / MINUTE_SECONDS + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < DAY_SECONDS) {
                    return diffSeconds / HOUR_SECONDS + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < MONTH_SECONDS) {
                    return diffSeconds / DAY_SECONDS + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < YEAR_SECONDS) {
                    return diffSeconds / MONTH_SECONDS + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return diffSeconds / YEAR_SECONDS + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable ignore) {
            return time;
        }
    }

    // Counts from 10000 up are shown in units of ten thousand with one decimal digit.
    private String formatCount(int count) {
        // Output starts with a decoded prefix, and negative counts become 0. From 10000 up, the
        // integer part is count / 10000 and the decimal digit is the remainder's thousands digit,
        // truncated: 25600 gives 2, a decoded separator, 5, then a decoded suffix. 20000 has no
        // remainder and prints only 2 and the suffix.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            int leftNum = count / 10000;
            int rightNum = count % 10000;
            sb.append(leftNum);
            if (rightNum > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(rightNum / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Builds an intent carrying the URL as its data and a decoded action, then starts it from this
     * view's context. Any failure, such as no activity able to handle the intent, is logged and
     * not rethrown, so a failing link does not propagate an exception out of the click handler.
     */
    private void openLink(String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

            getContext().startActivity(intent);
        } catch (Throwable e) {
            DebugLog.logError(e);
        }
    }
}
