/*
 * Maps a year to one of twelve encoded labels by its place in a 12-year cycle.
 */
package unnamed

fun getZodiac(year: Int): String {
    // 以公元4年为起点，按12年循环取值
    return when ((year - 4) % 12) {
        0 -> StringCipherUtil.encode("")
        1 -> StringCipherUtil.encode("")
        2 -> StringCipherUtil.encode("")
        3 -> StringCipherUtil.encode("")
        4 -> StringCipherUtil.encode("")
        5 -> StringCipherUtil.encode("")
        6 -> StringCipherUtil.encode("")
        7 -> StringCipherUtil.encode("")
        8 -> StringCipherUtil.encode("")
        9 -> StringCipherUtil.encode("")
        10 -> StringCipherUtil.encode("")
        11 -> StringCipherUtil.encode("")
        else -> StringCipherUtil.encode("")
    }
}
