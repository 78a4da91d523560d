package com.torrerix.page_step

import android.content.Context
import android.view.View
import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.RedBagPickEndDialog
import com.torrerix.page_step.dialog.SignInDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.fragment.StepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.RewardRepository
import unnamed.testing.MmkvTestShadow

/** The step page's mini-games, from the start: lucky wheel, pick-a-red-packet and the red-packet fly animation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepGamesTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** The step page, opened from the start with its JSON. */
    private fun stepPage(json: String = "{}") = PageStepHost.open(StepFragment::class.java, json)

    @Test
    fun theWheelTurnsOnlyFromItsMiddleCellThenRewardsAndCloses() {
        val ads = RewardRepository()
        ads.saveTime(5, app)
        // with five ads watched, the step page's payout button brings the wheel
        PageStepHost.tap(stepPage().binding.payoutsButton)
        val dialog = ShadowDialog.getLatestDialog() as WheelTurnDialog
        val wheel = dialog.getBinding().wheelRecycler
        assertEquals(9, wheel.adapter!!.itemCount)

        wheel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        PageStepHost.advance(6000)
        assertEquals(5, ads.getSavedTime(app))

        wheel.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        PageStepHost.advance(6000)
        assertEquals(0, ads.getSavedTime(app))
        assertTrue(ads.isRewardShown(app))
        assertFalse(dialog.getBinding().closeButton.isEnabled)
        assertFalse(dialog.isShowing)
    }

    private fun pick(dialog: RedBagPickDialog, position: Int) {
        dialog.getBinding().pickRecycler.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<DoubleSidedCard>(R.id.sided_card).performClick()
        PageStepHost.advance(400)
    }

    /** The game as the step page of the red-packet kind (isMan 2) brings it: from the red bag in its middle. */
    private fun pickGame(): RedBagPickDialog {
        PageStepHost.tap(stepPage("""{"isMan":2}""").binding.middleRedBag)
        return ShadowDialog.getLatestDialog() as RedBagPickDialog
    }

    @Test
    fun findingAllSixPairsEndsTheGame() {
        val dialog = pickGame()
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
        val dialog = pickGame()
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
    fun aRewardOfTheStepPageFliesItsRedPacketsToTheMoneyAndShowsTheAmount() {
        val step = stepPage()
        // the sign-in dialog the page shows on opening: signing in (after its video) brings a reward
        val signIn = ShadowDialog.getLatestDialog() as SignInDialog
        PageStepHost.tap(signIn.binding.signIn)
        PageStepHost.advance(1000)
        assertFalse(signIn.isShowing)
        PageStepHost.advance(3000)
        assertTrue(step.binding.addTips.text.startsWith("+"))
        PageStepHost.advance(1500)
        assertEquals(View.GONE, step.binding.flyView.visibility)
        assertEquals(View.GONE, step.binding.addTips.visibility)
    }
}
