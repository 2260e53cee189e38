package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The download notification shows sizes scaled to the largest unit under 1024 (units are hidden strings, ""). */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {
    @Test
    public void formatFileSizeScalesAndRounds() {
        assertEquals("512.0", NumberUtil.formatFileSize(512, 1));
        assertEquals("1.5", NumberUtil.formatFileSize(1536, 1));
        assertEquals("2.50", NumberUtil.formatFileSize(2.5 * 1024 * 1024, 2));
        // half-up on the decimal form of the value, as in the smaller units, also in terabytes
        assertEquals("1.01", NumberUtil.formatFileSize(1.005 * 1024 * 1024 * 1024 * 1024, 2));
    }
}
