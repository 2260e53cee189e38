/*
 * Holds string constants that are all produced by StringDecoder when the interface is initialized,
 * not written as literals. A top-level pair, a process-name value under ProcessKeys and
 * twenty-eight keys under LaunchKeys are plain interface fields. They are therefore implicitly
 * public, static and final, and any class can read them without an instance.
 */
package com.telmeno.core.adcore.core.launch;

import com.syvetor.vipgift.StringDecoder;

public interface LaunchConstants {

    /**
     * Because the value comes from a method call, this is not a compile-time constant: it is
     * computed when the interface is first initialized and cannot serve as a switch case label.
     */
    String constantA = StringDecoder.decode(new byte[]{},new byte[]{});

    String constantB = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Nested interfaces are implicitly static, so this is read as
     * LaunchConstants.ProcessKeys.processName.
     */
    interface ProcessKeys {

        String processName = StringDecoder.decode(new byte[]{},new byte[]{});
    }
    interface LaunchKeys {

        /**
         * The keys in this group are decoded when LaunchKeys itself is first initialized,
         * separately from the outer interface's fields.
         */
        String keyA = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyB = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyC = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyD = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyE = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyF = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyG = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyH = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyI = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyJ = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyK = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyL = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyM = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyN = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyO = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyP = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyQ = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyR = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyS = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyT = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyU = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyV = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyW = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyX = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyY = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyZ =StringDecoder.decode(new byte[]{},new byte[]{});

        String keyUpperA = StringDecoder.decode(new byte[]{},new byte[]{});

        String keyUpperB = StringDecoder.decode(new byte[]{},new byte[]{});
    }

}
