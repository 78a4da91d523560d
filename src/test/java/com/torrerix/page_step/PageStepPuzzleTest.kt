package com.torrerix.page_step

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.fragment.PuzzleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.util.ReflectionHelpers
import unnamed.ViewShaker
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The jigsaw page (PuzzleFragment, PuzzleView): a 3x3 shuffle of the picture; dragging a piece onto a neighbour swaps them; once every piece is home the page offers its red packet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PageStepPuzzleTest {

    private lateinit var grid: GridLayout

    /** The place in the solved picture of the piece shown at [position]: where its image was cut from. */
    private fun home(position: Int): Int {
        val piece = ((grid.getChildAt(position) as ImageView).drawable as BitmapDrawable).bitmap
        val cut = Shadow.extract<ShadowLegacyBitmap>(piece)
        val source = cut.createdFromBitmap
        return (cut.createdFromY / (source.height / 3)) * 3 + cut.createdFromX / (source.width / 3)
    }

    /** Drags the piece at [from] onto the one at [to], as a finger would. */
    private fun drag(from: Int, to: Int) = drag(grid.getChildAt(from), grid.getChildAt(to))

    /** Drags [piece] onto [target], as a finger would. */
    private fun drag(piece: View, target: View) {
        // a new touch within half a second of the last is ignored: each drag comes as after a pause
        ReflectionHelpers.setStaticField(ViewShaker::class.java, "lastTapTime", 0L)
        val time = SystemClock.uptimeMillis()
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        piece.dispatchTouchEvent(
            MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10f + target.x - piece.x, 10f + target.y - piece.y, 0)
        )
        PageStepHost.advance(400)
    }

    /** Opens the jigsaw page with a picture and waits for its pieces. */
    private fun openPuzzle() {
        // the jigsaw page from the start; its picture list and page JSON share one hidden argument name here (a list
        // would be read as the page JSON too), so the page opens with none and the test hands it a picture as its list would
        val page = PageStepHost.open(PuzzleFragment::class.java)
        val picture = File(page.requireContext().cacheDir, "puzzle.png")
        ImageIO.write(BufferedImage(306, 408, BufferedImage.TYPE_INT_RGB), "png", picture)
        val puzzle = page.viewBinding.puzzleView
        puzzle.setImgUrl(picture.absolutePath)
        val end = System.currentTimeMillis() + 10_000
        while (puzzle.childCount == 0 && System.currentTimeMillis() < end) {
            PageStepHost.idle()
            Thread.sleep(5)
        }
        PageStepHost.idle()
        grid = puzzle.getChildAt(0) as GridLayout
        assertEquals(9, grid.childCount)
    }

    @Test
    fun dragsSwapNeighboursAndOnlyTheFinishedPictureBringsTheReward() {
        openPuzzle()

        // Bring each piece home in turn, one neighbour swap at a time (along its row, then up its column).
        for (place in 0 until 9) {
            var at = (0 until 9).first { home(it) == place }
            while (at != place) {
                val next = if (at % 3 != place % 3) (if (at % 3 > place % 3) at - 1 else at + 1) else at - 3
                assertFalse(ShadowDialog.getLatestDialog() is RedPacketRewardDialog)
                drag(at, next)
                assertEquals(place, home(next))
                at = next
            }
        }
        assertTrue((0 until 9).all { home(it) == it })
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog() is RedPacketRewardDialog)
    }

    /** A drag that the page's parent takes over (a cancel) puts the piece back, and the next drag swaps as ever. */
    @Test
    fun aCancelledDragPutsThePieceBackAndTheNextDragStillSwaps() {
        openPuzzle()
        ReflectionHelpers.setStaticField(ViewShaker::class.java, "lastTapTime", 0L)
        val piece = grid.getChildAt(0)
        val neighbour = grid.getChildAt(1)
        val moved = home(0)
        val x = piece.x
        val y = piece.y
        val time = SystemClock.uptimeMillis()
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // away from every neighbour, so nothing swaps
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, -40f, -40f, 0))
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_CANCEL, -40f, -40f, 0))
        PageStepHost.advance(400)
        assertEquals(x, piece.x, 0f)
        assertEquals(y, piece.y, 0f)

        drag(piece, neighbour)
        assertEquals(moved, home(1))
    }
}
