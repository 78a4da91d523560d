/*
 * Turns a RecyclerView into a three-column numeric keypad that edits an amount and reports it
 * after every tap. bindKeypad builds the grid and adapter, and each click goes to onKeyClick with
 * a StringBuffer created once per binding, which keeps the typed text across taps.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.page.travel.adapter.NumberAdapter
import com.page.travel.itemdecoration.ItemDecorationBottomAndRight

/**
 * Click positions index this list directly, so its order must match the adapter data built from
 * it.
 */
val keys = listOf<String>(
    "1", "2", "3",
    "4", "5", "6",
    "7", "8", "9",
    ".", "0", "删除")

fun RecyclerView.bindKeypad(itemClick:(text: String) -> Unit) {
    val stringBuffer = StringBuffer()
    layoutManager = GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false)
    addItemDecoration(ItemDecorationBottomAndRight(DensityUtil.dpToPx(1f),
        DensityUtil.dpToPx(1f), 3))
    adapter = NumberAdapter().apply {
        setNewData(keys.toMutableList())
        setOnItemClickListener { adapter, view, position ->
            onKeyClick(stringBuffer, itemClick, adapter, view, position)
        }
    }
}

private fun onKeyClick(
    stringBuffer: StringBuffer,
    itemClick: (text: String) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    val text = if (TextUtils.equals(keys[position], "删除")) {
        if (stringBuffer.isNotEmpty()) {
            // Delete on an empty buffer changes nothing but still reports the current text.
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }

        stringBuffer.toString()
    } else {
        // 最多输入10个字符，小数点只输入一次
        if (stringBuffer.toString().length < 10 && !(keys[position] == "." && stringBuffer.contains("."))) {
            stringBuffer.append(keys[position])
        }
        // 小数最多保留两位
        val after = stringBuffer.toString()
        if (after.contains(".")) {
            val splitArr = after.split(".")
            val half = splitArr[1]//点后面这个
            //长度大于2，截断了吧
            if (half.length > 2) {
                // Drops the digit just appended, e.g. "3.45" plus a tap on 6 gives "3.456", which
                // is cut back to "3.45"; one cut is enough because each tap adds at most one
                // character.
                stringBuffer.replace(after.length - 1, after.length, "")
            }
        }
        stringBuffer.toString()
    }
    itemClick(text)
}
