/*
 * Stores the font-size mode as an int through SPUtils and maps it to a factor. STANDARD gives 1.0
 * and LARGE gives 1.3; DEFAULT or any unknown value gives null, meaning no saved choice.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;
import com.syvetor.vipgift.StringDecoder;

public class FontScalePrefs {
    private static final String fontScaleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static int getFontScaleMode() {
        return SPUtils.getInstance().getInt(fontScaleKey, FontScaleMode.DEFAULT);
    }

    public static void setFontScaleMode(int scale) {
        // The true argument makes SPUtils commit the write synchronously.
        SPUtils.getInstance().put(fontScaleKey, scale, true);
    }

    public static Float modeToFontScale() {
        switch (getFontScaleMode()) {
            case FontScaleMode.DEFAULT:
            default:
                return null;
            case FontScaleMode.STANDARD:
                return 1.0f;
            case FontScaleMode.LARGE:
                return 1.3f;
        }
    }

    public interface FontScaleMode {
        int DEFAULT = 0;
        int STANDARD = 1;
        int LARGE = 2;
    }

}
