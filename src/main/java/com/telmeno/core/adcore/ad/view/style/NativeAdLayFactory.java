/*
 * Picks and builds a renderer for a native ad or an interaction ad from an integer style code,
 * bound to the given context and root view group. Each kind has a four-argument entry that
 * delegates to a five-argument form with the banner check turned on. With the check on, an ad that
 * has no image URLs and no ad view gets the kind's no-banner renderer, whatever its style code.
 * Otherwise a switch maps the code to a renderer class, and codes it does not list fall to a
 * default class. Each call constructs a new renderer, and the class keeps no state between calls.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BaseNativeAd;

/**
 * Holds only static methods and no fields, so calls from any caller are independent and share
 * nothing except the isBannerEmpty helper.
 */
public class NativeAdLayFactory {

    /**
     * Convenience entry that always runs the banner check. For example, style 3 with an empty
     * image list and a null ad view returns NativeAdStyleNoneBanner rather than NativeAdStyle3.
     * Style 3 with one image URL returns NativeAdStyle3.
     */
    public static INativeAdRender getNativeAdRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // Passing true here is the only difference from calling the five-argument form directly,
        // so the returned renderer is exactly what that form returns.
        INativeAdRender nativeAdRender = getNativeAdRender(style, ctx, adRoot, ad, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRender;
    }

    /**
     * Does the actual selection for native ads. When isRendBanner is false, the banner check is
     * skipped and the style code alone decides, except for style 4, which also inspects the ad. A
     * null ad is accepted: the banner check is bypassed, and style 4 falls back to NativeAdStyle3.
     * Every path ends in a constructor call, so the result is a fresh object and never null unless
     * a constructor throws.
     */
    public static INativeAdRender getNativeAdRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad, boolean isRendBanner) {
        // Every return path below computes cost after its renderer is constructed, so the measured
        // span always includes that construction.
        long startTime = System.currentTimeMillis();
        if (isRendBanner) {
            // The null test must come first because isBannerEmpty dereferences ad without checking
            // it. With a null ad the early return is skipped and selection continues by style.
            if (ad != null && isBannerEmpty(ad)) {
                NativeAdStyleNoneBanner render = new NativeAdStyleNoneBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
        // The codes listed here do not overlap with the interaction codes, so an interaction code
        // passed here gets the default NativeAdStyle1. For example, style 6 gives NativeAdStyle1
        // here but InteractionStyle2 in getInteractionRender. Class numbers do not follow the
        // codes: case 1 builds NativeAdStyle2, and code 2 has no case, so it reaches the default.
        switch (style) {
            case 1: {
                NativeAdStyle2 render = new NativeAdStyle2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 3: {
                NativeAdStyle3 render = new NativeAdStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 4: {
                // Style 4 needs a non-null ad with at least two image URLs. For example, three
                // URLs give NativeAdStyle4, while one URL, an empty or null list, or a null ad
                // skips this block. The null checks run left to right, so getImageUrls is never
                // called on a null ad and size is never read from a null list.
                if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 1) {
                    NativeAdStyle4 render = new NativeAdStyle4(ctx, adRoot);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1666765912100L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return render;
                }
                // This fallback for style 4 shares the renderer class used by case 3, so those two
                // codes look the same whenever the ad has fewer than two images.
                NativeAdStyle3 render = new NativeAdStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 10: {
                NativeAdStyle5 render = new NativeAdStyle5(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 11: {
                NativeAdStyle6 render = new NativeAdStyle6(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 13: {
                NativeAdStyle7 render = new NativeAdStyle7(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 14: {
                NativeAdStyle8 render = new NativeAdStyle8(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            // Style 15 selects the same no-banner class that the banner check returns. It does so
            // even when the ad has images or an ad view, and even when isRendBanner is false.
            case 15: {
                NativeAdStyleNoneBanner render = new NativeAdStyleNoneBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 21: {
                // Codes 21 and 22 share NativeAdStyle10 and differ only in the third constructor
                // argument: 21 passes 3 and 22 passes 2.
                NativeAdStyle10 render = new NativeAdStyle10(ctx, adRoot, 3);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 22: {
                NativeAdStyle10 render = new NativeAdStyle10(ctx, adRoot, 2);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 23: {
                // Codes 23 and 24 share NativeAdStyle11, with the argument order reversed compared
                // with 21 and 22: 23 passes 2 and 24 passes 3. Check which code maps to which
                // value before editing either pair.
                NativeAdStyle11 render = new NativeAdStyle11(ctx, adRoot, 2);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 24: {
                NativeAdStyle11 render = new NativeAdStyle11(ctx, adRoot, 3);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 34: {
                // Codes 34 through 49 are contiguous and map one-to-one onto NativeAdStyle12
                // through NativeAdStyle27 in order. So for code n in that range the class number
                // is n minus 22, for example 40 gives NativeAdStyle18.
                NativeAdStyle12 render = new NativeAdStyle12(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 35: {
                NativeAdStyle13 render = new NativeAdStyle13(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 36: {
                NativeAdStyle14 render = new NativeAdStyle14(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 37: {
                NativeAdStyle15 render = new NativeAdStyle15(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 38: {
                NativeAdStyle16 render = new NativeAdStyle16(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 39: {
                NativeAdStyle17 render = new NativeAdStyle17(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 40: {
                NativeAdStyle18 render = new NativeAdStyle18(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 41: {
                NativeAdStyle19 render = new NativeAdStyle19(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 42: {
                NativeAdStyle20 render = new NativeAdStyle20(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 43: {
                NativeAdStyle21 render = new NativeAdStyle21(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 44: {
                NativeAdStyle22 render = new NativeAdStyle22(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 45: {
                NativeAdStyle23 render = new NativeAdStyle23(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 46: {
                NativeAdStyle24 render = new NativeAdStyle24(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 47: {
                NativeAdStyle25 render = new NativeAdStyle25(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 48: {
                NativeAdStyle26 render = new NativeAdStyle26(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 49: {
                NativeAdStyle27 render = new NativeAdStyle27(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 55: {
                // Code 55 is the only native code that maps to a Lock-named class. Codes 50
                // through 54 have no case here and land on the default.
                NativeAdStyleLock2 render = new NativeAdStyleLock2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 56: {
                // Codes 56 and 57 continue the numbering with NativeAdStyle28 and NativeAdStyle29,
                // after the gap at 55.
                NativeAdStyle28 render = new NativeAdStyle28(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 57: {
                NativeAdStyle29 render = new NativeAdStyle29(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            // Covers every code without a case, including 0, 2, negative values, the interaction
            // codes and anything above 57.
            default: {
                NativeAdStyle1 render = new NativeAdStyle1(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
    }

    /**
     * Interaction counterpart of the four-argument native entry. It forces the banner check on, so
     * an ad with no image URLs and no ad view always gets InteractionStyleNoBanner.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // Delegates with renderBanner set to true, so the renderer returned is whatever the
        // five-argument form selects.
        IInteractionAdRender render = getInteractionRender(style, ctx, adRoot, ad, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    /**
     * Same structure as the native selector, but returns IInteractionAdRender implementations. No
     * case reads the ad, so with renderBanner false the ad argument has no effect on the result.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context ctx, ViewGroup adRoot, BaseNativeAd<?> ad, boolean renderBanner) {
        long startTime = System.currentTimeMillis();
        if (renderBanner) {
            // Checks ad for null before the helper for the same reason as in the native path:
            // isBannerEmpty dereferences its argument directly.
            if (ad != null && isBannerEmpty(ad)) {
                InteractionStyleNoBanner render = new InteractionStyleNoBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
        // Interaction codes are 6 through 9, 16 through 20, 25, 26, 33 and 50, each building its
        // own class. Any other value, including the native codes, gets InteractionStyle1. For
        // example, code 1 here gives InteractionStyle1, not a native style.
        switch (style) {
            case 6: {
                // Codes 6 through 9 map in order onto InteractionStyle2 through InteractionStyle5,
                // so the class number is the code minus 4.
                InteractionStyle2 render = new InteractionStyle2(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 7: {
                InteractionStyle3 render = new InteractionStyle3(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 8: {
                InteractionStyle4 render = new InteractionStyle4(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 9: {
                InteractionStyle5 render = new InteractionStyle5(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 16: {
                // Code 16 reuses the no-banner class returned by the banner check, so it gets the
                // same renderer whether or not the ad has images.
                InteractionStyleNoBanner render = new InteractionStyleNoBanner(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 17: {
                // Codes 17 through 20 map onto InteractionStyle7 through InteractionStyle10, so
                // the class number is the code minus 10.
                InteractionStyle7 render = new InteractionStyle7(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 18: {
                InteractionStyle8 render = new InteractionStyle8(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 19: {
                InteractionStyle9 render = new InteractionStyle9(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 20: {
                InteractionStyle10 render = new InteractionStyle10(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 25: {
                // Codes 25, 26, 33 and 50 take InteractionStyle11 through InteractionStyle14 in
                // ascending order. Unlike the earlier runs, the codes are not evenly spaced, so no
                // offset formula applies.
                InteractionStyle11 render = new InteractionStyle11(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 26: {
                InteractionStyle12 render = new InteractionStyle12(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 33: {
                InteractionStyle13 render = new InteractionStyle13(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            case 50: {
                InteractionStyle14 render = new InteractionStyle14(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
            default: {
                // Reached by every code without a case. InteractionStyle1 is the fallback whenever
                // the style code is unknown to this method.
                InteractionStyle1 render = new InteractionStyle1(ctx, adRoot);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1666765912100L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            }
        }
    }

    /**
     * Returns true only when both image sources are absent: the image URL list is null or empty,
     * and getAdView returns null. Either one present makes it false. For example, an empty list
     * with a non-null ad view gives false, so the style code still decides. The argument must be
     * non-null, which both callers check before calling.
     */
    private static boolean isBannerEmpty(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The && short-circuits, so getAdView is read only when there are no image URLs. The ||
        // also means isEmpty is never called on a null list. getImageUrls is called twice, so both
        // calls rely on it returning the same list.
        boolean empty = (ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) && ad.getAdView() == null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1666765912100L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
}
