/*
 * Builds the addresses the app opens for its pages and endpoints. Most builders read the current
 * base URL from NetConfig for the app context on every call, append a fixed path and any
 * parameters, URL-encode that whole inner address, and put it after a decoded prefix so it travels
 * as a single value. Fixed pieces come from StringDecoder.decode, either once in the static fields
 * or again on each call. A few methods do something else: they choose a label, navigate with
 * ARouter, or pass a raw address to UrlHandler.handle. No mutable state is shared, so calls can
 * come in any order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UrlHandler;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// 拼接各页面与接口的地址，路径均拼在当前主机地址之后并做编码
public class ApiUrls {

    /**
     * These path and prefix constants are decoded once, when the class is initialised. The public
     * ones are also read from outside this class, for example pathUField, which containsU matches
     * against.
     */
    public static final String urlPrefixA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlPartW = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String suffixX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathZ = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathB3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathF = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathI = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathC3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathDField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathEField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathFField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathGField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathHField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathIField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathJField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathKField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathLField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathMField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathNField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathOField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathPField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathQField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathRField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathSField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathTField = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathUField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathLPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathVField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathMPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathNPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathQPrivate = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns one of two decoded labels, chosen by whether the current base URL equals one decoded
     * value exactly. Any other base URL, including one that differs only by a trailing slash, gets
     * the second label.
     */
    public static String getNetworkLabel() {
        return NetConfig.getBaseUrl(AppContext.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the label from NetConfig.isTestServer() rather than from the base URL string, so it
     * can disagree with getNetworkLabel if the two settings don't match.
     */
    public static String getConnectionLabel() {
        if (NetConfig.isTestServer()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and form encoding. ':'
     * becomes "%3A", '/' becomes "%2F" and a space becomes '+', so the inner address stays intact
     * inside the outer one.
     */
    public static String buildUrlWithN() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathNField);
    }

    public static String buildUrlWithC3() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathC3);
    }

    /**
     * Builds the same shape as the other builders, but also logs the finished address at error
     * level. The log line and the return value are built from the same two strings, so they always
     * match.
     */
    public static String buildLoggedUrl() {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fullPath = NetConfig.getBaseUrl(AppContext.getContext()) + suffixX;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlPrefix + URLEncoder.encode(fullPath));
        return urlPrefix + URLEncoder.encode(fullPath);
    }

    public static String buildUrlWithD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathD);
    }

    /**
     * The index goes after a decoded separator and inside the encoded part. For index 3, "3" ends
     * the inner address before encoding, and digits pass through unchanged.
     */
    public static String buildUrlWithB3Index(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathB3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
    }

    /**
     * Adds a trailing part after the usual prefix and encoded path. That part is a decoded lead
     * followed by the encoding of the whole unencoded address, prefix plus path. The full address
     * therefore appears twice in the result: once as prefix plus encoded path, and once encoded in
     * full at the end.
     */
    public static String buildSignedUrl(int index) {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String basePath = NetConfig.getBaseUrl(AppContext.getContext()) + pathE + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + basePath);
        return urlPrefix + URLEncoder.encode(basePath) + signKey;
    }

    /**
     * Follows exactly the same steps as buildSignedUrl, including the index separator and the
     * trailing re-encoded copy.
     */
    public static String buildSignedUrlWithSuffix(int index) {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String basePath = NetConfig.getBaseUrl(AppContext.getContext()) + pathE + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + basePath);
        return urlPrefix + URLEncoder.encode(basePath) + signKey;
    }

    public static String buildUrlWithZ() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathZ);
    }

    /**
     * Encodes the address from getBaseUrlWithF, so the two methods always agree on the inner
     * address.
     */
    public static String buildEncodedUrlI() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getBaseUrlWithF());
    }

    /**
     * Returns the raw, unencoded base plus path, for callers that need the address itself rather
     * than the wrapped form.
     */
    public static String getBaseUrlWithF() {
        return NetConfig.getBaseUrl(AppContext.getContext()) + pathF;
    }

    /**
     * Uses the two-argument encode with a decoded charset name. If that charset is unsupported,
     * the stack trace is printed and encodedPath is null, so the concatenation yields the prefix
     * followed by the text "null".
     */
    public static String buildEncodedUtf8G() {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedPath;
        try {
            encodedPath = URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedPath = null;
        }
        return urlPrefix + encodedPath;
    }

    /**
     * Appends AppConstants.rootFolderName directly after the path, with no separator, before
     * encoding.
     */
    public static String buildUrlWithH() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathH + AppConstants.rootFolderName);
    }

    /**
     * The inner address here does not use the base URL. It is decoded text around rootFolderName,
     * so it does not follow NetConfig.
     */
    public static String buildUrlWithO() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.rootFolderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildUrlWithJ() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathJ);
    }

    /**
     * The double is turned to text by Java's default conversion, so 2.5 gives "2.5" and 3 gives
     * "3.0". '.' is left unencoded by URLEncoder.
     */
    public static String buildUrlWithK(double param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathK + param);
    }

    public static String buildUrlWithA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathA);
    }

    public static String buildUrlWithB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathB);
    }

    /**
     * The param is inserted raw between decoded pieces of the outer string and is not encoded, so
     * the caller must pass text that is already valid there. Only base plus pathC plus page is
     * encoded.
     */
    public static String buildPageUrl(String param, int page) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(param).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathC + page)).toString();
    }

    /**
     * The four values are joined with decoded separators, all inside the encoded inner address.
     * The boolean becomes "true" or "false", and a null param1 is appended by StringBuffer as
     * "null".
     */
    public static String buildQueryWithFlags(String param1, int param2, int param3, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetConfig.getBaseUrl(AppContext.getContext())).append(pathI)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param1)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param2)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param3)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * Same layout as buildQueryWithFlags, but with doubles. For example, 1.5 and 2.0 become "1.5"
     * and "2.0" before encoding.
     */
    public static String buildQueryWithCoords(String param1, double param2, double param3, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(NetConfig.getBaseUrl(AppContext.getContext())).append(pathI)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param1)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param2)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(param3)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildUrlWithDField() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathDField);
    }

    public static String buildUrlWithE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathEField);
    }

    public static String buildUrlWithF() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathFField);
    }

    public static String buildUrlWithG() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathGField);
    }

    /**
     * The param follows a decoded separator inside the encoded part. A null param becomes "null"
     * through string concatenation.
     */
    public static String buildUrlWithGArg(String param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathGField + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
    }

    public static String buildUrlWithL() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathLField);
    }

    public static String buildUrlWithLArg(String param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathLField + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
    }

    public static String buildUrlWithH2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathHField);
    }

    public static String buildUrlWithI() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathIField);
    }

    public static String buildUrlWithJ2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathJField);
    }

    public static String buildUrlWithK2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathKField);
    }

    /**
     * The flag is sent as a number, so (7, true) places "7" and then "1" after their separators,
     * and false gives "0".
     */
    public static String buildUrlWithMFlag(int param1, boolean flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathMField + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildUrlWithO2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathOField);
    }

    /**
     * The index is appended straight after pathPField with no separator. Any needed delimiter must
     * therefore already end that path.
     */
    public static String buildUrlWithPIndex(int index) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathPField + index);
    }

    /**
     * The param is appended straight after the path and is encoded along with it, so reserved
     * characters in it are escaped.
     */
    public static String buildUrlWithRArg(String param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathRField + param);
    }

    public static String buildUrlWithQArg(String param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathQField + param);
    }

    /**
     * Chooses between two decoded inner addresses by NetConfig.isTestServer(). The base URL is not
     * consulted.
     */
    public static String buildUrlWithZ2() {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetConfig.isTestServer()) {
            return urlPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return urlPrefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so only base plus pathTField is
     * encoded.
     */
    public static String buildDefaultUrlT() {
        return buildUrlWithTArg(null);
    }

    /**
     * The encoded address is placed into a decoded format template, which alone decides where it
     * lands. The formatted text is then encoded again for the trailing part, so escapes are
     * doubled there: "%3A" becomes "%253A", because '%' encodes as "%25".
     */
    public static String buildUrlWithTArg(String arg) {
        String encoded = TextUtils.isEmpty(arg) ? URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathTField) :
                URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathTField + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg);
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + signKey;
    }

    public static String buildUrlWithU() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathUField);
    }

    /**
     * Navigates through ARouter to a decoded route and passes the two ints as extras under decoded
     * keys. No context is given to navigation(), and no address is returned.
     */
    public static void openRouteWithInts(int param1, int param2) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), param1)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), param2)
                .navigation();
    }

    /**
     * Same shape as the other simple builders, but reads the private pathLPrivate.
     */
    public static String buildUrlWithL2() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathLPrivate);
    }

    /**
     * Uses the pattern of buildSignedUrl without an index. The trailing part re-encodes prefix
     * plus unencoded path.
     */
    public static String buildSignedUrlV() {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String basePath = NetConfig.getBaseUrl(AppContext.getContext()) + pathVField;
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + basePath);
        return urlPrefix + URLEncoder.encode(basePath) + signKey;
    }

    public static String buildSignedUrlM() {
        String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String basePath = NetConfig.getBaseUrl(AppContext.getContext()) + pathMPrivate;
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + basePath);
        return urlPrefix + URLEncoder.encode(basePath) + signKey;
    }

    /**
     * The arguments are placed in reverse order, param2 first and then param1, each after its own
     * decoded separator.
     */
    public static String buildUrlWithNArgs(String param1, String param2) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathNPrivate + StringDecoder.decode(new byte[]{}, new byte[]{}) + param2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1);
    }

    public static String buildUrlWithO3() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathOPrivate);
    }

    /**
     * Sends three fixed boolean extras (true, false, true) and the param as a string extra. Only
     * the string varies between calls.
     */
    public static void openRouteWithString(String param) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), param)
                .navigation();
    }

    /**
     * A plain substring test against pathUField. A null str throws NullPointerException from
     * contains.
     */
    public static boolean containsU(String str) {
        return str.contains(pathUField);
    }

    /**
     * Returns the raw address with no prefix and no encoding. The param is appended as given.
     */
    public static String buildUrlWithPArg(String param) {
        return NetConfig.getBaseUrl(AppContext.getContext()) + pathPPrivate + param;
    }

    /**
     * Uses Android's Uri.encode instead of URLEncoder, so a space becomes "%20" rather than '+'.
     * The decoded template receives five arguments in order: base URL, pathQPrivate, param1,
     * param2 and the long timestamp.
     */
    public static String buildFormattedUrl(String param1, String param2, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NetConfig.getBaseUrl(AppContext.getContext()), pathQPrivate, param1, param2, timestamp));
    }

    /**
     * Builds the same inner address as buildUrlWithZ, base plus pathZ. Only the decoded prefix can
     * differ.
     */
    public static String buildUrlWithZ3() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + pathZ);
    }

    /**
     * The path is decoded on each call instead of being held in a field.
     */
    public static String buildUrlWithIFlag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfig.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the raw base plus a decoded path, unencoded, to UrlHandler.handle with a null second
     * argument. The same applies to the two methods below.
     */
    public static void invalidateCacheI() {
        UrlHandler.handle(NetConfig.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    public static void invalidateCacheJ() {
        UrlHandler.handle(NetConfig.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    public static void invalidateCacheK() {
        UrlHandler.handle(NetConfig.getBaseUrl(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }
}
