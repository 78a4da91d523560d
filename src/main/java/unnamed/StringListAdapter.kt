/*
 * Shows a list of strings in a RecyclerView, one row per element, each built from the
 * StringlistitemBinding view binding. onBindViewHolder passes the string at a position to
 * ViewHolder.bind, which sets it as the row's text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.databinding.StringlistitemBinding

class StringListAdapter(private val itemList: List<String>) : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row root gets layout params, while false leaves attaching
        // the row to RecyclerView.
        val binding = StringlistitemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    class ViewHolder(private val binding: StringlistitemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.itemText.text = item
        }
    }
}
