/*
 * Two connectivity checks. `isNetworkAvailable` asks `ConnectivityManager` whether an active
 * network exists and is available. `hasNamedNetworkInterface` walks every network interface
 * looking for either of two decoded names.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NetworkCheckUtils {

    public static boolean isNetworkAvailable(Context context) {
        long time = System.currentTimeMillis();
        try {
            // A null context or a missing system service answers false instead of throwing.
            if (context == null) return false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cm == null) return false;
            NetworkInfo info = cm.getActiveNetworkInfo();
            // With no active network, `getActiveNetworkInfo` returns null, which counts as
            // unavailable.
            return info != null && info.isAvailable();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913241L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasNamedNetworkInterface() {
        long time = System.currentTimeMillis();
        try {
            // Any exception while listing the interfaces is caught below, and the method then
            // answers false.
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator iterator = interfaces.iterator();
            while (iterator.hasNext()) {
                NetworkInterface ni = (NetworkInterface) iterator.next();
                // The name comparison is exact and case-sensitive.
                if (ni.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) || ni.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913241L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no interface matched or when listing failed.
        return false;
    }
}
