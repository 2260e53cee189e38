/*
 * Parses the map returned by the Alipay authorization call into a status, a message, an auth code
 * and a user id. The constructor reads the three top-level keys and passes the result string to
 * parseResult. That method splits the string into key/value pairs, and auth_code and user_id are
 * taken from them.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝 AuthTask.authV2 返回结果的解析: resultStatus/result/memo 三项, result 里是 key=value 以 & 连接的授权信息
 */
public class AliAuthResult {

    private String resultStatus;
    private String memo;
    private String authCode;
    private String userId;

    /**
     * @param rawResult      authV2 返回的结果
     * @param removeBrackets 是否去掉值两边的引号
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With a null map every field stays null, so all four getters return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        Map<String, String> fields = parseResult(rawResult.get("result"), removeBrackets);
        authCode = fields.get("auth_code");
        userId = fields.get("user_id");
    }

    /**
     * Example: auth_code="A1"&user_id="9" with removeBrackets true gives auth_code=A1 and
     * user_id=9. A null or empty string gives an empty map.
     */
    private static Map<String, String> parseResult(String result, boolean removeBrackets) {
        Map<String, String> fields = new HashMap<>();
        if (TextUtils.isEmpty(result)) {
            return fields;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // A pair with no '=' or an empty key (index 0) is skipped. Splitting at the first '='
            // keeps any later '=' as part of the value.
            if (index <= 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            // Only a value at least two characters long that starts and ends with a double quote
            // is stripped, so a lone quote is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // With a duplicate key, the later pair overwrites the earlier one.
            fields.put(pair.substring(0, index), value);
        }
        return fields;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
