/*
 * Matches text against a glob pattern where '?' stands for one character and '*' for any run,
 * optionally ignoring case. matches splits the pattern into literal runs and single wildcard
 * tokens, then walks them over the text with a cursor. When a literal after a '*' also occurs
 * later in the text, that later spot is pushed on a stack so the walk can resume there if the
 * first choice fails.
 */
package unnamed

import java.util.Stack

class GlobMatcher(
    private val pattern: String,
    private val ignoreCase: Boolean = false
) {

    companion object {
        fun create(pattern: String): GlobMatcher = GlobMatcher(pattern)
    }

    /**
     * Returns the first index at or after startIndex where searchStr occurs, or -1; e.g. "ab" in
     * "xabab" from 2 checks 2 then 3 and returns 3.
     */
    private fun indexOfPattern(str: String, startIndex: Int, searchStr: String): Int {
        val len = str.length
        val searchLen = searchStr.length
        var i = startIndex
        if (searchLen <= len - startIndex) {
            while (i <= len - searchLen) {
                if (str.regionMatches(i, searchStr, 0, searchLen, ignoreCase)) return i
                i++
            }
        }
        return -1
    }

    /**
     * True only when searchStr starts exactly at startIndex; regionMatches returns false instead
     * of throwing when the region runs past the end.
     */
    private fun regionMatches(str: String, startIndex: Int, searchStr: String): Boolean {
        return str.regionMatches(startIndex, searchStr, 0, searchStr.length, ignoreCase)

    }

    /**
     * Turns "a*b?c" into ["a", "*", "b", "?", "c"]; a pattern with no wildcard comes back as one
     * literal.
     */
    private fun splitPattern(txt: String): Array<String> {
        if (txt.indexOf('?') == -1 && txt.indexOf('*') == -1)
            return arrayOf(txt)
        val txtChars = txt.toCharArray()
        val segList = mutableListOf<String>()
        val tmp = StringBuilder()
        txtChars.indices.forEach { i ->
            when (txtChars[i]) {
                '?', '*' -> {
                    if (tmp.isNotEmpty()) {
                        segList.add(tmp.toString())
                        tmp.setLength(0)
                    }
                    if (txtChars[i] == '?') {
                        segList.add("?")
                    } else {
                        // A '*' is skipped when the previous entry is already "*", so "a**b"
                        // yields one "*".
                        if (segList.isEmpty() || i > 0 && segList[segList.size - 1] != "*")
                            segList.add("*")
                    }
                }
                else -> tmp.append(txtChars[i])
            }
        }
        if (tmp.isNotEmpty()) {
            segList.add(tmp.toString())
        }
        return segList.toTypedArray()
    }

    /**
     * Only the pattern string is compared, so ignoreCase plays no part in equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is GlobMatcher && other.pattern == pattern
    }

    override fun hashCode(): Int = pattern.hashCode()

    override fun toString(): String = pattern

    /**
     * E.g. "a*c" on "abcbc": "c" is placed at 2 and the later "c" at 4 is pushed; the cursor ends
     * at 3, so the walk resumes from 4 and ends at 5, a match.
     */
    fun matches(text: String): Boolean {
        val data = splitPattern(pattern)
        // Each entry is [segment index, text position] of another placement for a literal that
        // follows a '*'.
        val stateStack = Stack<IntArray>()
        var lastIndex = 0
        // True right after a '*', letting the next literal float forward instead of starting at
        // the cursor.
        var matched = false
        var seg = 0

        while (true) {
            // A resumed state sets matched so indexOfPattern finds the literal at the saved
            // position.
            if (stateStack.size > 0) {
                val state = stateStack.pop()
                seg = state[0]
                lastIndex = state[1]
                matched = true
            }
            while (seg < data.size) {
                if (data[seg] == "?") {
                    lastIndex++
                    if (lastIndex > text.length) {
                        break
                    }
                } else if (data[seg] == "*") {
                    // A trailing '*' consumes the rest of the text.
                    if (seg == data.size - 1) {
                        lastIndex = text.length
                    }
                    matched = true
                    // continue skips the reset of matched below.
                    seg++
                    continue
                } else {
                    if (matched) {
                        lastIndex = indexOfPattern(text, lastIndex, data[seg])
                        if (lastIndex == -1) {
                            break
                        }
                        val index: Int = indexOfPattern(text, lastIndex + 1, data[seg])
                        if (index >= 0) {
                            stateStack.push(intArrayOf(seg, index))
                        }
                    } else {
                        // Without a preceding '*' the literal must begin exactly at the cursor.
                        if (!regionMatches(text, lastIndex, data[seg])) {
                            break
                        }
                    }
                    lastIndex += data[seg].length
                }
                matched = false
                seg++
            }
            // Success needs every segment used and the cursor at the text end; otherwise the next
            // saved alternative is tried, and none left means no match.
            if (seg == data.size && lastIndex == text.length) {
                break
            }
            if (stateStack.size == 0) {
                return false
            }
        }
        return true
    }
}
