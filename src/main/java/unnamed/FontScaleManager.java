/*
 * Chooses the font scale the app's Resources should use and writes it into their Configuration.
 * The target comes from the saved mode in FontScalePrefs when one is set. Otherwise, on the first
 * applyTargetScale or getFontScale call, it is derived from the system scale at that moment.
 * fontScaleValue holds the same target rounded to two decimals for callers, and reloadFontScale
 * re-reads the saved mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FontScaleManager {

    /**
     * -1 marks "not yet decided" for both fields.
     */
    private float targetFontScale = -1f;
    private float systemFontScale = -1f;

    private Double fontScaleValue;

    private FontScaleManager() {
        loadFontScale();
    }

    private void loadFontScale() {
        Float modeScale = FontScalePrefs.modeToFontScale();
        if (modeScale != null) {
            targetFontScale = modeScale;
            // Rounds half-up to two places, so 1.3f, stored as 1.2999999523, reports as 1.3.
            fontScaleValue = new BigDecimal(targetFontScale).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
    }

    private static class InstanceHolder {
        private static final FontScaleManager INSTANCE = new FontScaleManager();
    }

    public static FontScaleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs at most once, and not at all when a saved mode already set fontScaleValue. A system
     * scale of 1.15 gives a target of 1.0; a scale of 1.3 or more gives 1.3.
     */
    private void initScale(Resources resources) {
        if (fontScaleValue != null) {
            return;
        }
        if (systemFontScale != -1f) {
            return;
        }
        systemFontScale = resources.getConfiguration().fontScale;

        // 之前未设定值
        if (targetFontScale == -1f) {
            if (systemFontScale <= 1.29d) { // 小和标准
                targetFontScale = 1.0f;
            } else { // 大
                targetFontScale = 1.3f;
            }

            // 设置值
            fontScaleValue = new BigDecimal(targetFontScale).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
    }

    /**
     * 应用字号设置
     */
    public Resources applyFontScale(Resources resources, float fontScale) {
        // Skips updateConfiguration when the scale already matches. Otherwise the Configuration
        // object is changed in place.
        if (resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * 应用字号 -> 目标字号
     */
    public Resources applyTargetScale(Resources resources) {
        initScale(resources);
        return applyFontScale(resources, targetFontScale);
    }

    /**
     * 应用字号 -> 1f
     */
    public Resources resetFontScale(Resources resources) {
        return applyFontScale(resources, 1.0f);
    }

    public double getFontScale(Resources resources) {
        initScale(resources);
        return fontScaleValue;
    }

    public void applyWebTextZoom(WebView webView, String url) {
        // Sets text zoom to 100% whatever the url or the chosen font scale.
        webView.getSettings().setTextZoom(100);
    }

    public void reloadFontScale() {
        // Changes the target only when a mode is saved; with DEFAULT the earlier target stays.
        loadFontScale();
    }
}
