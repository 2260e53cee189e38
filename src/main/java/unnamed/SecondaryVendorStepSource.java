package unnamed;

import com.syvetor.basis.utils.RomUtils;

/**
 * Step source chosen on OPPO (ColorOS) phones; it counts as {@link PrimaryVendorStepSource} does.
 */
public class SecondaryVendorStepSource extends PrimaryVendorStepSource {

    public static boolean isSupported() {
        return RomUtils.getRomType() == RomUtils.ROM_COLOR_OS;
    }
}
