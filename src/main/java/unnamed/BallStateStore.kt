/*
 * Persists and reads small values (timestamps, counters, flags, indexes and plain or JSON strings)
 * in the key-value store that MmkvRegistry.getInstance2 returns for the SDK's application context.
 * Each accessor looks up the application and the store on every call and builds its key with
 * StringCipherUtil.encode, so the object keeps no fields or cached state of its own. Getters
 * supply a fallback for a missing key, mostly 0, false or an empty string, with a few non-zero
 * defaults. BlankClickAreaData is written and read as Gson JSON, and LingDongWakePopWindowDataBean
 * is read from JSON. getDailyCount combines two stored values and resets the count when its time
 * is not today.
 */
package unnamed

import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.BlankClickAreaData
import com.valmefen.dong.data.LingDongWakePopWindowDataBean
import com.valmefen.dong.widget.LingDongWidgetModule
import com.relax.game.utils.util.DateTimeUtil

object BallStateStore {
    /**
     * Stores the string exactly as passed, with no format check, so any parsing or validation of
     * it falls to whoever reads it back.
     */
    fun setDateText(time: String) {
        // Each accessor relies on LingDongSdk.getApplication() returning the context that
        // getInstance2 needs, and it makes this lookup again on every call rather than holding a
        // reference.
        val appContext = LingDongSdk.getApplication()
        // The key is computed on each call through StringCipherUtil.encode rather than kept in a
        // constant.
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), time)
    }

    /**
     * The trailing `!!` turns a null result from getString into a NullPointerException; the ""
     * argument is the value returned when the key is missing.
     */
    fun getDateText(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    /**
     * Despite the parameter name, the value is a Long written with putLong, so callers pass a
     * number, not a Boolean.
     */
    fun setShowTime(isShow: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), isShow)
    }

    fun setIndex(index: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), index)
    }

    /**
     * System.currentTimeMillis() is wall-clock epoch milliseconds, so changing the device clock
     * shifts any interval later computed from this stamp.
     */
    fun recordLastTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext)
            .putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    /**
     * Returns 0L when nothing is stored, so a caller computing now minus this value gets the full
     * epoch time; an unset stamp therefore reads as very long ago.
     */
    fun getLastTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Falls back to 0 for a missing key, so an unset count and a stored zero read the same.
     */
    fun getCountValue(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    /**
     * A missing key reads as false.
     */
    fun isVisibleFlag(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    /**
     * Returns null rather than an empty object when no usable text is stored, so callers must
     * handle the null case.
     */
    fun getBlankClickArea(): BlankClickAreaData? {
        val appContext = LingDongSdk.getApplication()
        // The elvis fallback turns a null from getString into "", so the blank check below always
        // works on a non-null String.
        val dataString =
            MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")
                ?: ""
        // isNotBlank treats whitespace-only text like empty text and returns null without calling
        // Gson; malformed non-blank text still reaches Gson, which throws JsonSyntaxException
        // instead of returning null.
        return if (dataString.isNotBlank()) {
            // A new Gson instance is built per call, and the target is given as a Java Class, so
            // Gson fills the fields by reflection.
            Gson().fromJson(dataString, BlankClickAreaData::class.java)
        } else {
            null
        }
    }

    /**
     * 0 when unset, so position 0 and no stored position cannot be told apart from the result.
     */
    fun getPositionValue(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    fun markLastFetchTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext)
            .putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    /**
     * No trimming or format check; the string is written unchanged.
     */
    fun setTimeString(time: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), time)
    }

    fun setPositionValue(position: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), position)
    }

    fun markAutoShowTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext)
            .putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    /**
     * Writes the caller's time as given, unlike the mark methods that stamp the current time
     * themselves.
     */
    fun setTimeRecord(time: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), time)
    }

    fun setDataString(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun getExtraValue(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Unlike the `!!` getters, this one falls back to "" on a null result, so it returns an empty
     * string instead of throwing.
     */
    fun getRawString(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "") ?: ""
    }

    fun setSavedPosition(position: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), position)
    }

    /**
     * The default is the encoded form of an empty string rather than "" itself, so a missing key
     * yields whatever StringCipherUtil.encode returns; the `!!` still throws if getString gives
     * null.
     */
    fun getCachedString(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), StringCipherUtil.encode(""))!!
    }

    fun getTextValue(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun getDataText(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun setShownFlag(value: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), value)
    }

    /**
     * Returns 0 for a missing key; no day check is applied here, unlike getDailyCount.
     */
    fun getStoredCount(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    fun setHasFlag(has: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), has)
    }

    fun getOffsetMillis(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Kotlin evaluates the default argument before getInt runs, so the widget config is queried on
     * every call even when a value is stored. With three widgets a missing key returns 3, one past
     * the last valid index 2, so callers indexing the list must check bounds.
     */
    fun getLastWidgetIndex(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), LingDongWidgetModule.getInstance().getConfig().getWidgetList().size)
    }

    fun getStoredTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * getDailyCount uses this value for its day check, so what is stored here decides whether the
     * daily count survives a read.
     */
    fun getCountTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    fun setPendingFlag(value: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), value)
    }

    fun getIndexValue(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    fun setContentValue(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun getContentValue(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun getRawText(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "") ?: ""
    }

    fun setLastTime(time: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), time)
    }

    /**
     * 0L when unset; no elapsed time is computed here, only the stored number is returned.
     */
    fun getElapsedTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    fun setEnabledFlag(value: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), value)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), isFullScreen)
    }

    /**
     * Any Int is accepted, including negatives; nothing here clamps the value.
     */
    fun setCount(count: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), count)
    }

    fun getAlertTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Stamps the current wall-clock time in epoch milliseconds.
     */
    fun saveNowTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    fun setStyle(style: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), style)
    }

    /**
     * The result depends on two stored values, the count time read through getCountTime and the
     * count itself, and a read can also write.
     */
    fun getDailyCount(): Int {
        // The count starts over when its stored time is not today
        if (!DateTimeUtil.isToday(getCountTime())) {
            // Writing 0 back makes the reset persist. Example: a count time from yesterday with a
            // stored count of 5 returns 0 here and stores 0. The count time is not refreshed, so
            // later calls keep taking this branch until that time falls on today.
            setDailyCount(0)
            return 0
        }
        // Reached only when the count time is today; the stored count is then returned as is, or 0
        // if it was never set.
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    fun getPayload(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun getStoredContent(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun setPayload(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    /**
     * Writes only the count and leaves the count time alone, so the day check in getDailyCount
     * still depends on a time stored separately.
     */
    fun setDailyCount(count: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), count)
    }

    /**
     * The `!!` makes a null result throw; a missing key returns "" instead.
     */
    fun getConfigString(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun setIndexValue(index: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), index)
    }

    fun setStyleName(style: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), style)
    }

    fun setNeedFlag(need: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), need)
    }

    fun setAutoFlag(value: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), value)
    }

    /**
     * The default is the current time, so an unset key reads as just now and now minus the result
     * is about 0, the opposite of the 0L fallback used in getLastTime.
     */
    fun getLastTimeOrNow(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    fun isAutoTriggered(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    /**
     * Stores the Int unchanged; getMode returns 0 when nothing is stored.
     */
    fun setMode(mode: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), mode)
    }

    fun setUserData(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun setMinValue(min: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), min)
    }

    fun setIndexOf(index: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), index)
    }

    /**
     * The data is stored unchanged, with no JSON validation.
     */
    fun setExtraData(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun setMinCount(min: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), min)
    }

    fun setVisibleFlag(value: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), value)
    }

    /**
     * false when the key is missing.
     */
    fun isCompletedFlag(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    fun getNameString(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    fun getTitle(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    /**
     * Gson.toJson leaves out null fields by default, so a later decode leaves those fields at the
     * values the class gives them when Gson constructs it.
     */
    fun setBlankClickArea(blankClickAreaData: BlankClickAreaData) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext)
            .putString(StringCipherUtil.encode(""), Gson().toJson(blankClickAreaData))
    }

    /**
     * Stamps the current epoch milliseconds, which move with the device clock.
     */
    fun markLaunchTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    fun setContent(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun setTimeLabel(time: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), time)
    }

    fun markAlertTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    /**
     * Returns 180 when nothing is stored, not 0.
     */
    fun getAngleValue(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 180)
    }

    /**
     * Falls back to 1, not 0, for a missing key.
     */
    fun getVersionCode(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 1)
    }

    fun getWakePopData(): LingDongWakePopWindowDataBean? {
        val appContext = LingDongSdk.getApplication()
        // No elvis here, so dataString stays nullable and the null case is handled by the check
        // below.
        val dataString =
            MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")
        // isNullOrEmpty catches null and "" only; unlike getBlankClickArea, whitespace-only text
        // is not caught here and goes on to Gson.
        if (dataString.isNullOrEmpty()) {
            return null
        }
        // Malformed JSON makes Gson throw JsonSyntaxException; the exception is not caught here.
        return Gson().fromJson(dataString, LingDongWakePopWindowDataBean::class.java)
    }

    /**
     * Stores the caller's time unchanged, with no check that it lies in the past or the future.
     */
    fun setAlertTime(time: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), time)
    }

    fun isSwitchOn(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    fun recordTimeNow() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext)
            .putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    fun getStartTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    fun getEndTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * A missing key counts as zero retries.
     */
    fun getRetryCount(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    fun setNameString(value: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), value)
    }

    fun getLastSyncTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Falls back to 1 when unset.
     */
    fun getStepValue(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 1)
    }

    fun getTimeOffset(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * Returns 1 for a missing key, so callers see 1 before any type is stored.
     */
    fun getModelType(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 1)
    }

    fun isPending(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    /**
     * The default and the elvis branch both use the encoded empty string, so the result is never
     * null and this getter never throws on a null result.
     */
    fun getTextOrEmpty(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), StringCipherUtil.encode("")) ?: StringCipherUtil.encode("")
    }

    fun setDataText(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun setTimeIndex(index: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), index)
    }

    /**
     * 0L when unset; the stored number is returned without comparing it to the current time.
     */
    fun getElapsedMillis(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    fun isAlertShown(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    fun isDismissed(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    /**
     * Falls back to 15 when nothing is stored.
     */
    fun getIntervalMinutes(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 15)
    }

    fun getTime(): Long {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getLong(StringCipherUtil.encode(""), 0L)
    }

    /**
     * The only Boolean getter here whose fallback is true, so a missing key reads as ready rather
     * than not ready.
     */
    fun isReady(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), true)
    }

    fun setShowFlag(show: Boolean) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putBoolean(StringCipherUtil.encode(""), show)
    }

    /**
     * The `!!` makes a null result throw; a missing key gives "".
     */
    fun getVersion(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "")!!
    }

    /**
     * Stamps the current wall-clock time, not a monotonic clock.
     */
    fun setTimeNow() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    fun isFlagEnabled(): Boolean {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getBoolean(StringCipherUtil.encode(""), false)
    }

    fun markShownTime() {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), System.currentTimeMillis())
    }

    /**
     * Stored as plain text; the JSON is not parsed or checked here.
     */
    fun setDataJson(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun setAuxData(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    /**
     * Any Int is stored; getModelType's fallback of 1 applies only when no value is present.
     */
    fun setModelType(model: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), model)
    }

    /**
     * Writes the supplied time as given rather than taking the current time.
     */
    fun setTimestamp(time: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), time)
    }

    fun setPlainData(data: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), data)
    }

    fun getMode(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    /**
     * The style value is stored unchanged, with no range check.
     */
    fun setSortStyle(style: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), style)
    }

    fun getRank(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    /**
     * Takes the time from the caller, so the caller decides which clock and units the stored
     * number uses.
     */
    fun setTimeMillis(time: Long) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putLong(StringCipherUtil.encode(""), time)
    }

    /**
     * Falls back to "" on a null result rather than throwing.
     */
    fun getStrategyConfig(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "") ?: ""
    }

    /**
     * The state is an opaque string; any structure in it is up to whoever writes and reads it.
     */
    fun getFloatNotifiedState(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "") ?: ""
    }

    /**
     * Written unchanged, so an empty state string is stored as empty rather than removed.
     */
    fun setFloatNotifiedState(state: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), state)
    }

    /**
     * 0 when nothing is stored.
     */
    fun getBackNotifiedIndex(): Int {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getInt(StringCipherUtil.encode(""), 0)
    }

    /**
     * No bounds check; any Int, including a negative one, is written.
     */
    fun setBackNotifiedIndex(index: Int) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putInt(StringCipherUtil.encode(""), index)
    }

    /**
     * Uses the elvis fallback, so a null result comes back as "" and the call never throws for it.
     */
    fun getBackNotifiedState(): String {
        val appContext = LingDongSdk.getApplication()
        return MmkvRegistry.getInstance2(appContext).getString(StringCipherUtil.encode(""), "") ?: ""
    }

    /**
     * Stores the state string exactly as given.
     */
    fun setBackNotifiedState(state: String) {
        val appContext = LingDongSdk.getApplication()
        MmkvRegistry.getInstance2(appContext).putString(StringCipherUtil.encode(""), state)
    }
}
