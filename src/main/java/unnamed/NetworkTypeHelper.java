/*
 * Turns the current connection type reported by NetworkUtils.getNetworkType() into a fixed string:
 * one per listed network type, plus a separate one for anything else. Each branch takes its result
 * from StringDecoder.decode. It then prints the elapsed milliseconds when they exceed a fixed
 * threshold, and returns.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeHelper {

    public static String getNetworkName(Context context) {
        long start$ = System.currentTimeMillis();
        // The type is queried afresh on every call, and nothing is cached, so the result reflects
        // the connection at call time.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // One case per listed enum constant, and each case returns at once, so no case falls
        // through into the next.
        switch (type) {
            case NETWORK_ETHERNET: {
                String ret$ = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            case NETWORK_WIFI: {
                String ret$ = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            case NETWORK_4G: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            case NETWORK_3G: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            case NETWORK_2G: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            // NETWORK_UNKNOWN and NETWORK_NO are handled by explicit cases, separate from the
            // default branch.
            case NETWORK_UNKNOWN: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            case NETWORK_NO: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
            // Reached for any enum constant not listed above, so every type still returns a string
            // instead of leaving the switch without a result.
            default: {
                String ret$ =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long end$ = System.currentTimeMillis();
                if (end$ - start$ > 1666765912261L) {
                    System.out.println((end$ - start$) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret$;
            }
        }
    }
}
