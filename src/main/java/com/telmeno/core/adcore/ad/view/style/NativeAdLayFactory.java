package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BaseNativeAd;

public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        INativeAdRender nativeAdRender = getNativeAdRender(style, ctx, adRoot, ad, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRender;
    }

    public static INativeAdRender getNativeAdRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad, boolean isRendBanner) {
        long startTime = System.currentTimeMillis();
        if (isRendBanner) {
            if (ad != null && isBannerEmpty(ad)) {
                NativeAdStyleNoneBanner render = new NativeAdStyleNoneBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
        switch (style) {
            case 1: {
                NativeAdStyle2 render2 = new NativeAdStyle2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render2;
            }
            case 3: {
                NativeAdStyle3 render3 = new NativeAdStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render3;
            }
            case 4: {
                if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 1) {
                    NativeAdStyle4 render5 = new NativeAdStyle4(ctx, adRoot);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1666765912100L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return render5;
                }
                NativeAdStyle3 render6 = new NativeAdStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render6;
            }
            case 10: {
                NativeAdStyle5 render7 = new NativeAdStyle5(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render7;
            }
            case 11: {
                NativeAdStyle6 render8 = new NativeAdStyle6(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render8;
            }
            case 13: {
                NativeAdStyle7 render13 = new NativeAdStyle7(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render13;
            }
            case 14: {
                NativeAdStyle8 render14 = new NativeAdStyle8(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render14;
            }
            case 15: {
                NativeAdStyleNoneBanner render15 = new NativeAdStyleNoneBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render15;
            }
            case 21: {
                NativeAdStyle10 render16 = new NativeAdStyle10(ctx, adRoot, 3);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render16;
            }
            case 22: {
                NativeAdStyle10 render17 = new NativeAdStyle10(ctx, adRoot, 2);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render17;
            }
            case 23: {
                NativeAdStyle11 render18 = new NativeAdStyle11(ctx, adRoot, 2);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render18;
            }
            case 24: {
                NativeAdStyle11 render19 = new NativeAdStyle11(ctx, adRoot, 3);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render19;
            }
            case 34: {
                NativeAdStyle12 render20 = new NativeAdStyle12(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render20;
            }
            case 35: {
                NativeAdStyle13 render21 = new NativeAdStyle13(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render21;
            }
            case 36: {
                NativeAdStyle14 render22 = new NativeAdStyle14(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render22;
            }
            case 37: {
                NativeAdStyle15 render23 = new NativeAdStyle15(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render23;
            }
            case 38: {
                NativeAdStyle16 render24 = new NativeAdStyle16(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render24;
            }
            case 39: {
                NativeAdStyle17 render25 = new NativeAdStyle17(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render25;
            }
            case 40: {
                NativeAdStyle18 render26 = new NativeAdStyle18(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render26;
            }
            case 41: {
                NativeAdStyle19 render27 = new NativeAdStyle19(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render27;
            }
            case 42: {
                NativeAdStyle20 render28 = new NativeAdStyle20(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render28;
            }
            case 43: {
                NativeAdStyle21 render29 = new NativeAdStyle21(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render29;
            }
            case 44: {
                NativeAdStyle22 render30 = new NativeAdStyle22(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render30;
            }
            case 45: {
                NativeAdStyle23 render31 = new NativeAdStyle23(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render31;
            }
            case 46: {
                NativeAdStyle24 render32 = new NativeAdStyle24(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render32;
            }
            case 47: {
                NativeAdStyle25 render33 = new NativeAdStyle25(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render33;
            }
            case 48: {
                NativeAdStyle26 render34 = new NativeAdStyle26(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render34;
            }
            case 49: {
                NativeAdStyle27 render35 = new NativeAdStyle27(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render35;
            }
            case 55: {
                NativeAdStyleLock2 render36 = new NativeAdStyleLock2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render36;
            }
            case 56: {
                NativeAdStyle28 render37 = new NativeAdStyle28(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render37;
            }
            case 57: {
                NativeAdStyle29 render38 = new NativeAdStyle29(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render38;
            }
            default: {
                NativeAdStyle1 render12 = new NativeAdStyle1(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render12;
            }
        }
    }

    public static IInteractionAdRender getInteractionRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        IInteractionAdRender render = getInteractionRender(style, ctx, adRoot, ad, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    public static IInteractionAdRender getInteractionRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad, boolean renderBanner) {
        long startTime = System.currentTimeMillis();
        if (renderBanner) {
            if (ad != null && isBannerEmpty(ad)) {
                InteractionStyleNoBanner render = new InteractionStyleNoBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
        switch (style) {
            case 6: {
                InteractionStyle2 render2 = new InteractionStyle2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render2;
            }
            case 7: {
                InteractionStyle3 render3 = new InteractionStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render3;
            }
            case 8: {
                InteractionStyle4 render4 = new InteractionStyle4(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render4;
            }
            case 9: {
                InteractionStyle5 render5 = new InteractionStyle5(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render5;
            }
            case 16: {
                InteractionStyleNoBanner render6 = new InteractionStyleNoBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render6;
            }
            case 17: {
                InteractionStyle7 render7 = new InteractionStyle7(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render7;
            }
            case 18: {
                InteractionStyle8 render8 = new InteractionStyle8(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render8;
            }
            case 19: {
                InteractionStyle9 render9 = new InteractionStyle9(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render9;
            }
            case 20: {
                InteractionStyle10 render10 = new InteractionStyle10(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render10;
            }
            case 25: {
                InteractionStyle11 render11 = new InteractionStyle11(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render11;
            }
            case 26: {
                InteractionStyle12 render12 = new InteractionStyle12(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render12;
            }
            case 33: {
                InteractionStyle13 render13 = new InteractionStyle13(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render13;
            }
            case 50: {
                InteractionStyle14 render14 = new InteractionStyle14(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render14;
            }
            default: {
                InteractionStyle1 render15 = new InteractionStyle1(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render15;
            }
        }
    }

    private static boolean isBannerEmpty(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        boolean z = (ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) && ad.getAdView() == null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
