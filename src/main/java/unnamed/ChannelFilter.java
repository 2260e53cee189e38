/*
 * Decides per install which distribution channel, brand code and device maker the app is running
 * under, and exposes yes/no checks and display labels built from them. Channel checks read the
 * current channel through ChannelReader.getChannel and compare it exactly against constants
 * produced by StringDecoder.decode. Brand checks compare AppConstants.rootFolderName the same way.
 * isBlockedChannel combines the static blocked list with five match groups. shouldShowVipGift
 * combines the brand check, the FlagStore switch, match group two and the device maker.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChannelFilter {

    /**
     * Filled once by the static block with twelve decoded entries and only read afterwards,
     * through contains in isBlockedChannel, so matching is exact and case-sensitive String.equals.
     */
    private static final List<String> blockedChannels = new ArrayList<>();

    static {
        // Runs once when the class is first loaded; an exception thrown by any decode call here
        // surfaces as ExceptionInInitializerError on the first use of any ChannelFilter method.
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requires getChannel to return a non-null value, because equals is called on the channel
     * itself.
     */
    public static boolean isTargetChannel(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);
        return ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks the static list first, then groups one, two, three, five and four in that order; the
     * || style returns stop at the first hit, so only the matching group writes its log line and
     * later groups are never evaluated. Each group fetches the channel again.
     */
    public static boolean isBlockedChannel(Context ctx) {
        if (blockedChannels.contains(ChannelReader.getChannel(ctx))) {
            return true;
        }
        if (reportMatchOne(ctx)) {
            return true;
        }
        if (reportMatchTwo(ctx)) {
            return true;
        }
        if (reportMatchThree(ctx)) {
            return true;
        }
        if (reportMatchFive(ctx)) {
            return true;
        }
        if (reportMatchFour(ctx)) {
            return true;
        }
        return false;
    }

    /**
     * Compares the channel against eight decoded constants, stopping at the first equal one. Only
     * a match is logged, with the decoded prefix followed by the channel; a miss returns false
     * silently.
     */
    public static boolean reportMatchOne(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);
        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return true;
        }
        return false;
    }

    /**
     * Same eight-way comparison as the other groups. This group also gates shouldShowVipGift, so a
     * channel listed here makes isBlockedChannel true and is also required for the gift check.
     */
    public static boolean reportMatchTwo(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);
        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return true;
        }
        return false;
    }


    /**
     * Same shape as the other groups; reached by isBlockedChannel only after the static list and
     * groups one and two miss.
     */
    public static boolean reportMatchThree(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);
        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return true;
        }
        return false;
    }

    /**
     * Evaluated last by isBlockedChannel, after group five, so its log line appears only when
     * every earlier check failed.
     */
    public static boolean reportMatchFour(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);
        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return true;

        }
        return false;
    }

    /**
     * Checked by isBlockedChannel before group four despite the naming order; moving either call
     * changes which log line is written when a channel appears in both.
     */
    public static boolean reportMatchFive(Context ctx) {
        String ch = ChannelReader.getChannel(ctx);

        if (ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ch.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return true;
        }
        return false;
    }

    /**
     * Returns a label chosen only from AppConstants.rootFolderName; ctx is not read. The seven
     * keys are tried in order, the first equal one wins, and any other code falls through to the
     * final default, so the empty initial value is never returned.
     */
    public static String getBrandLabelFor(Context ctx) {
        String code = AppConstants.rootFolderName;
        String sym = "";
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sym;
    }

    /**
     * Same first-match chain as getBrandLabelFor but kept as a separate copy, so editing one chain
     * does not change the other; every branch assigns sym, so the initial single space is never
     * returned.
     */
    public static String getBrandLabel() {
        String code = AppConstants.rootFolderName;
        String sym = " ";
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sym = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sym;
    }
    /**
     * The flag is read once, but isBrandMatched, reportMatchTwo and isManufacturerMatched run
     * twice, once to build the log text and again in the return. For example, with a matching
     * brand, the flag on and a group-two channel, the group-two log line is written before the
     * summary line, because string concatenation runs first. It is written again when the return
     * re-evaluates the check.
     */
    public static boolean shouldShowVipGift(Context ctx) {
        boolean enabled = FlagStore.getInstance().isEnabled();
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isBrandMatched()
                +StringDecoder.decode(new byte[]{}, new byte[]{})  + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMatchTwo(ctx) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatched());
        // Short-circuits left to right, so a brand miss returns false without touching the channel
        // or the device maker.
        return   isBrandMatched() && enabled && reportMatchTwo(ctx) && isManufacturerMatched();
    }


    /**
     * True when the root folder name equals any of four decoded codes; a null code simply yields
     * false because equals is called on the decoded constant.
     */
    public static boolean isBrandMatched() {
        String code = AppConstants.rootFolderName;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            return true;
        }

        return false;
    }

    /**
     * The decoded constant is the receiver, so a null Build.MANUFACTURER gives false rather than
     * an exception; the comparison is exact and case-sensitive.
     */
    public static boolean isManufacturerMatched() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }
    /**
     * Builds a fresh list holding either zero items or one label from getBrandLabelFor, using the
     * application-wide context. Unlike the other brand checks, this calls equals on rootFolderName
     * itself, so that value must not be null here.
     */
    public static List<String> getMatchedBrands() {
        List<String> list = new ArrayList<>();
        String code = AppConstants.rootFolderName;
        if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            list.add(getBrandLabelFor(AppContext.getContext()));
        }
        return list;
    }
}
