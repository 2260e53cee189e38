package unnamed;

import com.syvetor.basis.utils.RomUtils;

/**
 * Step source chosen on vivo (Funtouch OS) phones; it counts as {@link PrimaryVendorStepSource} does.
 */
public class TertiaryVendorStepSource extends PrimaryVendorStepSource {

    public static boolean isSupported() {
        return RomUtils.getRomType() == RomUtils.ROM_FUNTOUCH_OS;
    }
}
