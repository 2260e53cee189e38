/*
 * Merges a map of query parameters into a URL string. Keys whose value in the URL is absent or
 * empty are collected and appended in one pass at the end with Uri.Builder. Keys that already have
 * a non-empty value are rewritten in place by replaceQueryParam, a regex replace over the whole
 * URL text.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {

    /**
     * @param adUrl       原始 URL
     * @param queryParams 要替换或追加的参数
     */
    public static String appendMissingParams(String adUrl, Map<String, String>queryParams) {
        long startTime=System.currentTimeMillis();
        Uri uri = Uri.parse(adUrl);
        // A HashMap, so appended parameters come out in no defined order, not in the order of
        // queryParams.
        Map<String,String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            // uri is parsed once from the original URL, so in-place rewrites do not affect later
            // lookups. A key present with an empty value, as in "a=", counts as missing and is
            // appended, leaving both entries in the URL.
            String value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                params.put(key, entry.getValue());
            }else {
                adUrl = replaceQueryParam(adUrl,key,entry.getValue());
            }
        }
        if (params.size() > 0) {
            Uri.Builder builder = Uri.parse(adUrl).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            adUrl = builder.toString();
        }


        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUrl;
    }

    private static String replaceQueryParam(String originQuery, String key, String value) {
        long startTime=System.currentTimeMillis();
        if (TextUtils.isEmpty(originQuery) || TextUtils.isEmpty(key)) {

            long costTime=System.currentTimeMillis()-startTime;
            if(costTime>1666765912176l){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originQuery;
        }
        // The key is joined into the regex without quoting, so regex metacharacters in it are
        // interpreted. The value is a replacement string, so $ and backslash in it are special.
        String ret=originQuery.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}),
                key + StringDecoder.decode(new byte[]{},new byte[]{}) + value);

        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1666765912176l){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
