/*
 * Draws, crops, rounds, scales and rotates Android bitmaps and drawables, and turns URIs into
 * file-system paths. drawDrawable picks one of three bitmap drawing routines by mode, and
 * tileBitmap falls back to the stretch routine. decodeRotatedBitmap chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap. getFilePath hands newer platforms to getDocumentPath,
 * which sorts the URI by authority and scheme and then queries getDataColumn. All methods are
 * static and keep no mutable state; each records its start time and prints the elapsed
 * milliseconds with a decoded message only when they exceed one fixed threshold.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Log tag for the messages scaleBitmap writes when it gets null or fails to scale.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Mode values read by drawDrawable; any other value makes it draw nothing for a bitmap
     * drawable.
     */
    public static final int MODE_TILE = 0; // 平铺
    public static final int MODE_STRETCH = 1; // 拉伸
    public static final int MODE_CENTER = 2; // 居中

    /**
     * Tiles the bitmap across the rectangle only when it fits inside on both axes; a bitmap larger
     * on either axis is stretched instead. Example: a 40x40 bitmap in a 100x100 area repeats two
     * and a half times each way, while a 120x40 bitmap in the same area is stretched to 100x100.
     */
    public static void tileBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int viewwidth = right - left;
        if (width <= viewwidth) {
            int height = bitmap.getHeight();
            int viewheight = bottom - top;
            if (height <= viewheight) {
                // The rectangle starts at zero because the canvas is translated below, which also
                // moves the shader origin so the first tile starts at the area's top-left corner
                // rather than at the canvas origin.
                Rect dst = new Rect(0, 0, viewwidth, viewheight);
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The caller's shader is saved and restored after drawing, so the shared paint
                // comes back unchanged.
                Shader shader = paint.getShader();
                paint.setShader(bitmapShader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(dst, paint);
                paint.setShader(shader);
                canvas.restore();
            } else {
                drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Fits the bitmap inside the area keeping its aspect ratio and centres it; a bitmap that
     * already fits is drawn at its own size and never enlarged.
     */
    public static void drawBitmapInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int viewwidth = right - left;
        int viewheight = bottom - top;
        canvas.save();
        if (width <= viewwidth && height <= viewheight) {
            canvas.translate(left + (viewwidth - width) / 2, top + (viewheight - height) / 2);
        } else if (viewwidth * height > viewheight * width) {
            float scale = (float) viewheight / height;
            canvas.translate(left + (viewwidth - (int) (width * scale)) / 2, top + (viewheight - (int) (height * scale)) / 2);
            // Scaling after the translation keeps the offset in unscaled area pixels while the
            // bitmap, drawn at 0,0, is scaled about the translated origin; truncating the scaled
            // size to int can shift the centring by a pixel.
            canvas.scale(scale, scale);
        } else {
            float scale = (float) viewwidth / width;
            canvas.translate(left + (viewwidth - (int) (width * scale)) / 2, top + (viewheight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Scales each axis independently so the bitmap exactly fills the rectangle, distorting it when
     * aspect ratios differ. Example: a 50x100 bitmap in a 200x200 area uses scales 4 and 2.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        float scalex = (float) (right - left) / bitmap.getWidth();
        float scaley = (float) (bottom - top) / bitmap.getHeight();
        // save and restore bracket the translate and scale so the caller's canvas transform is
        // unchanged afterwards.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scalex, scaley);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Replaces the matrix content with a mapping of a srcWidth by srcHeight image onto the cell.
     * preScale applies the scale before the translation, so the scale acts in source pixels and
     * the cell's corner is then added unscaled.
     */
    public static void setScaleMatrix(Matrix matrix, int srcWidth, int srcHeight, int cellLeft, int cellTop, int cellRight, int cellBottom) {
        long start = System.currentTimeMillis();
        matrix.setTranslate(cellLeft, cellTop);
        // Each factor is 1.01 times the exact fit, so the image covers one percent more than the
        // cell. Example: a 100-pixel-wide source in a cell from 0 to 200 gets 200 * 1.01 / 100 =
        // 2.02, reaching 202.
        matrix.preScale((float) ((cellRight - cellLeft) * 1.01 / srcWidth), (float) ((cellBottom - cellTop) * 1.01 / srcHeight));
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only bitmap and nine-patch drawables are drawn; any other drawable type is silently skipped.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int drawMode, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped, since Android refuses to draw a recycled
            // bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (drawMode) {
                    case MODE_TILE:
                        tileBitmap(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapInside(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch stretches by its own patch rules, so drawMode is ignored and the
            // drawable's bounds are overwritten with the area.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Scales the bitmap to cover the area keeping aspect ratio, centres it and clips what
     * overflows; a null bitmap draws nothing.
     */
    public static void drawBitmapCropCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long start = System.currentTimeMillis();
        if (bitmap == null) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int viewwidth = right - left;
        int viewheight = bottom - top;
        canvas.save();
        // The clip is set before the transforms, so it is in the caller's coordinates and cuts off
        // the parts of the covering image that spill outside the area.
        canvas.clipRect(left, top, right, bottom);
        // The test opposite to drawBitmapInside's picks the larger of the two fitting scales.
        // Example: a 200x100 bitmap in a 100x100 area gives 10000 < 20000, true, so scale is
        // 100/100 = 1 and the bitmap is shifted by (100 - 200) / 2 = -50, showing its middle 100
        // columns.
        if (viewwidth * height < viewheight * width) {
            float scale = (float) viewheight / height;
            canvas.translate(left + (viewwidth - (int) (width * scale)) / 2, top + (viewheight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) viewwidth / width;
            canvas.translate(left + (viewwidth - (int) (width * scale)) / 2, top + (viewheight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns a new drawable of the image with the badge at its own intrinsic size near the
     * top-right corner, inset by dpToPx(5.0F) from the right and top. Both intrinsic dimensions of
     * the image must be positive, since Bitmap.createBitmap rejects sizes of zero or less.
     */
    public static Drawable overlayBadge(Context context, Drawable image, Drawable badge) {
        long start = System.currentTimeMillis();
        int width = image.getIntrinsicHeight();
        int height = image.getIntrinsicWidth();
        // The local named height holds the intrinsic width and width holds the intrinsic height,
        // so the bitmap is intrinsic width by intrinsic height.
        Bitmap original = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(original);
        int h = badge.getIntrinsicHeight();
        int w = badge.getIntrinsicWidth();
        image.setBounds(0, 0, height, width);
        image.draw(canvas);
        canvas.save();
        // The translation puts the badge's left edge at image width minus badge width minus the
        // inset; save and restore keep later draws from moving.
        canvas.translate(height - w - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        badge.setBounds(0, 0, w, h);
        badge.draw(canvas);
        canvas.restore();
        BitmapDrawable result = new BitmapDrawable(original);
        // Setting the target density from the display metrics makes the result's intrinsic size
        // follow this display rather than the bitmap's default density.
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Same composition as overlayBadge, but the overlay sits at its intrinsic size at the top-left
     * corner with no inset or translation; any part beyond the base's size is cut off by the
     * bitmap bounds.
     */
    public static Drawable overlayDrawables(Context context, Drawable base, Drawable overlay) {
        long start = System.currentTimeMillis();
        int width = base.getIntrinsicHeight();
        int height = base.getIntrinsicWidth();
        Bitmap original = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(original);
        int h = overlay.getIntrinsicHeight();
        int w = overlay.getIntrinsicWidth();
        base.setBounds(0, 0, height, width);
        base.draw(canvas);
        overlay.setBounds(0, 0, w, h);
        overlay.draw(canvas);
        BitmapDrawable result = new BitmapDrawable(original);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns a new ARGB copy of the source with corners rounded by radius pixels, leaving the
     * source unmodified; null input gives null.
     */
    public static Bitmap roundCorners(Bitmap source, float radius) {
        long start = System.currentTimeMillis();
        if (null == source) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The new bitmap is cleared to fully transparent, so pixels outside the rounded rectangle
        // stay transparent.
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
        paint.setColor(color);

        // The rounded rectangle serves as a mask: only its alpha matters, and the opaque colour
        // makes it full strength.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the mask was painted, taking the mask's alpha, so
        // the corners come out transparent and anti-aliased.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return output;
    }

    /**
     * Crops the source centrally to the output's aspect ratio, scales it into an outPutWidth by
     * outPutHeight bitmap and rounds its corners with the same mask and SRC_IN steps as
     * roundCorners. Null input returns null.
     */
    public static Bitmap roundCornersScaled(Bitmap source, float radius, int outPutWidth, int outPutHeight) {
        long start = System.currentTimeMillis();
        if (null == source) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return source;
        }
        int baseH = source.getHeight();
        int baseW = source.getWidth();

        final Rect rect = new Rect(0, 0, baseW, baseH);
        float scale;
        // When the sizes already match, rect stays the full source and nothing is cropped.
        if (baseW != outPutWidth || baseH != outPutHeight) {
            // Scale starts as the height fit and switches to the width fit if that leaves the
            // width short, giving the scale that covers both output sides.
            scale = (float) outPutHeight / baseH;
            // 因为基准是centerCrop的缩放所以可以用此方式
            // 按照宽度进行缩放
            if (scale * baseW < outPutWidth) {
                scale = (float) outPutWidth / baseW;
            }
            if (scale * baseW - outPutWidth > 0 || scale * baseH - outPutHeight > 0) {
                // 先计算宽度的方向裁剪坐标
                int offsetwidth = 0;
                int offsetheight = 0;
                // Offsets are in source pixels: outPutWidth / scale is how many source columns
                // fill the output. Example: source 400x200 to output 100x100 gives scale 0.5, so
                // 200 columns are needed and offsetwidth is (400 - 200) / 2 = 100; height uses all
                // 200 rows, so rect becomes 100,0,300,200.
                if (baseW - outPutWidth / scale > 0) {
                    // 刚好使用超出的total宽度的一半
                    offsetwidth = (int) (baseW - outPutWidth / scale) / 2;
                }
                if (baseH - outPutHeight / scale > 0) {
                    offsetheight = (int) (baseH - outPutHeight / scale) / 2;
                }
                rect.set(offsetwidth, offsetheight, baseW - offsetwidth, baseH - offsetheight);
            }
        }

        Bitmap output = Bitmap.createBitmap(outPutWidth, outPutHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rectTarget = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rectTarget);

        paint.setAntiAlias(true);
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing from rect into rectTarget does the scaling, so no matrix is needed; the crop
        // rectangle is mapped onto the whole output.
        canvas.drawBitmap(source, rect, rectTarget, paint);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return output;
    }

    /*
     * 按比例缩放图片至指定尺寸，并只截取中间区域
     */
    public static Bitmap centerCropBitmap(Bitmap source, int destWidth, int destHeight) {
        // Returns the same instance when the source is null or already the requested size;
        // otherwise returns a new scaled bitmap, cropped to exactly destWidth by destHeight when
        // it overflows.
        long start = System.currentTimeMillis();
        if (null == source) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return source;
        }
        int baseW = source.getWidth();
        int baseH = source.getHeight();
        if (baseW == destWidth && baseH == destHeight) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return source;
        }
        Matrix matrix = new Matrix();
        // As in roundCornersScaled, the height fit is replaced by the width fit when it leaves the
        // width short, so the scaled image covers the destination on both axes.
        float scale = (float) destHeight / baseH;
        if (scale * baseW < destWidth) {
            scale = (float) destWidth / baseW;
        }
        matrix.postScale(scale, scale);
        // 进行尺寸变换
        boolean needCropImage = false;
        if (scale * baseW - destWidth > 0 || scale * baseH - destHeight > 0) {
            needCropImage = true;
        }
        // The whole source is resampled once with filtering; cropping then happens on the scaled
        // copy.
        Bitmap scaleBm = Bitmap.createBitmap(source, 0, 0, baseW, baseH, matrix, true);
        // 判断是否需要进行裁剪
        if (needCropImage) {
            int baseOffsetW = 0;
            int baseOffsetH = 0;
            if (scale * baseW - destWidth > 0) {
                // Offsets here are in scaled pixels. Example: source 400x200 to 100x100 gives
                // scale 0.5 and a 200x100 copy, so baseOffsetW is (200 - 100) / 2 = 50 and
                // baseOffsetH is 0, keeping columns 50 to 150.
                baseOffsetW = (int) (scale * baseW - destWidth) / 2;
            }
            if (scale * baseH - destHeight > 0) {
                baseOffsetH = (int) (scale * baseH - destHeight) / 2;
            }
            Bitmap cropBitmap = Bitmap.createBitmap(scaleBm, baseOffsetW, baseOffsetH, destWidth, destHeight);
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cropBitmap;
        } else {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // No side overflows here, and the chosen scale never leaves a side short, so the
            // scaled copy already has the destination size apart from float rounding.
            return scaleBm;
        }
    }

    /*
     * 根据路径获得高宽满足宽高要求的图片 @param pathName 路径 @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName, int specifyWidth, int specifyHeight) {
        // Decodes the file at a power-of-two reduction chosen so both sides stay at least the
        // requested size; returns null when the file cannot be opened or read.
        long start = System.currentTimeMillis();
        File file = new File(pathName);
        Bitmap bm = null;
        try {
            int dstWidth = specifyWidth;
            int dstHeight = specifyHeight;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only reads the header: it fills outWidth and outHeight without allocating
            // pixels, so bm is null afterwards.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                bm = BitmapFactory.decodeStream(in, null, options);
            }
            int scale = 1;
            // Doubles the sample size while one more halving still leaves both sides at or above
            // the target. Example: a 4000x3000 file with a 1000x1000 target passes at 1
            // (2000x1500), stops at 2 because 1000x750 is too short, so scale 2 decodes about
            // 2000x1500.
            while (true) {
                if (options.outWidth / scale / 2 < dstWidth || options.outHeight / scale / 2 < dstHeight) {
                    break;
                }
                scale *= 2;
            }
            BitmapFactory.Options optionsReal = new BitmapFactory.Options();
            optionsReal.inSampleSize = scale;
            // The file is opened again because the header pass has already consumed the first
            // stream.
            try (FileInputStream in = new FileInputStream(file)) {
                bm = BitmapFactory.decodeStream(in, null, optionsReal);
            }
        } catch (IOException e) {
            e.printStackTrace();
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bm;
    }

    public static Bitmap decodeRotatedBitmap(String pathName, int specifyWidth, int specifyHeight) {
        // Reads the EXIF rotation before decoding, then decodes a sampled bitmap and turns it
        // upright. Any exception gives null; when decoding yields null and a rotation is needed,
        // rotateBitmap throws on it and also ends here.
        long start = System.currentTimeMillis();
        Bitmap bm = null;
        try {
            int rotate = getExifRotation(pathName);
            bm = decodeSampledBitmap(pathName, specifyWidth, specifyHeight);
            // 如果TAG存在方向数据，则进行旋转
            if (0 != rotate) {
                bm = rotateBitmap(rotate, bm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bm;
    }

    /**
     * Maps the EXIF orientation tag to degrees. Only the three pure rotations are mapped; normal,
     * missing, mirrored or transposed orientations and unreadable files all give 0.
     */
    public static int getExifRotation(String pathName) {
        long start = System.currentTimeMillis();
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[] {}, new byte[] {}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the result on every call, including after a read failure.
        Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + rotate);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rotate;
    }

    // 把图片后旋转degree角度
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Rotates about the origin; Bitmap.createBitmap shifts the result to fit its new bounds,
        // so 90 and 270 swap width and height. Example: a 400x300 bitmap rotated 90 becomes
        // 300x400. The input must not be null.
        long start = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rotateBitmap;
    }

    // 获取绝对路径
    public static String getFilePath(Context context, Uri uri) {
        // On KitKat and later the result comes only from getDocumentPath; the rest of the method
        // runs only on older platforms.
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String filePath = getDocumentPath(context, uri);
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return filePath;
        }
        if (null != uri) {
            String uriString = uri.toString();
            // Drops the URI string's first ten characters and returns null when the rest starts
            // with a fixed prefix; a null uri skips this test.
            String subPath = uriString.substring(10, uriString.length());
            if (subPath.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                long delta = System.currentTimeMillis() - start;
                if (delta > 1666765912178L) {
                    System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
        }
        final String[] projection = {};
        String filePath = null;
        // Otherwise the path is read from the first row of a resolver query on the uri; a null
        // cursor leaves it null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return filePath;
    }

    // 判断SDK版本，通过Api返回绝对路径
    public static String getDocumentPath(Context context, Uri uri) {
        long start = System.currentTimeMillis();
        // Document URIs are matched by authority and other URIs by scheme. Any case left
        // unmatched, including an external-storage type other than the expected one, falls through
        // to the final null.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a separator; its first part names a storage or media
                // type, and its second part is the relative path or row id used below.
                final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
                    // The path joins the external storage directory, a separator and the part
                    // after the type.
                    String filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {}) + split[1];
                    long delta = System.currentTimeMillis() - start;
                    if (delta > 1666765912178L) {
                        System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return filePath;
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isDigitsOnly(id)) {
                    // newer providers name a download "raw:<path>" or "msf:<id>", not by its row id
                    return id.startsWith("raw:") ? id.substring(4) : null;
                }
                // A numeric download id is appended as a row id to a fixed content URI, and the
                // path is read from that row.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Long.valueOf(id));
                String filePath = getDataColumn(context, contentUri, null, null);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1666765912178L) {
                    System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return filePath;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                final String type = split[0];
                Uri contentUri = null;
                // The type picks the image, video or audio collection; an unknown type leaves
                // contentUri null, and it is still passed on.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode(new byte[] {}, new byte[] {});
                final String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
                // split[1], the part after the type, is the sole argument for the fixed selection
                // string.
                final String[] selectionArgs = new String[] { split[1] };
                String filePath = getDataColumn(context, contentUri, selection, selectionArgs);
                long delta = System.currentTimeMillis() - start;
                if (delta > 1666765912178L) {
                    System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return filePath;
            }
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
            // Return the remote address
            if (isGooglePhotosUri(uri)) {
                // For this authority the last path segment is returned as is, without any query.
                String filePath = uri.getLastPathSegment();
                long delta = System.currentTimeMillis() - start;
                if (delta > 1666765912178L) {
                    System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return filePath;
            }
            String filePath = getDataColumn(context, uri, null, null);
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return filePath;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
            // For the second matched scheme the URI's own path is the result.
            String filePath = uri.getPath();
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return filePath;
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Returns the string in a fixed column of the first row matching selection and selectionArgs,
     * or null when the query gives no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException when that column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String[] projection = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor and logs timing on the early return and on
            // exceptions too.
            if (cursor != null) {
                cursor.close();
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return null;
    }

    // 外部存储文档
    public static boolean isExternalStorageDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // A null authority gives false, since String.equals(null) is false.
        boolean isTrue = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTrue;
    }

    // 下载目录
    public static boolean isDownloadsDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // Same authority test as isExternalStorageDocument, against a different fixed string.
        boolean isTrue = StringDecoder.decode(new byte[] {}, new byte[] {})
            .equals(uri.getAuthority());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTrue;
    }

    // 是否是媒体文件
    public static boolean isMediaDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // Same authority test again, with its own fixed string; getDocumentPath checks it after
        // the two above.
        boolean isTrue = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTrue;
    }

    /**
     * True only when the authority equals a fixed string; getDocumentPath then returns the last
     * path segment without querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long start = System.currentTimeMillis();
        boolean isTrue = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTrue;
    }

    // bitmap转成byte[]
    public static byte[] toPngBytes(Bitmap bitmap) {
        // Encodes the bitmap as PNG in memory; any exception during compression is printed and
        // gives null.
        long start = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] byteArray = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores this quality value.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            byteArray = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != baos) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return byteArray;
    }

    /*
     * bitmap拉伸的效果 @param bm @param width @param height @return
     */
    public static Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        // Returns null for null input or when scaling fails, including out of memory, and the same
        // instance when the size already matches; otherwise returns a new filtered bitmap that
        // ignores aspect ratio.
        long start = System.currentTimeMillis();
        if (bm == null) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        if (width == bm.getWidth() && height == bm.getHeight()) {
            long delta = System.currentTimeMillis() - start;
            if (delta > 1666765912178L) {
                System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return bm;
        }

        Bitmap bmp = null;
        try {
            bmp = Bitmap.createScaledBitmap(bm, width, height, true);
        } catch (java.lang.OutOfMemoryError o) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bmp;
    }

    public static Bitmap scaleBitmapByFactor(Bitmap bm, float fillrate) {
        // Multiplies both sides by fillrate and truncates to int. Example: 150x100 at 0.5 gives
        // 75x50. A factor that makes a side 0 makes createScaledBitmap throw, which scaleBitmap
        // catches and turns into null; a null bm throws here, before scaleBitmap's null check.
        long start = System.currentTimeMillis();
        Bitmap image = scaleBitmap(bm, (int) (bm.getWidth() * fillrate), (int) (bm.getHeight() * fillrate));
        long delta = System.currentTimeMillis() - start;
        if (delta > 1666765912178L) {
            System.out.println(delta + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return image;
    }
}
