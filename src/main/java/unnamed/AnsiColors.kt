/*
 * Holds ANSI SGR escape sequences as string constants for terminal text colour and style, plus
 * helpers that wrap a value in a foreground colour. Each sequence is ESC, then '[', then numeric
 * codes joined by ';', then 'm'. The wrapping helpers append reset, so later output returns to
 * default styling.
 */
package unnamed

/**
 * ANSI 转义码封装工具（支持常用颜色/样式）
 */
object AnsiColors {

    // ESC 控制字符
    const val escape = '\u001B'

    // 重置所有样式
    const val reset = "\u001B[0m"

    // 前景色
    const val blackFg = "\u001B[30m"
    /**
     * Foreground codes run from 30 to 37 in the order black, red, green, yellow, blue, magenta,
     * cyan, white, so red is 31.
     */
    const val redFg = "\u001B[31m"
    const val greenFg = "\u001B[32m"
    const val yellowFg = "\u001B[33m"
    const val blueFg = "\u001B[34m"
    const val magentaFg = "\u001B[35m"
    const val cyanFg = "\u001B[36m"
    const val whiteFg = "\u001B[37m"

    // 背景色
    const val blackBg = "\u001B[40m"
    /**
     * Background codes are the matching foreground code plus 10, so red background is 41.
     */
    const val redBg = "\u001B[41m"
    const val greenBg = "\u001B[42m"
    const val yellowBg = "\u001B[43m"
    const val blueBg = "\u001B[44m"
    const val magentaBg = "\u001B[45m"
    const val cyanBg = "\u001B[46m"
    const val whiteBg = "\u001B[47m"

    // 粗体 & 样式
    const val bold = "\u001B[1m"
    const val underline = "\u001B[4m"
    const val inverse = "\u001B[7m"
    const val blink = "\u001B[5m"

    // 前景色 + 粗体
    const val redBold = "\u001B[31;1m"
    const val greenBold = "\u001B[32;1m"
    const val yellowBold = "\u001B[33;1m"
    const val blueBold = "\u001B[34;1m"
    const val magentaBold = "\u001B[35;1m"
    const val cyanBold = "\u001B[36;1m"
    const val whiteBold = "\u001B[37;1m"
    const val blackBold = "\u001B[30;1m"

    // 背景色 + 粗体
    const val redBgBold = "\u001B[41;1m"
    const val greenBgBold = "\u001B[42;1m"
    const val yellowBgBold = "\u001B[43;1m"
    const val blueBgBold = "\u001B[44;1m"
    const val magentaBgBold = "\u001B[45;1m"
    const val cyanBgBold = "\u001B[46;1m"
    const val whiteBgBold = "\u001B[47;1m"
    const val blackBgBold = "\u001B[40;1m"

    // 用对应前景色包裹文本，并在末尾重置样式
    @JvmStatic
    fun red(s: Any) = "$redFg$s$reset"
    @JvmStatic
    fun green(s: Any) = "$greenFg$s$reset"
    @JvmStatic
    fun yellow(s: Any) = "$yellowFg$s$reset"
    @JvmStatic
    fun blue(s: Any) = "$blueFg$s$reset"
    @JvmStatic
    fun magenta(s: Any) = "$magentaFg$s$reset"
    @JvmStatic
    fun white(s: Any) = "$whiteFg$s$reset"
    @JvmStatic
    fun black(s: Any) = "$blackFg$s$reset"
}
