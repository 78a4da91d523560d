package com.torrerix.page_step

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.RedBagPickEndDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.FlyDialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.testing.MmkvTestShadow

/** The mini-games: lucky wheel, pick-a-red-packet and the red-packet fly animation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepGamesTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theWheelTurnsOnlyFromItsMiddleCellThenRewardsAndCloses() {
        var rewarded = 0
        val dialog = WheelTurnDialog(activity, StepViewData()) { rewarded++ }
        dialog.show()
        PageStepHost.idle()
        val wheel = dialog.getBinding().wheelRecycler
        assertEquals(9, wheel.adapter!!.itemCount)

        wheel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        PageStepHost.advance(6000)
        assertEquals(0, rewarded)

        wheel.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        PageStepHost.advance(6000)
        assertEquals(1, rewarded)
        assertFalse(dialog.getBinding().closeButton.isEnabled)
        assertFalse(dialog.isShowing)
    }

    private fun pick(dialog: RedBagPickDialog, position: Int) {
        dialog.getBinding().pickRecycler.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<DoubleSidedCard>(R.id.sided_card).performClick()
        PageStepHost.advance(400)
    }

    @Test
    fun findingAllSixPairsEndsTheGame() {
        val dialog = RedBagPickDialog(activity)
        dialog.show()
        PageStepHost.idle()
        val items = (dialog.getBinding().pickRecycler.adapter as RedBagPickAdapter).items
        assertEquals(12, items.size)
        for (type in 1..6) {
            val pair = items.indices.filter { items[it].type == type }
            pick(dialog, pair[0])
            pick(dialog, pair[1])
        }
        assertFalse(dialog.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() is RedBagPickEndDialog)
    }

    @Test
    fun aMatchingPairIsTakenAndAMismatchTurnsBackFaceDown() {
        val dialog = RedBagPickDialog(activity)
        dialog.show()
        PageStepHost.idle()
        val recycler = dialog.getBinding().pickRecycler
        val items = (recycler.adapter as RedBagPickAdapter).items
        val first = 0
        val other = items.indices.first { items[it].type != items[first].type }
        pick(dialog, first)
        pick(dialog, other)
        assertEquals(0, items[first].state)
        assertEquals(0, items[other].state)
        val card = recycler.findViewHolderForAdapterPosition(other)!!.itemView as DoubleSidedCard
        assertFalse(card.isShowingBack())

        val twin = items.indices.first { it != first && items[it].type == items[first].type }
        pick(dialog, first)
        pick(dialog, twin)
        assertEquals(1, items[first].state)
        assertEquals(1, items[twin].state)
        assertEquals(View.GONE, recycler.findViewHolderForAdapterPosition(twin)!!.itemView.visibility)
    }

    @Test
    fun theRedPacketsBurstThenFlyToTheTargetAndTheDialogCloses() {
        var arrived = false
        FlyDialogUtils.setFlyTarget(40f, 60f)
        FlyDialogUtils.startFly(activity) { arrived = true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        PageStepHost.idle()
        PageStepHost.advance(4000)
        assertTrue(arrived)
        assertFalse(dialog.isShowing)
    }
}
