/*
 * Pretty-prints the span from the first '{' to the last '}' as JSON indented by two spaces,
 * keeping the text around it. A message without such a span, or whose span is not a valid object,
 * comes back unchanged.
 */
package com.telmeno.core.base.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志文本的格式化: 其中的JSON对象按缩进展开
 */
public final class SignUtils {

    private static final int INDENT = 2;

    private SignUtils() {
    }

    public static String format(String message) {
        if (message == null) {
            return null;
        }
        int start = message.indexOf('{');
        int end = message.lastIndexOf('}');
        if (start < 0 || end <= start) {
            return message;
        }
        try {
            String json = new JSONObject(message.substring(start, end + 1)).toString(INDENT);
            return message.substring(0, start) + json + message.substring(end + 1);
        } catch (JSONException e) {
            return message;
        }
    }
}
