package com.torrerix.component.widgets

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.torrerix.component.R
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.dialog.AuthenticationResultDialog
import com.torrerix.component.dialog.StartAuthenticationDialog
import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessFinalPveDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.util.AuthenticationUtil
import com.torrerix.component.view.ChessBoardView
import com.torrerix.component.view.StepFiveChessView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class], instrumentedPackages = ["com.tencent.mmkv"])
class ComponentChessTest {

    private val data = """{"themeColor":"#3366CC","pveImgUrl":"","pvpImgUrl":""}"""

    @Test
    fun anIdentifiedPlayerPicksABoardSizeAndTheGameOpensWithThePageData() {
        MmkvTestShadow.put("", true)
        val page = ComponentPage()
        val widget = page.add(StepFiveChessView::class.java, data)
        widget.findViewById<View>(R.id.step_five_chess_pve).performClick()
        val sizes = ShadowDialog.getLatestDialog() as StepFiveChessSizeDialog
        sizes.binding.size9Button.performClick()
        val started = page.startedActivity()
        assertEquals(StepFiveChessActivity::class.java.name, started.component?.className)
        assertEquals("#3366CC", (started.getSerializableExtra("") as StepFiveChessViewData).themeColor)
        assertFalse(sizes.isShowing)
    }

    @Test
    fun aPlayerIsIdentifiedByAWellFormedNumberBeforeTheFirstGame() {
        val page = ComponentPage()
        val widget = page.add(StepFiveChessView::class.java, data)
        widget.findViewById<View>(R.id.step_five_chess_pvp).performClick()
        (ShadowDialog.getLatestDialog() as StartAuthenticationDialog).binding.startAuthen.performClick()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.auth_name).setText("Li")
        form.findViewById<EditText>(R.id.auth_id_number).setText("110101199003071233")
        form.findViewById<View>(R.id.auth_confirm).performClick()
        (ShadowDialog.getLatestDialog() as AuthenticationResultDialog).binding.btnConfirm.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is StepFiveChessSizeDialog)
        assertEquals(true, MmkvTestShadow.get("", Boolean::class.javaObjectType))
    }

    @Test
    fun theIdentityNumberMustBeWellFormedAndItsBirthDateDecidesAdulthood() {
        assertNotNull(AuthenticationUtil.birthDate("110101199003071233"))
        assertNull(AuthenticationUtil.birthDate("110101199003071234"))
        assertNull(AuthenticationUtil.birthDate("11010119900307123"))
        val birth = AuthenticationUtil.birthDate("110101202003071238")!!
        val day = Calendar.getInstance().apply { clear(); set(2038, Calendar.MARCH, 6) }
        assertFalse(AuthenticationUtil.isAdult(birth, day))
        day.add(Calendar.DAY_OF_MONTH, 1)
        assertTrue(AuthenticationUtil.isAdult(birth, day))
    }

    private fun board(): ChessBoardView {
        val intent = Intent().putExtra("", StepFiveChessViewData().apply { themeColor = "#3366CC" })
        val activity = Robolectric.buildActivity(StepFiveChessActivity::class.java, intent).setup().get()
        return activity.binding.board.apply { layout(0, 0, 600, 600) }
    }

    // A 15 x 15 board of 600 px: 34 px between lines, the first line 62 px in
    private fun ChessBoardView.tap(row: Int, col: Int): Boolean =
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 62f + col * 34, 62f + row * 34, 0))

    @Test
    fun fiveInARowWinsAndEndsTheGame() {
        val board = board()
        for (i in 0 until 4) {
            board.tap(7, 3 + i)
            board.tap(8, 3 + i)
        }
        assertFalse(ShadowDialog.getLatestDialog() is StepFiveChessFinalPVPDialog)
        board.tap(7, 7)
        val result = ShadowDialog.getLatestDialog() as StepFiveChessFinalPVPDialog
        assertEquals(1, result.player)
        assertFalse(board.tap(9, 9))
    }

    @Test
    fun fiveOnADiagonalWinsButABrokenLineDoesNot() {
        val board = board()
        listOf(0 to 0, 1 to 1, 2 to 2, 3 to 3).forEachIndexed { i, (r, c) ->
            board.tap(r, c)
            board.tap(10, 2 * i)
        }
        board.tap(5, 5)
        board.tap(10, 8)
        assertFalse(ShadowDialog.getLatestDialog() is StepFiveChessFinalPVPDialog)
        board.tap(4, 4)
        assertEquals(1, (ShadowDialog.getLatestDialog() as StepFiveChessFinalPVPDialog).player)
    }

    @Test
    fun aMoveTakenBackIsPlayedAgainByTheSamePlayerAndOnlyOneMoveGoesBack() {
        val board = board()
        for (i in 0 until 4) {
            board.tap(7, 3 + i)
            board.tap(8, 3 + i)
        }
        board.tap(0, 0)
        board.undo()
        board.undo()
        assertEquals(1, ShadowToast.shownToastCount())
        board.tap(7, 7)
        assertEquals(1, (ShadowDialog.getLatestDialog() as StepFiveChessFinalPVPDialog).player)
    }

    /** A game against the computer, set at [stones] (side of each point, 0 for open) with the player to move. */
    private fun computerGame(stones: (ChessBoardView) -> Array<IntArray>): ChessBoardView {
        val board = board().apply { setMode(true) }
        shadowOf(Looper.getMainLooper()).idle()
        ReflectionHelpers.setField(board, "board", stones(board))
        return board
    }

    @Test
    fun theComputersMoveThatEndsTheGameShowsTheResult() {
        // The computer holds four in the top row; (0, 4) is the one open point beside the player's move
        val won = computerGame { b ->
            Array(15) { IntArray(15) }.also { s ->
                for (c in 0..3) s[0][c] = b.aiPlayer
                listOf(0 to 5, 0 to 6, 1 to 4, 1 to 6, 2 to 4, 2 to 5, 2 to 6).forEach { (r, c) -> s[r][c] = b.humanPlayer }
            }
        }
        won.tap(1, 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, (ShadowDialog.getLatestDialog() as StepFiveChessFinalPveDialog).player)
        assertFalse(won.tap(9, 9))
        // Pairs of points that alternate sides leave no five; the computer fills the last point
        val drawn = computerGame { b ->
            Array(15) { r -> IntArray(15) { c -> if ((c / 2 + r) % 2 == 0) b.humanPlayer else b.aiPlayer } }
                .also { s -> s[14][13] = 0; s[14][14] = 0 }
        }
        drawn.tap(14, 13)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, (ShadowDialog.getLatestDialog() as StepFiveChessFinalPveDialog).player)
    }
}
