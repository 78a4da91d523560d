/*
 * Click listener that forwards each click to AddLuggageActivity.handleLuggageClick, together with
 * the activity, selection reference, six lists and option array captured at construction.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

// 定义一个点击监听器类，实现 View.OnClickListener 接口
class AddLuggageClickListener(
    val activity: com.page.travel.activity.AddLuggageActivity,
    val selectionRef: Ref.ObjectRef<*>,
    val list1: List<*>,
    val list2: List<*>,
    val list3: List<*>,
    val list4: List<*>,
    val list5: List<*>,
    val list6: List<*>,
    val options: Array<String>
) : View.OnClickListener {
    /**
     * The clicked view is passed last; every other argument is the value fixed when the listener
     * was created.
     */
    override fun onClick(view: View) {
        // 调用 com.page.travel.activity.AddLuggageActivity 中的方法处理点击事件，传递必要的参数
        com.page.travel.activity.AddLuggageActivity.handleLuggageClick(activity, selectionRef, list1, list2, list3, list4, list5, list6, options, view)
    }
}
