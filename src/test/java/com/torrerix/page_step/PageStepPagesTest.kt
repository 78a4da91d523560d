package com.torrerix.page_step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import com.torrerix.page_step.fragment.EveryDayWorkFragment
import com.torrerix.page_step.fragment.FloatingRedPacketFragment
import com.torrerix.page_step.fragment.StepFragment
import com.torrerix.page_step.fragment.TabPayoutsFragment
import com.torrerix.page_step.viewmodel.AudioViewModel
import com.torrerix.page_step.viewmodel.SignInViewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.adkt.AdKtEngine
import unnamed.testing.MmkvTestShadow

/** The other pages, each from the start: payouts tab, daily tasks, floating red packet and the guess-the-song game. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, PageStepShadowColor::class])
class PageStepPagesTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePayoutsTabShowsItsCustomerServiceAndOpensThePayoutsPage() {
        val tab = PageStepHost.open(TabPayoutsFragment::class.java, """{"themeColor":"#22AA44"}""")
        PageStepHost.tap(tab.binding.customer)
        val customer = ShadowDialog.getLatestDialog() as TabPayoutsCustomerDialog
        PageStepHost.tap(customer.binding.certain)
        assertFalse(customer.isShowing)

        PageStepHost.tap(tab.binding.crashOut)
        PageStepHost.next(tab.requireActivity(), PayoutsActivity::class.java)
    }

    /** A reward's red packets still fly on the payouts tab after the pager took its page off the window and put it back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePayoutsTabsRedPacketsFlyAfterItsPageCameBackToTheWindow() {
        val tab = PageStepHost.open(TabPayoutsFragment::class.java, """{"themeColor":"#22AA44"}""")
        val page = tab.requireView()
        val holder = page.parent as ViewGroup
        holder.removeView(page)
        holder.addView(page)
        PageStepHost.idle()

        val repository = RewardRepository()
        repository.fetchRewardWithOptions()
        PageStepHost.idle()
        // frames come only as the clock runs on, so the packets are caught in flight
        ShadowChoreographer.setPaused(true)
        RewardState.rewardLiveData.value = repository.getDoublingReward().value
        PageStepHost.advance(400)
        val shot = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        tab.binding.flyView.draw(Canvas(shot))
        val pixels = IntArray(shot.width * shot.height)
        shot.getPixels(pixels, 0, shot.width, 0, 0, shot.width, shot.height)
        assertTrue(pixels.any { Color.alpha(it) != 0 })
    }

    @Test
    fun theThreeDaySignInTaskPaysOnceThreeDaysAreSigned() {
        val tasks = PageStepHost.open(EveryDayWorkFragment::class.java, """{"themeColor":"#22AA44"}""")
        val toasts = ShadowToast.shownToastCount()
        PageStepHost.tap(tasks.binding.day3Layout.reward)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        SignInViewmodel().run { recordSignTime(app); setSignDay(app, 3) }
        val before = RewardState.rewardLiveData.value
        PageStepHost.tap(tasks.binding.day3Layout.reward)
        assertNotSame(before, RewardState.rewardLiveData.value)
        assertFalse(tasks.binding.day3Layout.reward.isEnabled)
    }

    @Test
    fun theFloatingRedPacketPaysAfterItsVideoAndGoesAway() = PageStepHost.withAds { engine ->
        val packet = PageStepHost.open(FloatingRedPacketFragment::class.java, "{}")
        PageStepHost.tap(packet.binding.redPackIv)
        val offer = ShadowDialog.getLatestDialog() as RedPacketRewardDialog
        val before = RewardState.rewardLiveData.value
        PageStepHost.tap(offer.binding.rewardButton)
        engine.runUntil { packet.binding.root.visibility == View.GONE }
        assertEquals(View.GONE, packet.binding.root.visibility)
        assertNotSame(before, RewardState.rewardLiveData.value)
    }

    @Test
    fun theSongGameOffersTheDoubledRewardForTheRightAnswerOnlyAndGoesOnToTheNextSong() {
        val step = PageStepHost.open(StepFragment::class.java, """{"isMan":3}""")
        PageStepHost.tap(step.binding.startGuess)
        val game = PageStepHost.next(step.requireActivity(), AudioActivity::class.java)
        // the songs come from the app's server, at an address that is a hidden name here: they are handed in as it answers
        val songs = (1..4).map { AudioNetData("song $it", "file:///song$it.mp3") }
        ReflectionHelpers.getField<AudioViewModel>(game, "viewModel").audioLiveData.value = songs
        PageStepHost.idle()

        val answers = listOf(game.binding.item1, game.binding.item2, game.binding.item3, game.binding.item4)
        assertEquals(songs.map { it.resName }.toSet(), answers.map { it.text.toString() }.toSet())
        PageStepHost.tap(answers.first { it.text != "song 1" })
        assertFalse(ShadowDialog.getLatestDialog() is ScrollTurnDialog)
        PageStepHost.tap(answers.single { it.text == "song 1" })
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog() is ScrollTurnDialog)

        PageStepHost.tap(game.binding.nextIv)
        assertEquals(1, game.currentIndex)
    }

    /** Before its songs have come the game takes a tap on an answer as nothing. */
    @Test
    fun theSongGameTakesNoAnswerBeforeItsSongsCame() {
        val step = PageStepHost.open(StepFragment::class.java, """{"isMan":3}""")
        PageStepHost.tap(step.binding.startGuess)
        val game = PageStepHost.next(step.requireActivity(), AudioActivity::class.java)
        PageStepHost.tap(game.binding.item1)
        assertFalse(ShadowDialog.getLatestDialog() is ScrollTurnDialog)
    }

    /** Before its songs have come a tip bought with a video marks no answer. */
    @Test
    fun theSongGameShowsNoTipBeforeItsSongsCame() = PageStepHost.withAds { engine ->
        val step = PageStepHost.open(StepFragment::class.java, """{"isMan":3}""")
        PageStepHost.tap(step.binding.startGuess)
        val game = PageStepHost.next(step.requireActivity(), AudioActivity::class.java)
        val shown = AdKtEngine.TestNetworkLoader.shown.size
        PageStepHost.tap(game.binding.tipsIv)
        engine.runUntil { AdKtEngine.TestNetworkLoader.shown.size > shown }
        assertTrue(AdKtEngine.TestNetworkLoader.shown.size > shown)
        assertFalse(game.isFinishing)
    }
}
