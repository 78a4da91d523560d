/*
 * Shows HappinessChallengeData items in a RecyclerView, with each row showing the item's name and
 * a star. Tapping the star marks the item selected by setting isSelected to "true". The tap also
 * passes the name and true to the callback and sets the filled star as the view's background. When
 * a row is bound, an item with a non-empty isSelected shows the filled star.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R
import com.torrerix.component.data.HappinessChallengeData
import com.torrerix.component.databinding.HappinessChallengeLastItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LastStringAdapter(
    private val items: List<HappinessChallengeData>,
    private val callback: (String, Boolean) -> Unit,
) :
    RecyclerView.Adapter<LastStringAdapter.ViewHolder>() {
    class ViewHolder(private val binding: HappinessChallengeLastItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val starView: ImageView
        val textView: TextView

        init {
            starView = binding.star
            textView = binding.text
        }
    }

    fun setCollapsed(boolean: Boolean) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = HappinessChallengeLastItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Any non-empty value, not only "true", counts as selected here.
        if (item.isSelected != "") {
            holder.starView.setImageResource(R.mipmap.star_yellow_full)
        }
        holder.starView.setOnClickListener {
            // Changes the item in the list itself, so the star shows as filled the next time this
            // row is bound.
            item.isSelected = "true"
            callback.invoke(item.name, true)
            it.setBackgroundResource(R.mipmap.star_yellow_full)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.textView.text = item.name
    }
}
