package unnamed

import android.content.Context
import android.text.TextUtils
import com.page.travel.bean.ChildBean

/** The spending records of a travel project, kept as one JSON list in the same store as its days and luggage. */
object TravelSyncHelper {
    private val recordSuffix = StringCipherUtil.encode("")

    /** Removes the record [recordId] from the project's stored records; nothing is written when none are stored. */
    fun delete(context: Context, travelProjectId: String, recordId: String) {
        val key = travelProjectId + "_" + recordSuffix
        val value = MmkvRegistry.getInstance2(context).getString(key, "")
        if (value.isNullOrBlank()) return
        val records = TravelProjectStore.parseList<ChildBean>(value)?.toMutableList() ?: return
        records.removeAll { TextUtils.equals(it.recordId, recordId) }
        MmkvRegistry.getInstance2(context).putString(key, TravelProjectStore.toJson(records))
    }
}
