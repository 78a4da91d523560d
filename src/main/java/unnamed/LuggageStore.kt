/*
 * Persists travel data as JSON strings in the store returned by MmkvRegistry.getInstance. It keeps
 * an integer id list under "idList", an id counter under "id", a title list under "titleList" and
 * one luggage list per project under "<travelProjectId>_luggage". Each mutating call reads the
 * stored JSON, changes the list in memory and writes the whole list back. The luggage methods
 * catch Gson failures, log them and fall back to an empty list.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.LuggageItemBean

object LuggageStore {
    /**
     * Replaces the stored list outright and leaves the "id" counter untouched, so nextId keeps
     * counting from its own value.
     */
    fun saveIdList(context: Context, idList: List<Int>) {
        val json = Gson().toJson(idList)
        MmkvRegistry.getInstance(context).putString("idList", json)
    }

    /**
     * A missing or blank value yields a new empty list; malformed JSON is not caught here.
     */
    fun loadIdList(context: Context): List<Int> {
        val value = MmkvRegistry.getInstance(context).getString("idList", "") ?: ""
        return if (value.isNotBlank()) Gson().fromJson<MutableList<Int>>(
            value,
            object : TypeToken<MutableList<Int>>() {}.type
        ) else mutableListOf()
    }

    fun saveTitleList(context: Context, title: List<String>) {
        val json = Gson().toJson(title)
        MmkvRegistry.getInstance(context).putString("titleList", json)
    }

    fun loadTitleList(context: Context): MutableList<String> {
        val value = MmkvRegistry.getInstance(context).getString("titleList", "")
        return if (value?.isNotBlank() == true) Gson().fromJson<MutableList<String>>(
            value,
            object : TypeToken<MutableList<String>>() {}.type
        ) else mutableListOf()
    }

    /**
     * Appends without a duplicate check, so adding the same title twice stores it twice.
     */
    fun addTitle(context: Context, title: String) {
        val temp = loadTitleList(context)
        temp.add(title)
        val json = Gson().toJson(temp)
        MmkvRegistry.getInstance(context).putString("titleList", json)
    }

    // Allocates the next id, appends it to the stored id list and returns it
    fun nextId(context: Context): Int {
        // -1 means no id has been handed out yet.
        var id = MmkvRegistry.getInstance(context).getInt("id", -1)
        val value = MmkvRegistry.getInstance(context).getString("idList", "") ?: ""
        val idList = if (value.isNotBlank()) Gson().fromJson<MutableList<Int>>(
            value,
            object : TypeToken<MutableList<Int>>() {}.type
        ) else mutableListOf()
        // The first call yields 0; a stored counter of 4 yields 5, which is appended to idList and
        // saved as the new counter.
        id = if (id != -1) id + 1 else 0
        idList += id
        val json = Gson().toJson(idList)
        MmkvRegistry.getInstance(context).putString("idList", json)
        MmkvRegistry.getInstance(context).putInt("id", id)
        return id
    }


    fun loadLuggage(context: Context, travelProjectId: String): List<LuggageItemBean> {
        // For project "p1" the key is "p1_luggage".
        val key = "${travelProjectId}_luggage"
        val value = MmkvRegistry.getInstance(context).getString(key, "")
        if (TextUtils.isEmpty(value)) return ArrayList()
        val itemBeans = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(
                value ?: "",
                object : TypeToken<List<LuggageItemBean>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.toMutableList()
        return itemBeans ?: ArrayList()
    }

    /**
     * Works as an upsert keyed by luggageName: a matching entry is removed and the new one is
     * appended. Saving a new B into [A, B, C] gives [A, C, B], so an updated item moves to the
     * end.
     */
    fun saveLuggageItem(
        context: Context,
        travelProjectId: String,
        luggageItemBean: LuggageItemBean
    ) {
        val key = "${travelProjectId}_luggage"
        val value = MmkvRegistry.getInstance(context).getString(key, "")
        // With nothing stored yet, the list becomes just this item.
        if (TextUtils.isEmpty(value)) {
            val json = try {
                GsonUtils.toJson(mutableListOf(luggageItemBean))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvRegistry.getInstance(context).putString(key, json)
            return
        }
        val itemBeans = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(
                value ?: "",
                LuggageListTypeToken().type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.toMutableList()
        // indexOfFirst gives -1 when no name matches; TextUtils.equals treats two null names as
        // equal.
        val find = itemBeans?.indexOfFirst {
            TextUtils.equals(it.luggageName, luggageItemBean.luggageName)
        }
        if (itemBeans?.isNotEmpty() == true && find != null && find >= 0) itemBeans.removeAt(find)
        itemBeans?.add(luggageItemBean)
        val json = try {
            GsonUtils.toJson(itemBeans ?: mutableListOf<LuggageItemBean>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvRegistry.getInstance(context).putString(key, json)
    }


    fun removeLuggageItem(
        context: Context,
        travelProjectId: String,
        luggageItemBean: LuggageItemBean
    ) {
        val key = "${travelProjectId}_luggage"
        val value = MmkvRegistry.getInstance(context).getString(key, "")
        if (TextUtils.isEmpty(value)) {
            val json = try {
                GsonUtils.toJson(mutableListOf(luggageItemBean))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvRegistry.getInstance(context).putString(key, json)
            return
        }
        val itemBeans = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(
                value ?: "",
                object : TypeToken<List<LuggageItemBean>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.toMutableList()
        // Only the first entry with a matching name is removed; later duplicates stay.
        val find = itemBeans?.indexOfFirst {
            TextUtils.equals(it.luggageName, luggageItemBean.luggageName)
        }
        if (itemBeans?.isNotEmpty() == true && find != null && find >= 0) itemBeans.removeAt(find)
        val json = try {
            GsonUtils.toJson(itemBeans ?: mutableListOf<LuggageItemBean>())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvRegistry.getInstance(context).putString(key, json)
    }

    /**
     * A named TypeToken subclass that captures List<LuggageItemBean> for Gson. It has the same
     * effect as the anonymous TypeToken objects used elsewhere in this object.
     */
    class LuggageListTypeToken : TypeToken<List<LuggageItemBean>>()
}
