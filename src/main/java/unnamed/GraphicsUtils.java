/*
 * Collects helpers for Lottie rendering: building and trimming paths, measuring matrix scale and
 * degeneracy, reading display density and the animator duration setting, scaling bitmaps, saving
 * canvas layers, classifying network exceptions, hashing floats and comparing version triples. The
 * path and matrix helpers reuse a PathMeasure, two Paths and a four-float array from per-thread
 * caches. This means they allocate nothing per call, and threads never share those objects.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class GraphicsUtils {
    public static final int LARGE_LENGTH_LIMIT = 1000000000;

    /**
     * Each thread gets its own instance on its first get. A helper must finish with a cached
     * object before another call that uses the same cache writes into it.
     */
    private static final ThreadLocal<PathMeasure> MEASURE_CACHE = new ThreadLocal<PathMeasure>() {
        protected PathMeasure createValue() {
            return new PathMeasure();
        }

        @Override // java.lang.ThreadLocal
        protected PathMeasure initialValue() {
            return createValue();
        }
    };
    private static final ThreadLocal<Path> PATH_CACHE = new ThreadLocal<Path>() {
        protected Path createValue() {
            return new Path();
        }

        @Override // java.lang.ThreadLocal
        protected Path initialValue() {
            return createValue();
        }
    };
    private static final ThreadLocal<Path> TEMP_PATH_CACHE = new ThreadLocal<Path>() {
        protected Path createValue() {
            return new Path();
        }

        @Override // java.lang.ThreadLocal
        protected Path initialValue() {
            return createValue();
        }
    };
    private static final ThreadLocal<float[]> MATRIX_POINTS_CACHE = new ThreadLocal<float[]>() {
        protected float[] createValue() {
            return new float[4];
        }

        @Override // java.lang.ThreadLocal
        protected float[] initialValue() {
            return createValue();
        }
    };
    /**
     * The point (√2/2, √2/2) lies at distance 1 from the origin, so its mapped distance measures
     * how the matrix scales a unit length.
     */
    private static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);
    private static float displayDensity = -1.0f;

    private GraphicsUtils() {
    }

    /**
     * Control points are offsets from their endpoints. For start (0,0), end (10,0) and controls
     * (2,5) and (−2,5), the absolute controls are (2,5) and (8,5). A missing control, or two
     * zero-length controls, yields a straight line.
     */
    public static Path createCurvePath(PointF start, PointF end, PointF startControl, PointF endControl) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (startControl != null && endControl != null && (startControl.length() != 0.0f || endControl.length() != 0.0f)) {
            path.cubicTo(startControl.x + start.x, start.y + startControl.y, endControl.x + end.x, end.y + endControl.y, end.x, end.y);
        } else {
            path.lineTo(end.x, end.y);
        }
        return path;
    }

    /**
     * Checked exceptions from close are swallowed, while runtime exceptions are rethrown; null is
     * ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Subtracting the mapped origin cancels translation. A uniform scale of 2 returns 2. Scales 2
     * and 1 map the point to about (1.414, 0.707), giving about 1.58.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = MATRIX_POINTS_CACHE.get();
        points[0] = 0.0f;
        points[1] = 0.0f;

        float unit = HALF_SQRT2;
        points[3] = unit;
        points[2] = unit;

        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /**
     * If the two mapped points share an x or y value, the matrix collapses that axis, as a zero
     * scale would.
     */
    public static boolean isMatrixDegenerate(Matrix matrix) {
        float[] points = MATRIX_POINTS_CACHE.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = 37394.73F;
        points[3] = 39575.234F;
        matrix.mapPoints(points);
        return points[0] == points[2] || points[1] == points[3];
    }

    /**
     * Converts start and end from 0–100 to fractions, and offset to a fraction of a turn by
     * dividing by 360. A null or hidden trim leaves the path unchanged.
     */
    public static void applyTrimPath(Path path, com.airbnb.lottie.animation.content.TrimPathContent trimPath) {
        if (trimPath != null) {
            if (!trimPath.isHidden()) {
                applyTrimPath(path, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0F, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0F, ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0F);
            }
        }
    }

    public static void applyTrimPath(Path path, float start, float end, float offset) {
        com.airbnb.lottie.L.beginSection("applyTrimPathIfNeeded");
        PathMeasure measure = MEASURE_CACHE.get();
        Path trimmedPath = PATH_CACHE.get();
        Path tempPath = TEMP_PATH_CACHE.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // The path is left untouched when start is 1 and end 0, when its length is below 1, or
        // when end minus start is within 0.01 of 1, which would keep everything.
        if (!(start == 1.0F && end == 0.0F)) {
            if (!(length < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01D)) {
                start *= length;
                end *= length;
                float minValue = Math.min(start, end);
                float maxValue = Math.max(start, end);
                // end is reused to hold the offset distance, which shifts both ends. For length
                // 100, start 0.2, end 0.6 and offset 0.5, this gives 70 and 110.
                end = offset * length;
                start = minValue + end;
                end = maxValue + end;
                if (start >= length && end >= length) {
                    start = ValueUtils.wrap(start, length);
                    end = ValueUtils.wrap(end, length);
                }

                if (start < 0.0F) {
                    start = ValueUtils.wrap(start, length);
                }

                if (end < 0.0F) {
                    end = ValueUtils.wrap(end, length);
                }

                // Ends at the same distance leave nothing visible, so the path is emptied.
                if (start == end) {
                    path.reset();
                    com.airbnb.lottie.L.endSection("applyTrimPathIfNeeded");
                    return;
                }

                // A start at or past end means the kept part crosses the path's beginning. Moving
                // start below zero lets the later branch add the piece from start plus length up
                // to length.
                if (start >= end) {
                    start -= length;
                }

                trimmedPath.reset();
                measure.getSegment(start, end, trimmedPath, true);
                // Segments that wrap past either end of the path are appended from the other side
                if (end > length) {
                    // PathMeasure pins segment bounds to 0..length. In the example, segment
                    // 70..100 is therefore joined by 0..10, taken from end modulo length.
                    tempPath.reset();
                    measure.getSegment(0.0F, end % length, tempPath, true);
                    trimmedPath.addPath(tempPath);
                } else if (start < 0.0F) {
                    tempPath.reset();
                    measure.getSegment(start + length, length, tempPath, true);
                    trimmedPath.addPath(tempPath);
                }

                path.set(trimmedPath);
                com.airbnb.lottie.L.endSection("applyTrimPathIfNeeded");
                return;
            }
        }

        com.airbnb.lottie.L.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Reads the system resources' density rather than any context's, and only on the first call.
     */
    public static float getDensity() {
        if (displayDensity == -1.0f) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            displayDensity = metrics.density;
        }

        return displayDensity;
    }

    public static float getAnimatorDurationScale(Context context) {
        // Global settings are used from API 17, and System before it; an unset value reads as 1.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.Global.getFloat(context.getContentResolver(),
                "animator_duration_scale", 1.0F) : Settings.System.getFloat(context.getContentResolver(),
                "animator_duration_scale", 1.0F);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // When sizes differ, the input bitmap is recycled and the scaled copy is returned, so
        // callers must drop the original. A matching size returns the input untouched.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = scaled;
        }

        return bitmap;
    }

    public static boolean isNetworkException(Throwable throwable) {
        // Only the throwable's own type is tested; a network error wrapped as a cause is not
        // detected.
        return (throwable instanceof SocketException) || ((throwable instanceof ClosedChannelException)
                || ((throwable instanceof InterruptedIOException)
                || ((throwable instanceof ProtocolException)
                    || ((throwable instanceof SSLException) || ((throwable
                        instanceof UnknownHostException) || (throwable instanceof UnknownServiceException))))));
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint) {
        saveLayer(canvas, bounds, paint, 31);
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint, int flags) {
        com.airbnb.lottie.L.beginSection("");
        // From API 23 the flags argument is ignored and the two-argument form is called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canvas.saveLayer(bounds, paint, flags);
        } else {
            canvas.saveLayer(bounds, paint);
        }

        com.airbnb.lottie.L.endSection("");
    }

    public static Bitmap renderPathToBitmap(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, false);
        // The bitmap spans from the origin to the path's right and bottom bounds, truncated to
        // int. A bound below 1 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap((int) bounds.right, (int) bounds.bottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new com.airbnb.lottie.animation.LPaint();
        paint.setAntiAlias(true);
        paint.setColor(-16776961);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public static int hashFloats(float first, float second, float third, float fourth) {
        int hash = 17;
        if (first != 0.0F) {
            // 527 is 17×31. Zero inputs are skipped, so (1, 2, 0, 0) gives 527, then 527×31×2 =
            // 32674, and all zeros give 17.
            hash = (int) ((float) 527 * first);
        }

        if (second != 0.0F) {
            hash = (int) ((float) (hash * 31) * second);
        }

        if (third != 0.0F) {
            hash = (int) ((float) (hash * 31) * third);
        }

        if (fourth != 0.0F) {
            hash = (int) ((float) (hash * 31) * fourth);
        }

        return hash;
    }

    /**
     * Compares major first, then minor, then patch. (5,2,0) against the minimum (5,1,9) is true
     * because 2 exceeds 1, and equal triples are true.
     */
    public static boolean isTupleGreaterOrEqual(int major, int minor, int patch, int minMajor, int minMinor, int minPatch) {
        boolean result;
        if (major < minMajor) {
            result = false;
        } else if (major > minMajor) {
            result = true;
        } else if (minor < minMinor) {
            result = false;
        } else if (minor > minMinor) {
            result = true;
        } else if (patch >= minPatch) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
