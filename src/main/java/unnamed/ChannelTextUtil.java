/*
 * Substitutes a channel-dependent name and the app's own label into text, and maps numeric channel
 * codes to labels. getChannelName works out the name once from the ad core context and keeps it in
 * channelCache. replacePlaceholders and replacePlaceholdersInView run a regex replace of
 * placeholderPattern with that name. replacePackagePlaceholders does the same for
 * packagePlaceholderPattern, with the app label cached in cachedPackageKey on first use.
 * mapCodeToLabel and isCode14000 classify channel numbers by fixed numeric ranges.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 渠道包占位符替换工具类
 */
public class ChannelTextUtil {

    /**
     * Both patterns are passed to replaceAll, so they are read as regular expressions, and the
     * substituted text is a replacement string in which $ and backslash have special meaning.
     */
    public static final String placeholderPattern =StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String packagePlaceholderPattern =StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * These are the labels returned by mapCodeToLabel; they are not final, so any assignment to
     * them changes later results.
     */
    public static String label15100To15999 =StringDecoder.decode(new byte[]{},new byte[]{});
    public static String label14000To14499 =StringDecoder.decode(new byte[]{},new byte[]{});
    public  static String label15000To15099=StringDecoder.decode(new byte[]{},new byte[]{});
    public static String label1To1499 =StringDecoder.decode(new byte[]{},new byte[]{});
    public static  String label17400To17499 =StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Holds the app label for this package, filled lazily by replacePackagePlaceholders; it stays
     * unset until that method gets a non-null context and non-empty text.
     */
    private static String cachedPackageKey;

    public static void replacePlaceholdersInView(TextView textView) {
        long startTime=System.currentTimeMillis();
        if (textView == null){

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912175l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten; a Spanned or other CharSequence is left untouched,
        // so styled text keeps its spans and its placeholders.
        if (text instanceof String) {
            String cleanedText = ((String) text).replaceAll(placeholderPattern, getChannelName());
            textView.setText(cleanedText);
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null or empty input is returned as is; otherwise every match of placeholderPattern becomes
     * the channel name.
     */
    public static String replacePlaceholders(String text) {
        long startTime=System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912176l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        String ret=text.replaceAll(placeholderPattern, getChannelName());

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Cached result of getChannelName; the cache check uses isEmpty, so an empty resolved name is
     * worked out again on every call.
     */
    public static  String channelCache ;
    public static String getChannelName() {
        long startTime=System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelCache)) {

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912176l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelCache;
        }
        String channelId = com.telmeno.core.adcore.core.AdCoreContext.getChannel();
        String ret =StringDecoder.decode(new byte[]{},new byte[]{});
        String placeAdConfigKey ="";
        // Precedence: a non-empty app-name key from the params wins over everything.
        if (com.telmeno.core.adcore.core.AdCoreContext.getParams() != null) {
            placeAdConfigKey = com.telmeno.core.adcore.core.AdCoreContext.getParams().getAppNameKey();
        }
        if (!TextUtils.isEmpty(placeAdConfigKey)) {
            ret = placeAdConfigKey;
        } else {
            // Without that key, the alternative name is used only when the channel equals one
            // fixed id; a null or any other channel keeps the default set above.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channelId)) {
                ret = StringDecoder.decode(new byte[]{},new byte[]{});
            }
        }
        channelCache = ret;

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String replacePackagePlaceholders(Context context, String text) {
        long startTime=System.currentTimeMillis();
        // A null context or empty text returns the text unchanged and leaves the cache alone.
        if (null != context && !TextUtils.isEmpty(text)) {



            // The label lookup runs once per class lifetime unless it yields an empty string, in
            // which case it is repeated on the next call.
            if (TextUtils.isEmpty(cachedPackageKey)) {
                cachedPackageKey = AppPackageUtils.getAppLabel(context, context.getPackageName());
            }
            String ret=text.replaceAll(packagePlaceholderPattern, cachedPackageKey);

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912176l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Input that is blank after trimming is returned unchanged; otherwise it is parsed as an int.
     * The first range that matches replaces the value with its label; the ranges do not overlap.
     * For example, "15050" misses 14000–14499, 15100–15999 and -1–1499, then matches 15000–15099.
     * A number in none of the ranges, such as 16000, comes back as given. Non-numeric text, or
     * text with surrounding spaces (parseInt does not trim), throws NumberFormatException, which
     * is printed, and the input is returned.
     */
    public static String mapCodeToLabel(String jsCodeRuleId) {
        long startTime=System.currentTimeMillis();
        if (!StringUtils.isTrimEmpty(jsCodeRuleId)) {
            try {
                int canonicalNumber = Integer.parseInt(jsCodeRuleId);

                if (14000 <= canonicalNumber && canonicalNumber <= 14499) {
                    jsCodeRuleId = label14000To14499;
                } else if (15100 <= canonicalNumber && canonicalNumber <= 15999) {
                    jsCodeRuleId = label15100To15999;

                } else if (-1 <= canonicalNumber && canonicalNumber <= 1499) {
                    jsCodeRuleId = label1To1499;

                } else if (15000 <= canonicalNumber && canonicalNumber <= 15099) {
                    jsCodeRuleId = label15000To15099;

                } else if (17400 <= canonicalNumber && canonicalNumber <= 17499) {
                    jsCodeRuleId = label17400To17499;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsCodeRuleId;
    }

    /**
     * Returns true only when the channel parses as an int in 14000–14499. A null or non-numeric
     * channel makes Integer.valueOf throw NumberFormatException, which yields false.
     */
    public static boolean isCode14000() {
        long startTime=System.currentTimeMillis();
        boolean ret= false;
        String channelId = com.telmeno.core.adcore.core.AdCoreContext.getChannel();
        try {
            int canonicalNumber = Integer.valueOf(channelId);
            ret= (14000 <= canonicalNumber && canonicalNumber <= 14499);
        } catch (NumberFormatException e) {

            ret= false;
        }
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
