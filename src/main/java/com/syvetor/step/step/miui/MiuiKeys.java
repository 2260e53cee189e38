/*
 * Holds constant strings and one parsed Uri as static fields, each decoded once when the class is
 * first loaded.
 */
package com.syvetor.step.step.miui;

import android.net.Uri;

import com.syvetor.vipgift.StringDecoder;

public class MiuiKeys {
    public static final String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Uri.parse runs during class initialisation, so the Uri is built once and the same object is
     * shared by every reader.
     */
    public static final Uri keyUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
}
