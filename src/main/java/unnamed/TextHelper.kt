/*
 * Stateless UI and asset helpers: a title with a bold lead-in, typed loading of a JSON asset
 * through Gson, and small string builders around cipher results.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object TextHelper {

    fun buildBoldTitle(
        text: String,
        boldText: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        /*
        *  粗体的部分
        * */
        builder.append(boldText)
        // The span is set before the regular text is appended, so it covers only boldText, e.g.
        // "Hi" + " there" bolds range 0..2; exclusive flags keep later appends unbolded.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        /*
        *  常规的部分
        * */
        builder.append(text)

        return builder
    }

    fun <T> loadJsonAsset(
        context: Context,
        fileName: String,
        clazz: Class<T>
    ): T {
        // Reads the whole asset into memory; use closes the reader, and a missing file makes open
        // throw.
        val jsonString = BufferedReader(InputStreamReader(context.assets.open(fileName))).use { it.readText() }

        // 将JSON数据转换为指定类型的对象
        val gson = Gson()
        val type = TypeToken.get(clazz).type
        return gson.fromJson<T>(jsonString, type);
    }

    fun surround(s: String) = identity(StringCipherUtil.cipher("")) + StringCipherUtil.cipher("")

    fun identity(s: String) = "" + s + ""

    fun surroundAlt(s: String) = identity(StringCipherUtil.cipher("")) + StringCipherUtil.cipher("")

    fun surroundAgain(s: String) = identity(StringCipherUtil.cipher("")) + StringCipherUtil.cipher("")

    fun prefix(s: String) = StringCipherUtil.cipher("") + s
}
