// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.ADSize (no registry serves the SDK): the size, in dp,
// asked for an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
