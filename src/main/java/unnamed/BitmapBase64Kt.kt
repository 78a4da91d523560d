/*
 * Turns a Bitmap into a Base64 string by compressing it into an in-memory byte stream and encoding
 * those bytes. The JPEG and scaled variants both end in encodeToBase64. The scaled variant first
 * shrinks the bitmap to fit a bounding box while keeping its aspect ratio, and recycles only the
 * temporary copy it made.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.min

/**
 * 把bitmap转成Base64的String
 *
 * @param format 格式
 * @param quality 质量
 * @param flags 添加flag
 */
inline fun Bitmap.encodeToBase64(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
    flags: Int = Base64.DEFAULT
): String {
    // use closes the stream after the block, and the block's last expression becomes the returned
    // string.
    return ByteArrayOutputStream().use { byteArrayOutputStream ->

        compress(format, quality, byteArrayOutputStream)

        val byteArray = byteArrayOutputStream.toByteArray()

        Base64.encodeToString(byteArray, flags)
    }
}

/**
 * 将Bitmap转为Base64的 jpeg
 *
 * @param quality 质量 default 80
 * @return base64串
 */
inline fun Bitmap.toJpegBase64(quality: Int = 80, flags: Int = Base64.DEFAULT): String {
    return encodeToBase64(Bitmap.CompressFormat.JPEG, quality, flags)
}

/**
 * 将图片按指定大小压缩
 *
 * @param maxWidth 最大宽度
 * @param maxHeight 最大高度
 * @param format 格式
 * @param quality 质量
 * @return Base64串
 */
inline fun Bitmap.encodeScaledToBase64(
    maxWidth: Int = 1024,
    maxHeight: Int = 1024,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
    quality: Int = 80,
    flags: Int = Base64.DEFAULT
): String {
    val scaledBitmap = if (width <= maxWidth && height <= maxHeight) {
        this
    } else {
        val scaleWidth = maxWidth.toFloat() / width
        val scaleHeight = maxHeight.toFloat() / height
        // The smaller ratio makes both sides fit the box. For example, 2048x1024 in a 1024x1024
        // box gives ratios 0.5 and 1.0, so 0.5 is used and the result is 1024x512.
        val scaleValue = min(scaleWidth, scaleHeight)
        Bitmap.createScaledBitmap(
            this, (width * scaleValue).toInt(), (height * scaleValue).toInt(),
            true
        )
    }

    // Only the copy created here is recycled, so the caller's bitmap stays usable, and finally
    // frees the copy even if encoding throws.
    return if (scaledBitmap !== this) {
        try {
            scaledBitmap.encodeToBase64(format, quality, flags)
        } finally {
            scaledBitmap.recycle()
        }
    } else {
        encodeToBase64(format, quality, flags)
    }
}
