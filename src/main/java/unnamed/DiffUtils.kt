/*
 * Produces a unified line diff between two strings with JGit's histogram algorithm: the edit list
 * is computed first, then handed to a DiffFormatter that writes the hunks into an in-memory buffer
 * returned as text.
 */
package unnamed

import java.io.ByteArrayOutputStream

import org.eclipse.jgit.diff.DiffAlgorithm
import org.eclipse.jgit.diff.DiffFormatter
import org.eclipse.jgit.diff.EditList
import org.eclipse.jgit.diff.HistogramDiff as HistogramDiffAlgorithm
import org.eclipse.jgit.diff.RawText
import org.eclipse.jgit.diff.RawTextComparator

/**
 * 差异
 *
 */
fun String.diff(other: String): String {
    // Kotlin's toByteArray encodes as UTF-8, and RawText then splits those bytes into lines.
    val old = RawText(toByteArray())
    val new = RawText(other.toByteArray())
    val alg = HistogramDiffAlgorithm()
    val cmp = RawTextComparator.DEFAULT
    val edits: EditList = alg.diff(cmp, old, new)
    val actual = ByteArrayOutputStream()
    DiffFormatter(actual).apply {
        setDiffAlgorithm(
            DiffAlgorithm.getAlgorithm(
                DiffAlgorithm.SupportedAlgorithm.HISTOGRAM
            )
        )
        setDiffComparator(cmp)
        format(edits, old, new)
    }
    return actual.toString()
}
