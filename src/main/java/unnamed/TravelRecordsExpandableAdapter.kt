/*
 * Adapter for an expandable list of travel records grouped by GroupBean, where each group row
 * shows a time and a money total and each child row shows one record with its icon and a delete
 * action. Views are recycled through view holders stored in each view's tag, and each holder wraps
 * a view binding. Child data comes from each group's nullable childList, which is treated as empty
 * when null. Clicking a child on API 24 or later deletes the record through TravelSyncHelper,
 * waits a second and then posts true to LuggageRefreshSignal.refreshEvent.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemChildBinding
import com.torrerix.page_travel.databinding.ItemGroupBinding
import com.page.travel.bean.ChildBean
import com.page.travel.bean.GroupBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TravelRecordsExpandableAdapter(//分组数据集合
    private val groupList: List<GroupBean>
) : BaseExpandableListAdapter() {

    fun getGroups(): List<GroupBean> {
        return groupList
    }

    /**
     * 获取子View的数量
     *
     * @param groupPosition 分组编号
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        // A null childList counts as zero children, so the group row still shows but has no rows
        // to expand.
        return groupList[groupPosition].childList?.size ?: 0
    }

    /**
     * 获取分组数量
     */
    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * 获取父View对象
     *
     * @param groupPosition   分组编号
     * @param isExpanded      是否展开
     * @param convertView     分组listview的convertView可能为空，需要在getGroupView（）中创建
     * @param parent          ExpandableListView
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val vh: GroupViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent?.context).inflate(R.layout.item_group, parent, false)
            vh = GroupViewHolder(convertView)
            convertView.tag = vh
        } else {
            // A recycled view reuses the holder stored in its tag, which avoids binding the view
            // again.
            vh = convertView.tag as GroupViewHolder
        }
        vh.binding.titleView.text = groupList[groupPosition].time
        // A null money field falls back to 0.0 before it is formatted with 2 as the second
        // argument.
        vh.binding.moneyView.text = "¥" + NumberUtil.formatDecimal(
            groupList[groupPosition].money?.toDouble() ?: 0.0, 2
        )
        // The arrow sits at 0 degrees while expanded and at 180 while collapsed; arrowView is
        // nullable in the binding, so a layout without it skips the rotation.
        if (isExpanded) {
            vh.binding.arrowView?.rotation = 0f
        } else {
            vh.binding.arrowView?.rotation = 180f
        }
        return convertView!!
    }

    /**
     * 获取组数据实体
     */
    override fun getGroup(groupPosition: Int): GroupBean {
        return groupList[groupPosition]
    }

    /**
     * 获取子View的实体类对象
     *
     * @param groupPosition 分组编号
     * @param childPosition 子项编号
     */
    override fun getChild(groupPosition: Int, childPosition: Int): ChildBean {
        // A null childList yields a new empty ChildBean instead of throwing, but an out-of-range
        // index on a non-null list still throws.
        return groupList[groupPosition].childList?.get(childPosition) ?: ChildBean()
    }

    /**
     * 获取分组ID
     *
     * @param groupPosition
     */
    override fun getGroupId(groupPosition: Int): Long {
        // The ids are the positions themselves, so with hasStableIds true the ids follow position,
        // not content.
        return groupPosition.toLong()
    }

    /**
     * 获取子View对象ID
     *
     * @param groupPosition 分组编号
     * @param childPosition 子项编号
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Only childPosition is used, so child ids repeat across groups.
        return childPosition.toLong()
    }

    /**
     * 是否具有稳定Id
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * 获取子View对象
     *
     * @param groupPosition 分组编号
     * @param childPosition 子项编号
     * @param isLastChild    是否是最后一个子元素
     * @param convertView   子View对象可能为空，需要在getChildView（）中创建
     * @param parent        ExpandableListView
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val vh: ChildViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent?.context).inflate(R.layout.item_child, parent, false)
            vh = ChildViewHolder(convertView)
            convertView.tag = vh
        } else {
            vh = convertView.tag as ChildViewHolder
        }
        val child = groupList[groupPosition].childList?.get(childPosition)
        // Text, icon and the click listener are set only when the list yields a child.
        if (child != null) {
            vh.binding.titleView.text =
                if (TextUtils.isEmpty(child?.recordRemark)) child?.name else child?.recordRemark
            vh.binding.moneyView.text = "¥" + NumberUtil.formatDecimal(child?.money?.toDouble() ?: 0.0, 2)
            vh.binding.iconView.setImageResource(child?.iconId ?: 0)
            vh.binding.clickView.setOnClickListener { v: View? ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A missing project id or record id is passed as an empty string.
                    TravelSyncHelper.delete(parent?.context!!, child?.travelProjectId ?: "", child?.recordId ?: "")
                    Thread.sleep(1000)
                    // Posting true tells the observers of refreshEvent to reload after the delete.
                    LuggageRefreshSignal.refreshEvent.postValue(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        return convertView!!
    }

    /**
     * 子View是否可以选中
     *
     * @param groupPosition 分组编号
     * @param childPosition 子项编号
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class GroupViewHolder(itemView: View) {
        val binding: ItemGroupBinding = ItemGroupBinding.bind(itemView)
    }

    inner class ChildViewHolder(itemView: View) {
        val binding: ItemChildBinding = ItemChildBinding.bind(itemView)
    }
}
