package unnamed;

/**
 * 数值工具
 */
public class ValueUtils {

    /**
     * 把 value 折回 [0, length) 区间 (向下取整的取模), 用于裁剪路径时超出一圈的起止点
     */
    public static int wrap(float value, float length) {
        int x = (int) value;
        int y = (int) length;
        int quotient = x / y;
        if ((x ^ y) < 0 && quotient * y != x) {
            quotient--;
        }
        return x - quotient * y;
    }
}
