/*
 * Persists travel projects and their per-day itineraries as JSON strings in the key-value store
 * returned by MmkvRegistry.getInstance2, and supplies date helpers. The whole project list lives
 * under the single key "project_bean_List". Each project's list of ProjectDayItemBean is stored
 * under a key equal to its travelProjectId, and a null id falls back to the key "". Every writer
 * follows the same cycle: read the current JSON, deserialize it with Gson into a fresh mutable
 * list, change that list, then serialize it and write it back. Changes to returned objects are
 * therefore never persisted unless one of the save methods is called.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.JourneyItemBean
import com.page.travel.bean.ProjectDayItemBean
import com.page.travel.bean.TravelProjectBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

object TravelProjectStore {


    /**
     * Returns the inclusive number of calendar days between two "yyyy.MM.dd" strings. The
     * arguments may come in either order because abs is applied to the difference. For example,
     * two dates two days apart give 2 + 1 = 3, and equal dates give 1. An unparseable string is
     * rethrown as IllegalArgumentException.
     */
    fun countDays(dateStr1: String, dateStr2: String): Int {

        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        return try {
            val date1: Date = sdf.parse(dateStr1)
            val date2: Date = sdf.parse(dateStr2)

            val cal1 = Calendar.getInstance()
            cal1.time = date1

            val cal2 = Calendar.getInstance()
            cal2.time = date2

            // 重置时间部分为 0:00:00
            cal1[Calendar.HOUR_OF_DAY] = 0
            cal1[Calendar.MINUTE] = 0
            cal1[Calendar.SECOND] = 0
            cal1[Calendar.MILLISECOND] = 0

            cal2[Calendar.HOUR_OF_DAY] = 0
            cal2[Calendar.MINUTE] = 0
            cal2[Calendar.SECOND] = 0
            cal2[Calendar.MILLISECOND] = 0

            // 计算天数差（包括起始日）
            val diff: Long = cal2.timeInMillis - cal1.timeInMillis
            val days = ((kotlin.math.abs(diff) + 1000 * 60 * 60 * 12) / (1000 * 60 * 60 * 24)).toInt()
            if (days == 0) 1 else days + 1 // +1 包括首日

        } catch (e: ParseException) {
            throw IllegalArgumentException("无效的日期格式：请确保日期格式为 yyyy.MM.dd")
        }
    }

    /**
     * Replaces the stored project whose travelProjectId matches, keeping its position in the list.
     * If no stored project matches a non-empty list, that list is written back unchanged. A bean
     * is added only when the stored text is blank or parses to an empty list.
     */
    fun upsertProjectBean(
        context: Context,
        travelProjectBean: TravelProjectBean
    ) {
        // A blank string selects the create branch. A null string fails the `== true` test, so it
        // takes the parse branch instead.
        val jsonData = MmkvRegistry.getInstance2(context).getString("project_bean_List", "")
        if (jsonData?.isBlank() == true) {
            // 如果 MMKV 中没有数据，新建列表并添加新项目
            val travelProjectBeanList = mutableListOf<TravelProjectBean>()
            travelProjectBeanList.add(travelProjectBean)

            val jsonList = try {
                GsonUtils.toJson(travelProjectBeanList.toList())
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
            MmkvRegistry.getInstance2(context).putString("project_bean_List", jsonList)
        } else {
            // 如果 MMKV 中有数据，反序列化为 MutableList<TravelProjectBean>
            val travelProjectBeanList = try {
                GsonUtils.fromJson<List<TravelProjectBean>>(
                    jsonData ?: "",
                    object : TypeToken<List<TravelProjectBean>>() {}.type
                )?.toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // The match is made with ==, so two null ids are treated as equal and the first
            // null-id project gets replaced.
            if (travelProjectBeanList?.isEmpty() == true) {
                // 如果列表为空，直接添加新项
                travelProjectBeanList.add(travelProjectBean)
            } else {
                // 查找相同 travelProjectId 的项，找到后原位替换为新项
                val size = travelProjectBeanList?.size!!
                for (i in 0 until size) {
                    if (travelProjectBeanList!![i].travelProjectId == travelProjectBean.travelProjectId) {
                        travelProjectBeanList[i] = travelProjectBean
                        break
                    }
                }
            }

            // 将更新后的列表转换为 List 并序列化为 JSON 字符串
            val resultList = travelProjectBeanList?.toList()
            val jsonList = try {
                GsonUtils.toJson(resultList)
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
            MmkvRegistry.getInstance2(context).putString("project_bean_List", jsonList)
        }
    }

    /**
     * Returns the stored day whose day number equals currentDayPosition, or null when the project
     * has no days or none matches. journeyPosition does not affect the lookup. The result is a
     * detached copy, so changing it has no effect until it is saved.
     */
    fun findProjectDay(
        context: Context,
        travelProjectId: String,
        currentDayPosition: Int,
        journeyPosition: Int
    ): ProjectDayItemBean? {
        val projectDays = getProjectDays(context, travelProjectId)
        if (projectDays.isEmpty()) {
            return null
        }

        for (dayItem in projectDays) {
            if (dayItem.day == null || dayItem.day != currentDayPosition) {
                continue
            }
            return dayItem
        }
        return null
    }

    /**
     * Saves a day under its project's key. If the project has no days yet, the stored list becomes
     * just this day. A day number not yet present is appended at the end. For an existing day
     * number, only its journeyItemList is replaced, and its other stored fields are kept.
     */
    fun saveProjectDay(
        context: Context,
        projectDayItemBean: ProjectDayItemBean,
        isAdjustSort: Boolean = false
    ) {
        val projectDays = getProjectDays(context, projectDayItemBean.travelProjectId ?: "")
        if (projectDays.isEmpty()) {
            projectDays.add(projectDayItemBean)
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(arrayListOf(projectDayItemBean))
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
            return
        }

        // Days are matched on the day field alone. If duplicates are stored, only the first match
        // is updated.
        val dayItem = projectDays.firstOrNull { it.day == projectDayItemBean.day }
        if (dayItem == null) {
            projectDays.add(projectDayItemBean)
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(projectDays)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
        } else {
            val indexOfFirst = projectDays.indexOfFirst { it.day == projectDayItemBean.day }
            if (isAdjustSort) {
                projectDays[indexOfFirst].journeyItemList?.clear()
            }
            projectDays[indexOfFirst].journeyItemList = projectDayItemBean.journeyItemList
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(projectDays)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
        }
    }

    /**
     * Applies one journey change, taken from projectDayItemBean.journeyItemList[journeyPosition],
     * to the stored day with the same day number. The first two branches behave as in
     * saveProjectDay and store the whole given day. With isAdd, the item is appended. Otherwise
     * the stored item with the same journeyProjectId is removed and the new item is appended. A
     * replaced item therefore moves to the end of the day's list and does not stay in place.
     */
    fun updateJourneyItem(
        context: Context,
        projectDayItemBean: ProjectDayItemBean,
        journeyPosition: Int,
        isAdd: Boolean
    ) {
        val projectDays = getProjectDays(context, projectDayItemBean.travelProjectId ?: "")
        if (projectDays.isEmpty()) {
            projectDays.add(projectDayItemBean)
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(arrayListOf(projectDayItemBean))
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
            return
        }

        val dayItem = projectDays.firstOrNull { it.day == projectDayItemBean.day }
        if (dayItem == null) {
            projectDays.add(projectDayItemBean)
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(projectDays)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
        } else {
            val indexOfDay = projectDays.indexOfFirst { it.day == projectDayItemBean.day }
            if (isAdd) {
                // If the given list is null, a default JourneyItemBean is added in its place. A
                // journeyPosition outside the given list throws IndexOutOfBoundsException.
                projectDays[indexOfDay].journeyItemList?.add(
                    projectDayItemBean.journeyItemList?.get(
                        journeyPosition
                    ) ?: JourneyItemBean()
                )
            } else {
                val indexOfJourney = projectDays[indexOfDay].journeyItemList?.indexOfFirst {
                    // TextUtils.equals treats two nulls as equal, so an item with no
                    // journeyProjectId matches another item with no id.
                    TextUtils.equals(
                        it.journeyProjectId,
                        projectDayItemBean.journeyItemList?.get(
                            journeyPosition
                        )?.journeyProjectId
                    )
                }
                if (indexOfJourney != null && indexOfJourney >= 0) {
                    projectDays[indexOfDay].journeyItemList?.removeAt(indexOfJourney)
                }
                projectDays[indexOfDay].journeyItemList?.add(
                    projectDayItemBean.journeyItemList?.get(
                        journeyPosition
                    ) ?: JourneyItemBean()
                )
            }
            MmkvRegistry.getInstance2(context).putString(
                projectDayItemBean.travelProjectId ?: "", try {
                    GsonUtils.toJson(projectDays)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    null
                }
            )
        }
    }

    /**
     * Serializes any list with Gson and returns null if serialization throws, so callers must
     * handle a null string.
     */
    fun <T> toJson(list: List<T>): String? {
        return try {
            GsonUtils.toJson(list)
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }
    }

    /**
     * Always appends, even if a project with the same travelProjectId is already stored. If the
     * stored text cannot be parsed, the list is null and the bean is not added. In that case an
     * empty JSON array is written over the stored text.
     */
    fun appendProjectBean(
        context: Context,
        projectBean: TravelProjectBean
    ) {
        val jsonData = MmkvRegistry.getInstance2(context).getString("project_bean_List", "")
        if (jsonData?.isBlank() == true) {
            // 如果 MMKV 中没有数据，创建新列表并添加 projectBean
            val travelProjectBeanList = mutableListOf<TravelProjectBean>()
            travelProjectBeanList.add(projectBean)

            // 将列表转换为 List 并序列化为 JSON 字符串
            val resultList = travelProjectBeanList.toList()
            val jsonList = try {
                GsonUtils.toJson(resultList)
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
            MmkvRegistry.getInstance2(context).putString("project_bean_List", jsonList)
        } else {
            // 如果 MMKV 中有数据，反序列化为 MutableList<TravelProjectBean>
            val travelProjectBeanList = try {
                GsonUtils.fromJson<List<TravelProjectBean>>(
                    jsonData ?: "",
                    object : TypeToken<List<TravelProjectBean>>() {}.type
                )?.toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // 添加新项目到列表中
            travelProjectBeanList?.add(projectBean)

            // 将更新后的列表转换为 List 并序列化为 JSON 字符串
            val resultList = travelProjectBeanList?.toList() ?: mutableListOf()
            val jsonList = try {
                GsonUtils.toJson(resultList)
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
            MmkvRegistry.getInstance2(context).putString("project_bean_List", jsonList)
        }
    }

    /**
     * Overwrites the whole project list with the given list. The toList() call copies it, so later
     * changes to the caller's list are not seen by this call.
     */
    fun saveProjectBeanList(
        context: Context,
        travelProjectBeanList: List<TravelProjectBean>
    ) {
        val resultList = travelProjectBeanList.toList()
        val jsonList = try {
            GsonUtils.toJson(resultList)
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }
        MmkvRegistry.getInstance2(context).putString("project_bean_List", jsonList)
    }

    /**
     * Because the function is inline with a reified T, the anonymous TypeToken captures the
     * concrete element type at each call site. This lets Gson build T objects rather than generic
     * maps. Parse errors return null.
     */
    inline fun <reified T> parseList(jsonString: String): List<T>? {
        return try {
            // 使用 GsonUtils 将 JSON 字符串转换为 List<T>
            GsonUtils.fromJson<List<T>>(
                jsonString,
                object : TypeToken<List<T>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Always returns a new MutableList, never null. A missing key, an empty string or unparseable
     * JSON all give an empty list. Callers may add to the result and then write it back under the
     * same travelProjectId key.
     */
    fun getProjectDays(
        context: Context,
        travelProjectId: String
    ): MutableList<ProjectDayItemBean> {
        val jsonString = MmkvRegistry.getInstance2(context).getString(travelProjectId, "")
        return if (jsonString?.isNotEmpty() == true) {
            // 将 JSON 字符串反序列化为列表，并转换为 MutableList 后返回
            parseList<ProjectDayItemBean>(jsonString)?.toMutableList() ?: mutableListOf()
        } else {
            // 如果本地存储为空，返回一个空的 MutableList
            mutableListOf()
        }
    }

    /**
     * Removes the first journey item equal to journeyItemBean, compared by JourneyItemBean's
     * equals, from the first day matching currentDayPosition. The day list is written back even if
     * nothing was removed. When the project has no stored days, nothing is written.
     */
    fun removeJourneyItem(
        context: Context,
        travelProjectId: String,
        currentDayPosition: Int,
        journeyItemBean: JourneyItemBean
    ) {
        // 获取当前项目的所有天数列表
        val projectDays = getProjectDays(context, travelProjectId)

        // 如果列表为空，直接返回
        if (projectDays.isEmpty()) {
            return
        }

        // 遍历天数列表，查找指定的天数
        for (dayItem in projectDays) {
            if (dayItem.day != null && dayItem.day == currentDayPosition) {
                // 从当前天数的行程列表中移除指定的行程项目
                dayItem.journeyItemList?.remove(journeyItemBean)
                break
            }
        }

        // 将更新后的列表转换为 JSON 字符串并存储到 MMKV
        MmkvRegistry.getInstance2(context).putString(
            travelProjectId, try {
                GsonUtils.toJson(projectDays)
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
        )
    }

    /**
     * Formats the current moment as "yyyy.MM.dd" in the device's default time zone. This is the
     * same format countDays parses.
     */
    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * The string must be epoch milliseconds in decimal. Non-numeric text makes toLong throw
     * NumberFormatException.
     */
    fun formatDate(longString: String): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return sdf.format(Date(longString.toLong()))
    }
    // 生成唯一的 UUID
    fun generateUuid(): String {
        // A random version-4 UUID in its 36-character hyphenated form, usable as a unique id such
        // as a storage key.
        return UUID.randomUUID().toString()
    }

    /**
     * Returns the stored project list, or an empty list when the text is blank or cannot be
     * parsed. Each call deserializes new objects, so editing them requires a save through
     * saveProjectBeanList or upsertProjectBean.
     */
    fun getProjectBeans(context: Context): List<TravelProjectBean> {
        // 从 MMKV 获取存储的 JSON 字符串
        val jsonData = MmkvRegistry.getInstance2(context).getString("project_bean_List", "")

        // 如果 JSON 字符串为空白，返回空列表
        if (jsonData?.isBlank() == true) {
            return mutableListOf()
        } else {
            // 使用 Gson 反序列化 JSON 字符串为 MutableList<TravelProjectBean>
            val travelProjectBeanList = try {
                GsonUtils.fromJson<List<TravelProjectBean>>(
                    jsonData ?: "",
                    object : TypeToken<List<TravelProjectBean>>() {}.type
                )?.toMutableList() // 转换为 MutableList
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // 返回解析后的列表，若解析失败则返回空列表
            return travelProjectBeanList ?: mutableListOf()
        }
    }
}
