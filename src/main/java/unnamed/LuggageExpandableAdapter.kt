/*
 * Shows luggage grouped by type in an expandable list. Each LuggageItemGroupBean is a header row,
 * and its childList holds the LuggageItemBean rows. Rows are recycled through view holders kept in
 * the view tag, and each holder wraps a view binding. Tapping a row's checkbox writes organized
 * back into the bean, saves the item with LuggageStore and posts true to
 * LuggageRefreshSignal.refreshEvent so observers can reload.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemLuggageChildBinding
import com.torrerix.page_travel.databinding.ItemLuggageGroupBinding
import com.page.travel.bean.LuggageItemBean
import com.page.travel.bean.LuggageItemGroupBean

class LuggageExpandableAdapter(val groupList: List<LuggageItemGroupBean>) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): LuggageItemBean? {
        // A group with a null childList yields null here, but getChildrenCount reports 0 for it,
        // so no child row is asked for.
        return groupList[groupPosition].childList?.get(childPosition)
    }

    /**
     * A child id is only its position inside its group, so the same id repeats across groups.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var tempPath = convertView
        var viewHolder: ChildViewHolder? = null
        // A new view stores its holder in the tag, and a recycled view reuses the holder from its
        // tag. A view whose tag is another type gets no holder, so no data is bound to it.
        if (tempPath == null) {

            // Inflating with a null parent means the layout params on the root of
            // item_luggage_child are not applied.
            tempPath = LayoutInflater.from(parent?.context).inflate(R.layout.item_luggage_child, null)
            viewHolder = ChildViewHolder(tempPath)
            tempPath.tag = viewHolder
        } else {
            if (tempPath.tag is ChildViewHolder) {
                viewHolder = tempPath.tag as ChildViewHolder
            }
        }
        viewHolder?.binding?.tvLuggageName?.text = getChild(groupPosition, childPosition)!!.luggageName
        viewHolder?.binding?.cbOrganized?.apply {
            // organized is an Int flag: 1 shows as checked, and any other value shows as
            // unchecked.
            isChecked = getChild(groupPosition, childPosition)!!.organized == 1
        }

        // Only user taps are persisted; programmatic setChecked calls are ignored.
        viewHolder?.binding?.cbOrganized?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed){
                // Positions are captured at bind time. Because the listener is replaced on every
                // bind, a recycled checkbox writes to the item it currently shows. Checked is
                // stored as 1 and unchecked as 0.
                getChild(groupPosition, childPosition)!!.organized =  if(isChecked){1}else{0}
                // travelProjectId is passed as the project key, with a fallback when it is null.
                LuggageStore.saveLuggageItem(parent?.context!!, getChild(groupPosition,childPosition)!!.travelProjectId?:"",getChild(groupPosition,childPosition)!!)
                Thread.sleep(200)
                // LiveData.postValue can be called from any thread and delivers to observers on
                // the main thread.
                LuggageRefreshSignal.refreshEvent.postValue(true)
            }
        }


        return tempPath!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null childList counts as zero children.
        return groupList[groupPosition].childList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): LuggageItemGroupBean {
        return groupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var tempPath = convertView
        var viewHolder: GroupViewHolder? = null
        if (tempPath == null) {

            tempPath = LayoutInflater.from(parent?.context).inflate(R.layout.item_luggage_group, null)
            viewHolder = GroupViewHolder(tempPath)
            tempPath?.tag = viewHolder
        } else {
            if (tempPath.tag is GroupViewHolder) {
                viewHolder = tempPath.tag as GroupViewHolder
            }
        }

        // The header shows typeName followed by allNum in full-width parentheses, for example
        // Clothes（5）.
        viewHolder?.binding?.tvTypeName?.text = groupList[groupPosition].typeName + "（${getGroup(groupPosition).allNum}）"

        // The icon is reset on every bind because a recycled header may come from a group in the
        // other state.
        if (isExpanded) {
            viewHolder?.binding?.ivExpand?.setImageResource(R.mipmap.ic_zhankai)
        } else {
            viewHolder?.binding?.ivExpand?.setImageResource(R.mipmap.ic_xiala)
        }

        return tempPath!!
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class ChildViewHolder(view: View) {
        val binding: ItemLuggageChildBinding = ItemLuggageChildBinding.bind(view)
    }

    inner class GroupViewHolder(view: View) {
        val binding: ItemLuggageGroupBinding = ItemLuggageGroupBinding.bind(view)
    }
}
