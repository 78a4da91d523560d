/*
 * Keeps several string lists, plus a rating and a sense string for each name, in the store from
 * MmkvRegistry.getInstance2, which is fetched again on every call. Each list is stored as one
 * string. Getters read it with an empty default and split it on an encoded separator. Add and
 * remove methods read and split the list, edit it, then write it back joined by ListJoiner.join.
 * Add methods put a new name at the front and skip names already present, and remove methods drop
 * the first match. Ratings and senses use a key made by appending footName to an encoded prefix.
 */
package unnamed

import android.content.Context

object FootprintPrefs {
    /**
     * The split result is returned as is, with no trimming or filtering of entries.
     */
    fun getFootprintList(context: Context): List<String> {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        return raw.split(StringCipherUtil.encode(""))
    }

    fun getWantToEat(context: Context): List<String> {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        return raw.split(StringCipherUtil.encode(""))
    }

    fun getFootprintItems(context: Context): List<String> {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        return raw.split(StringCipherUtil.encode(""))
    }

    /**
     * Returns 0f when no rating was stored for footName.
     */
    fun getRating(footName: String, context: Context): Float {
        return MmkvRegistry.getInstance2(context).getFloat(StringCipherUtil.encode("") + footName, 0f)
    }

    /**
     * Example: with stored items b, a, adding c gives c, b, a. Adding a leaves the order
     * unchanged, but the list is still written back.
     */
    fun addWantToVisit(context: Context, wantToVisit: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (!items.contains(wantToVisit)) {
            items.add(0, wantToVisit)
        }

        // The whole list is rewritten in one putString call, replacing the earlier value under
        // that key.
        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }

    fun addWantToEat(context: Context, wantToEat: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (!items.contains(wantToEat)) {
            items.add(0, wantToEat)
        }

        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }

    /**
     * Overwrites any earlier sense for footName; getSense reads it back.
     */
    fun setSense(footName: String, context: Context, sense: String) {
        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode("") + footName, sense)
    }

    fun addEaten(context: Context, haveEaten: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (!items.contains(haveEaten)) {
            items.add(0, haveEaten)
        }

        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }

    fun setRating(footName: String, context: Context, ratingValue: Float) {
        MmkvRegistry.getInstance2(context).putFloat(StringCipherUtil.encode("") + footName, ratingValue)
    }

    /**
     * Returns an empty string when no sense was set for footName.
     */
    fun getSense(footName: String, context: Context): String {
        return MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode("") + footName, "")!!
    }

    /**
     * Removing a name that is absent still writes the unchanged list back.
     */
    fun removeWantToEat(context: Context, wantToEat: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (items.contains(wantToEat)) {
            items.remove(wantToEat)
        }

        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }

    fun removeWantToVisit(context: Context, wantToVisit: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (items.contains(wantToVisit)) {
            items.remove(wantToVisit)
        }

        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }

    fun removeEaten(context: Context, haveEaten: String) {
        val raw = MmkvRegistry.getInstance2(context).getString(StringCipherUtil.encode(""), "")!!
        val items = raw.split(StringCipherUtil.encode("")).toMutableList()

        if (items.contains(haveEaten)) {
            items.remove(haveEaten)
        }

        MmkvRegistry.getInstance2(context).putString(StringCipherUtil.encode(""), ListJoiner.join(items, StringCipherUtil.encode("")))
    }
}
