/*
 * Lookup tables that map each PrivacyAgreeStyle ordinal to a branch number: STYLE1 to 1, STYLE2 to
 * 2 and STYLE3 to 3. Any other constant is left at 0.
 */
package unnamed

import com.relax.game.business.consts.PrivacyAgreeStyle

object PrivacyAgreeStyleMap {
    // Branch number (1..3) for each PrivacyAgreeStyle ordinal
    @JvmField
    val styleBranch = IntArray(PrivacyAgreeStyle.values().size)

    /**
     * Holds the same 1..3 values as styleBranch, sized and filled separately in init.
     */
    @JvmField
    val styleBranchSecondary: IntArray

    init {
        val style = PrivacyAgreeStyle.STYLE1
        styleBranch[style.ordinal] = 1
        val style1 = PrivacyAgreeStyle.STYLE2
        styleBranch[style1.ordinal] = 2
        val style2 = PrivacyAgreeStyle.STYLE3
        styleBranch[style2.ordinal] = 3
        styleBranchSecondary = IntArray(PrivacyAgreeStyle.values().size)
        styleBranchSecondary[style.ordinal] = 1
        styleBranchSecondary[style1.ordinal] = 2
        styleBranchSecondary[style2.ordinal] = 3
    }
}
