/*
 * Declares a generic contract that pairs a type check on arbitrary items with typed view-holder
 * creation and binding.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemViewDelegate<D, VH : RecyclerView.ViewHolder> {
    fun getLayoutId(): Int
    fun matches(item: Any): Boolean
    fun bind(holder: VH, item: D, position: Int, context: Context)
    fun onCreateViewHolder(parent: ViewGroup): VH
}
