/*
 * Android image helpers that decode image files at a reduced power-of-two sample size and correct
 * them by their EXIF rotation, resolve content and document URIs to file-system paths through
 * ContentResolver queries, build scaled, cropped, rounded-corner or layered bitmaps, and draw
 * bitmaps or nine-patches into a rectangle of a Canvas by tiling, stretching, fit-center or
 * center-crop placement. All members are static and no mutable state is shared; the only fields
 * are constants. decodeBitmapWithRotation chains readPictureDegree, decodeSampledBitmap and
 * rotateBitmap, while getRealPathFromUri delegates to getPathFromUri, which picks a branch with
 * the authority checks and reads the path through getDataColumn. drawDrawableWithMode routes a
 * BitmapDrawable to the draw helpers by its MODE_ value, and every draw helper that saves canvas
 * state restores it before returning.
 */
package unnamed;

import android.annotation.TargetApi;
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
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * Log tag used by resizeBitmap when it has no input or scaling fails.
     */
    private static final String TAG = StringCipherUtil.encode("");

    /**
     * Mode values understood by drawDrawableWithMode; any other value draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_CENTER = 2;

    /**
     * 压缩bitmap成png byte数组
     *
     * @param bitmap 位图
     * @return 失败返回null, 成功返回正确的byte[]
     */
    public static byte[] compressToPng(Bitmap bitmap) {
        long time = System.currentTimeMillis();
        byte[] data = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output; a null
            // bitmap throws here and is caught below, leaving the result null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            data = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
        }
        return data;
    }

    /**
     * 平铺 bitmap
     *
     * @param canvas 画布
     * @param bitmap 位图
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param paint  画笔
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        // Tiling only makes sense when at least one whole tile fits; if the bitmap is wider or
        // taller than the target, it is stretched to the target instead.
        if (bitmap.getWidth() > (right - left) || bitmap.getHeight() > (bottom - top)) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            // The rectangle starts at 0,0 because the canvas is translated to left, top below,
            // which also makes the shader's repeat grid begin exactly at the target's corner
            // instead of at the canvas origin.
            final Rect srcRect = new Rect(0, 0, right - left, bottom - top);
            final Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's paint is borrowed, so its shader is saved here and put back after
            // drawing, leaving the paint as it was passed in.
            final Shader oldShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawRect(srcRect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 合并两个背景 Drawable
     *
     * @param bottom Drawable
     * @param top    Drawable
     * @return Drawable
     */
    public static Drawable mergeDrawables(Context context, Drawable bottom, Drawable top) {
        long time = System.currentTimeMillis();

        // The result bitmap takes the bottom drawable's intrinsic size; a drawable without an
        // intrinsic size reports -1, and createBitmap then throws for the non-positive dimensions.
        int h1 = bottom.getIntrinsicHeight();
        int w1 = bottom.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        int h2 = top.getIntrinsicHeight();
        int w2 = top.getIntrinsicWidth();

        // Both drawables are drawn from the origin at their own intrinsic sizes, top over bottom;
        // any part of top larger than bottom is clipped by the bitmap edge. setBounds changes the
        // passed drawables, which callers that share them will see.
        bottom.setBounds(0, 0, w1, h1);
        bottom.draw(canvas);
        top.setBounds(0, 0, w2, h2);
        top.draw(canvas);

        // Setting the target density from the context's display metrics lets the drawable report
        // its size scaled for the current screen rather than the default density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return bitmapDrawable;
    }

    /**
     * 实例化要求宽高的位图
     *
     * @param filePath  文件路径
     * @param reqWidth  要求宽高
     * @param reqHeight 要求宽高
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        long time = System.currentTimeMillis();
        Bitmap bm = null;

        try {
            File file = new File(filePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions into outWidth and outHeight without
            // allocating pixels; the stream opened here is separate from the one used for the real
            // decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            // Doubles the sample size while halving once more would still leave both sides at or
            // above the request. Example: 4000x3000 with request 1000x750 goes 1 to 2 (2000x1500)
            // to 4 (1000x750), and stops because 500 is below 1000, so the decode yields about
            // 1000x750.
            int inSampleSize = 1;
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // A fresh Options object clears inJustDecodeBounds so the second pass decodes pixels;
            // BitmapFactory treats inSampleSize as a power of two, which the loop above always
            // produces.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            bm = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return null;
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return bm;
    }

    /**
     * 获取图片地址
     *
     * @param context 上下文
     * @param uri     Uri
     * @return 获取失败null
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        long time = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String path = null;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix and a remainder; split[1] is read
                // later, so an id without the separator throws ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringCipherUtil.encode(""));
                final String type = split[0];
                // If the type prefix does not match, no path is built here and the method falls
                // through to the final return with path still null.
                if (StringCipherUtil.encode("").equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + StringCipherUtil.encode("") + split[1];
                    long costTime = System.currentTimeMillis() - time;
                    if (costTime > 1756375972645L) {
                        System.out.println(costTime + "");
                    }
                    return path;
                }
            } else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The whole document id is parsed as a long and appended to a fixed content URI; a
                // non-numeric id throws NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringCipherUtil.encode("")), Long.valueOf(id));
                path = getDataColumn(context, contentUri, null, null);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1756375972645L) {
                    System.out.println(costTime + "");
                }
                return path;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipherUtil.encode(""));
                final String type = split[0];
                Uri contentUri = null;
                // The type prefix chooses the images, video or audio MediaStore table; the
                // remainder of the id becomes the single argument of the selection.
                if (StringCipherUtil.encode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipherUtil.encode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipherUtil.encode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringCipherUtil.encode("");
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                path = getDataColumn(context, contentUri, selection, selectionArgs);
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1756375972645L) {
                    System.out.println(costTime + "");
                }
                return path;
            }
        } else if (StringCipherUtil.encode("").equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri)) {
                path = uri.getLastPathSegment();
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1756375972645L) {
                    System.out.println(costTime + "");
                }
                return path;
            }
            path = getDataColumn(context, uri, null, null);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return path;
        } else if (StringCipherUtil.encode("").equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return path;
        }

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        // Reached for document URIs that match no known authority or type, and for schemes that
        // match neither check, so the result is null.
        return path;
    }

    /**
     * 旋转Bitmap
     *
     * @param angle  角度
     * @param bitmap Bitmap
     * @return 旋转之后的Bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        long time = System.currentTimeMillis();
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotation is about the origin; createBitmap fits the result to the rotated bounds, so 90
        // or 270 degrees swaps width and height, and filtering smooths the resampled pixels. The
        // input bitmap is not recycled here.
        matrix.postRotate(angle);

        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return resizedBitmap;
    }

    /**
     * get the real imagePath
     *
     * @param imageUri
     * @return String
     */
    public static String getRealPathFromUri(Context context, Uri imageUri) {
        long time = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // On KitKat and later all resolution goes through getPathFromUri; the code below runs only
        // on older versions.
        if (isKitKat) {
            String path = getPathFromUri(context, imageUri);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return path;
        }
        if (imageUri != null) {
            String uriString = imageUri.toString();
            // Drops the first ten characters of the URI string before comparing the rest with a
            // prefix; a URI string shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            uriString = uriString.substring(10, uriString.length());
            if (uriString.startsWith(StringCipherUtil.encode(""))) {
                long costTime = System.currentTimeMillis() - time;
                if (costTime > 1756375972645L) {
                    System.out.println(costTime + "");
                }
                return null;
            }
        }
        String imagePath = null;
        String[] filePathColumn = {StringCipherUtil.encode("")};
        // Queries the single column named by filePathColumn and reads it from the first row; a
        // null cursor leaves the result null.
        Cursor cursor = context.getContentResolver().query(imageUri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(filePathColumn[0]);
            imagePath = cursor.getString(column_index);
            cursor.close();
        }
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return imagePath;
    }

    /**
     * 等比缩放并居中裁剪到目标 width height
     *
     * @param bm     Bitmap
     * @param width  int
     * @param height int
     * @return 调整尺寸后的bitmap
     */
    public static Bitmap scaleAndCropCenter(Bitmap bm, int width, int height) {
        long time = System.currentTimeMillis();
        // Null input is returned unchanged, so callers can pass the result of a failed decode
        // straight through.
        if (bm == null) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return bm;
        }

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();

        // Same size needs no work, and the very same instance comes back.
        if (bmWidth == width && bmHeight == height) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return bm;
        }

        Matrix matrix = new Matrix();

        // Starts by scaling to the target height, then switches to the width ratio if that would
        // leave the width short, so the scaled image covers the target in both directions with one
        // side overflowing.
        float scaleY = (float) height / (float) bmHeight;
        float scale = scaleY;

        if (bmWidth * scale < width) {
            scale = (float) width / (float) bmWidth;
        }

        matrix.postScale(scale, scale);

        // Overflow of the scaled image past the target in pixels. Example: 400x300 to 200x200
        // gives scale 0.667, scaled 267x200, deltaX about 66.7 and deltaY 0.
        float deltaX = bmWidth * scale - width;
        float deltaY = bmHeight * scale - height;

        // 是否需要裁剪
        if (deltaX > 0 || deltaY > 0) {
            // Scales the whole bitmap first, then cuts the centered target-sized window out of
            // that scaled copy.
            Bitmap scaleBm = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);
            int newOriginX = 0;
            if (deltaX > 0) {
                // The cast happens before the division, so 66.7 becomes 66 and then 33; the crop
                // in the example starts at x 33, y 0.
                newOriginX = (int) deltaX / 2;
            }
            int newOriginY = 0;
            if (deltaY > 0) {
                newOriginY = (int) deltaY / 2;
            }
            // width and height must fit inside scaleBm from this origin, which holds because the
            // scale was chosen so that the scaled size is at least the target.
            Bitmap newScaleBMP = Bitmap.createBitmap(scaleBm, newOriginX, newOriginY, width, height);
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return newScaleBMP;
        }

        // Reached when neither side overflows, so the scaled bitmap already has the target size.
        Bitmap newScaleBMP = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return newScaleBMP;
    }

    /**
     * 裁剪 拉伸圆角Bitmap 【复杂】
     *
     * @param bitmap    原始图
     * @param roundPx   圆角
     * @param newWidth  新尺寸
     * @param newHeight 新尺寸
     * @return Bitmap
     */
    public static Bitmap resizeRoundedBitmap(Bitmap bitmap, float roundPx, int newWidth, int newHeight) {
        long time = System.currentTimeMillis();

        if (bitmap == null) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return bitmap;
        }

        //裁剪图片部分
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        Rect r = new Rect(0, 0, bmWidth, bmHeight);

        // Here the crop is computed in the original bitmap's coordinates as a source rectangle,
        // instead of producing a scaled copy as scaleAndCropCenter does.
        if (bmWidth != newWidth || bmHeight != newHeight) {
            // Same cover-the-target rule as scaleAndCropCenter: use the height ratio unless it
            // leaves the width short, then use the width ratio.
            float scale = (float) newHeight / (float) bmHeight;

            if (bmWidth * scale < newWidth) {
                scale = (float) newWidth / (float) bmWidth;
            }

            if (bmWidth * scale - newWidth > 0 || bmHeight * scale - newHeight > 0) {
                // 在原图坐标系中需要裁掉的宽高
                float deltaX = bmWidth - newWidth / scale;
                int newLeft;
                if (deltaX > 0) {
                    newLeft = (int) deltaX / 2;
                } else {
                    newLeft = 0;
                }

                float deltaY = bmHeight - newHeight / scale;
                int newTop;
                if (deltaY > 0) {
                    newTop = (int) deltaY / 2;
                } else {
                    newTop = 0;
                }
                // The rectangle is trimmed equally on both sides, keeping the crop centered in the
                // original image.
                r.set(newLeft, newTop,
                        bmWidth - newLeft,
                        bmHeight - newTop);
            }
        }

        //圆角图片部分
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());

        final RectF rectF = new RectF(dstRect);

        paint.setAntiAlias(true);
        // The output starts fully transparent, then an opaque rounded rectangle covering it marks
        // where pixels may appear; only its alpha matters for the next step.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source bitmap only where the rounded rectangle was drawn, so pixels
        // outside the rounded corners stay transparent; drawBitmap also scales the source
        // rectangle into the full output size.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, r, dstRect, paint);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return output;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the authority of documents with a numeric id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long time = System.currentTimeMillis();

        // A null authority gives false, because String.equals returns false for null.
        boolean isDoc =  StringCipherUtil.encode("").equals(uri.getAuthority());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return isDoc;
    }

    /**
     * 获取圆角图片
     *
     * @param bitmap 要处理的图片
     * @param roundPx  float
     * @return 圆角的图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        long time = System.currentTimeMillis();

        if (bitmap == null) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return null;
        }
        // The output has the input's size; unlike resizeRoundedBitmap, there is no scaling or
        // cropping here.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // Same masking as resizeRoundedBitmap: the bitmap is drawn one to one through SRC_IN so
        // only the rounded-rectangle area keeps its pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return output;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return 图片的旋转角度
     */
    public static int readPictureDegree(String path) {
        long time = System.currentTimeMillis();
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // An image without the attribute defaults to ORIENTATION_NORMAL and so maps to 0
            // degrees.
            int orientation = exifInterface.getAttributeInt(StringCipherUtil.encode(""),
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped; flip and transpose orientations, and an
            // IOException while reading the file, all leave the result 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The resulting angle is logged through LogHelper on each call, including when it is 0.
        LogHelper.logError(StringCipherUtil.encode(""), StringCipherUtil.encode("") + degree);
        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return degree;
    }

    /**
     * 获取数据文件
     *
     * @param context       上下文
     * @param uri           Uri
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @return String
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long time = System.currentTimeMillis();
        Cursor cursor = null;
        // The projection holds just this one column, so the cursor has at most that column to
        // read.
        final String column = StringCipherUtil.encode("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // An absent cursor or one with no rows leads to the null return at the end; only the
            // first row is read when several match.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's cursor lacks the column; query
                // exceptions also propagate to the caller.
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor on every path, including after the return inside
            // the try.
            if (cursor != null) {
                cursor.close();
            }
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
        }
        return null;
    }

    /**
     * 解码图片并算角度
     *
     * @param imagePath 图片路径
     * @param reqWidth  宽
     * @param reqHeight 高
     * @return Bitmap
     */
    public static Bitmap decodeBitmapWithRotation(String imagePath, int reqWidth, int reqHeight) {
        long time = System.currentTimeMillis();
        Bitmap bitmap = null;

        try {
            // The angle is read from the file before decoding; sampling uses the stored, unrotated
            // dimensions, so for a 90 degree image reqWidth is compared with the stored width,
            // which ends up as the displayed height.
            int angle = readPictureDegree(imagePath);
            bitmap = decodeSampledBitmap(imagePath, reqWidth, reqHeight);

            // 如果需要旋转角度
            if (angle != 0) {
                // If decoding failed and the angle is not 0, rotateBitmap throws on the null
                // bitmap; that is caught below and the method returns null.
                bitmap = rotateBitmap(angle, bitmap);
            }
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    /**
     * 拉伸图片
     * 按自适应拉伸
     * @param canvas 画布
     * @param bitmap 位图
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param paint  画笔
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        // Independent X and Y factors let the aspect ratio change. Example: a 100x50 bitmap into a
        // 200x200 area scales by 2 horizontally and 4 vertically.
        final float scaleX = (float) (right - left) / (float) bitmap.getWidth();
        final float scaleY = (float) (bottom - top) / (float) bitmap.getHeight();

        canvas.save();
        canvas.translate(left, top);
        // Translate first, then scale, so the bitmap's origin lands at left, top and only its size
        // is multiplied.
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the authority of external storage documents.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long time = System.currentTimeMillis();

        boolean isDoc =  StringCipherUtil.encode("").equals(uri.getAuthority());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return isDoc;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the authority whose path is its last path segment.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long time = System.currentTimeMillis();

        boolean isDoc =  StringCipherUtil.encode("").equals(uri.getAuthority());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return isDoc;
    }

    /**
     * 按比例缩放Bitmap
     *
     * @param bitmap bitmap
     * @param ratio  要缩放的比例
     * @return 缩放之后的比例
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        long time = System.currentTimeMillis();

        // The products are truncated. Example: 101x51 with ratio 0.5 becomes 50x25; a size of 0
        // fails inside resizeBitmap's scaling, whose catch blocks make it return null.
        int newWidth = (int) (bitmap.getWidth() * ratio);
        int newHeight = (int) (bitmap.getHeight() * ratio);
        Bitmap newBitmap = resizeBitmap(bitmap, newWidth, newHeight);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return newBitmap;
    }

    /**
     * 拉伸图片
     * 等比缩放填满目标区域并居中，超出目标区域的部分裁剪掉
     *
     * @param canvas 画布
     * @param bitmap 位图
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param paint  画笔
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        if (bitmap == null) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return;
        }

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int destWidth = right - left;
        int destHeight = bottom - top;

        canvas.save();
        // The clip limits drawing to the target, so the overflowing part of the scaled bitmap is
        // cut off, and restore removes the clip again.
        canvas.clipRect(left, top, right, bottom);

        // dst.width * src.height < dst.height * src.width
        if (destWidth * sourceHeight < destHeight * sourceWidth) {
            final float scale = (float) destHeight / (float) sourceHeight;
            // The offset is negative on the overflowing axis, centering the excess. Example: a
            // 100x100 bitmap in a 200x100 target takes the width branch with scale 2, giving
            // 200x200 drawn at top - 50.
            canvas.translate(left + (destWidth - (int) (sourceWidth * scale)) / 2, top + (destHeight - (int) (sourceHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float) destWidth / (float) sourceWidth;
            canvas.translate(left + (destWidth - (int) (sourceWidth * scale)) / 2, top + (destHeight - (int) (sourceHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    public static void setScaleTranslateMatrix(Matrix matrix, int sourceWidth, int sourceHeight,
                                               int destX, int destY, int destWidth, int destHeight) {
        long time = System.currentTimeMillis();

        float heightScale, widthScale;
        // Each scale is 1.01 times the ratio of the destination extent minus its offset to the
        // source size. Example: destX 10, destWidth 210 and sourceWidth 100 give 200 * 1.01 / 100
        // = 2.02.
        widthScale = (float) ((destWidth - destX) * 1.01 / sourceWidth);

        heightScale = (float) ((destHeight - destY) * 1.01 / sourceHeight);

        matrix.setTranslate(destX, destY);

        // preScale after setTranslate makes the matrix scale points first and translate them
        // afterwards, so the scaled source starts at destX, destY.
        matrix.preScale(widthScale, heightScale);

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 调整尺寸 目标 width height (在违背Bitmap比例的情况下该方法有区域变形或缩小, 但无叠加)
     *
     * @param bitmap 位图
     * @param width  int
     * @param height int
     * @return 调整尺寸后的bitmap
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        long time = System.currentTimeMillis();
        Bitmap scaleBitmap = null;
        // A null input is logged and returns null instead of throwing.
        if (bitmap == null) {
            Log.i(TAG, StringCipherUtil.encode(""));
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return null;
        }

        // An unchanged size returns the same instance, so callers must not recycle the input while
        // still using this result.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long costTime = System.currentTimeMillis() - time;
            if (costTime > 1756375972645L) {
                System.out.println(costTime + "");
            }
            return bitmap;
        }

        try {
            // Filtering smooths the scaled pixels; the aspect ratio is not kept, so mismatched
            // proportions distort the image.
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError oom) {
            Log.i(TAG, StringCipherUtil.encode(""));
        } catch (Exception e) {
            Log.i(TAG, StringCipherUtil.encode(""));
        }

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return scaleBitmap;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the authority of media documents.
     */
    public static boolean isMediaDocument(Uri uri) {
        long time = System.currentTimeMillis();

        boolean isDoc =  StringCipherUtil.encode("").equals(uri.getAuthority());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return isDoc;
    }

    /**
     * 如果bitmap尺寸不大于目标区域尺寸 则按原尺寸居中显示
     * 否则等比缩小到能完整放进目标区域 并居中显示
     *
     * @param canvas 画布
     * @param bitmap 位图
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param paint  画笔
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        // The bitmap must be non-null here; there is no null check as in drawBitmapCenterCrop.
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        int destWidth = right - left;
        int destHeight = bottom - top;

        canvas.save();

        // A bitmap that fits is only centered at its native size and never enlarged.
        if (sourceWidth <= destWidth && sourceHeight <= destHeight) {
            canvas.translate(left + (destWidth - sourceWidth) / 2, top + (destHeight - sourceHeight) / 2);
        } else {
            // True when the target is relatively wider than the bitmap, so the height limits the
            // scale and the width gets side margins.
            if (destWidth * sourceHeight > destHeight * sourceWidth) {
                final float scale = (float) destHeight / (float) sourceHeight;
                // Example: a 400x400 bitmap in a 200x100 target uses scale 0.25, becomes 100x100
                // and is drawn at left + 50, top; no clip is needed because the whole image fits.
                canvas.translate(left + (destWidth - (int) (sourceWidth * scale)) / 2, top + (destHeight - (int) (sourceHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                final float scale = (float) destWidth / (float) sourceWidth;
                canvas.translate(left + (destWidth - (int) (sourceWidth * scale)) / 2, top + (destHeight - (int) (sourceHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 绘制 Drawable 根据尺寸和 Drawable类型 [可能有 Bitmap 和 NinePatch图片]
     *
     * @param drawable   Drawable
     * @param mode       mode : tiled stretched fitcenter
     * @param left       left
     * @param top        top
     * @param right      right
     * @param bottom     bottom
     * @param paint      paint
     * @param canvas     canvas
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long time = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Missing or recycled bitmaps are skipped, since drawing a recycled bitmap would
            // throw.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_FIT_CENTER:
                        drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and is stretched into the bounds by its own patch rules;
            // drawables of any other type are not drawn.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 添加右上角水印
     *
     * @param context    上下文
     * @param bottom     背景
     * @param watermark 右上角水印
     * @return Drawable
     */
    public static Drawable addCornerWatermark(Context context, Drawable bottom, Drawable watermark) {
        long time = System.currentTimeMillis();

        // As in mergeDrawables, the result takes the background's intrinsic size, and the passed
        // drawables keep the bounds set here.
        int h1 = bottom.getIntrinsicHeight();
        int w1 = bottom.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        int h2 = watermark.getIntrinsicHeight();
        int w2 = watermark.getIntrinsicWidth();

        bottom.setBounds(0, 0, w1, h1);
        bottom.draw(canvas);

        canvas.save();
        // Places the watermark's top-left so its right edge sits 5 dp, converted by DensityUtil,
        // from the right edge and its top 5 dp down. Example: background width 300, watermark
        // width 50 and an inset of 10 px put it at x 240.
        canvas.translate(w1 - w2 - DensityUtil.dpToPx(5.0F), DensityUtil.dpToPx(5.0F));

        watermark.setBounds(0, 0, w2, h2);
        watermark.draw(canvas);

        canvas.restore();

        // The merged bitmap is wrapped with the screen's density so its reported size matches the
        // display.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        long costTime = System.currentTimeMillis() - time;
        if (costTime > 1756375972645L) {
            System.out.println(costTime + "");
        }
        return bitmapDrawable;
    }
}
