/*
 * Holds the app's fixed configuration values as public static fields of a final class, which other
 * code reads directly without creating an instance. The String, int, long and boolean fields are
 * set from literals, so they are compile-time constants and javac copies their values into any
 * class that reads them; changing one means recompiling those readers too.
 */
package com.syvetor.vipgift;

public final class AppConstants {
    public static final String
            packageName = "com.step.antstep"; // Application ID
    public static final String buildType = "release"; // Build type

    public static final String reservedA = "";
    public static final String reservedB = "";
    public static final String reservedC = "";
    public static final String reservedD = "";
    public static final String spareG = "";
    public static final String reservedF = "";
    public static final String spareH = "";
    public static final String reservedG = "";
    public static final String spareI = "";
    public static final String reservedH = "";
    public static final String spareJ = "";
    public static final String reservedI = "";
    public static final String reservedJ = "";
    public static final String reservedK = "";
    public static final String reservedL = "20";
    public static final String reservedM = "20016";
    public static final String reservedN = "";
    public static final String reservedO = "";
    public static final String reservedP = "";
    public static final String reservedQ = "";
    public static final String reservedS = "";
    public static final String reservedT = "";
    public static final String reservedU = "";
    public static final String reservedV = "";
    public static final String reservedW = "";
    public static final String spareX = "";
    public static final String reservedX = "";
    public static final String spareY = "";
    public static final String reservedY = "";

    public static final String reservedZ = "";

    public static final String spareZ = "";
    public static final String versionName = "1.0.0";
    /**
     * Nothing in this class derives versionCode from versionName or the reverse, so editing one
     * leaves the other unchanged.
     */
    public static final int versionCode = 100;
    public static final String channelName = "antstep";

    /**
     * Both base URLs hold the same value, and each ends in a slash.
     */
    public static final String apiBaseUrl = "https://api.example/";
    public static final String webBaseUrl = "https://api.example/";
    /**
     * These are boxed Integer rather than int, so unlike the other numeric fields they are not
     * compile-time constants: they are read from this class at run time and auto-unboxed wherever
     * they are used as numbers.
     */
    public static final Integer byteThreshold = 2500000;
    public static final Integer sizeLimit = 100;
    public static final long
            oneMinuteMillis = 60000; // One minute in milliseconds

    /**
     * Because this is a constant false, the code inside any if (AppConstants.debug) block is dead,
     * and javac may leave it out of the compiled output; turning it on needs a rebuild rather than
     * a runtime switch.
     */
    public final static boolean debug = false;
    public final static String reservedAb = "";
    public final static String reservedAa = "";
    public final static String reservedAc = "";
    public final static String reservedAd = "";
    public final static String reservedAe = "";
    public final static String reservedAf = "";
    public final static String reservedAg = "";
    public final static String reservedAh = "";
    public final static String reservedAi = "";
    public final static String reservedAj = "";
    public final static String reservedAk = "";
    public final static String reservedAl = "";
    public final static String reservedAm = "";
    public final static String reservedAn = "";
    /**
     * spareL and spareN are the only boolean entries among the spare fields, and both are constant
     * false.
     */
    public final static boolean spareL = false;
    public final static String spareM = "";
    public final static boolean spareN = false;
    public final static String spareO = "";
    public final static String spareP = "";
    public final static String spareQ = "";
    public final static String spareR = "";
    public final static String spareS = "";
    public final static String spareT = "";
    public final static String spareU = "";

}
