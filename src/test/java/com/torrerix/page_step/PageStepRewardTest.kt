package com.torrerix.page_step

import com.torrerix.page_step.data.ActionTypeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RewardRepository
import unnamed.testing.MmkvTestShadow

/** The reward every page asks for (RewardRepository): the server's points, marked with what the page is to do next. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class])
class PageStepRewardTest {

    @Test
    fun aRewardCarriesThePagesNextStepAndItsPointsInYuan() {
        val repository = RewardRepository()
        repository.fetchRewardWithOptions(showPayoutsDialog = true, doubling = false, actionTypeData = ActionTypeData.AUDIO_NEXT)
        PageStepHost.idle()
        val reward = repository.getDoublingReward().value!!
        assertFalse(reward.isDoubling)
        assertTrue(reward.isShowPayoutsDialog)
        assertEquals(ActionTypeData.AUDIO_NEXT, reward.actionTypeData)
        val integral = reward.data!!.integral!!
        assertEquals(integral.optionPoint / 10000, repository.getOptionPointValue(reward), 0f)
        assertTrue(repository.getPointValue(reward) >= repository.getOptionPointValue(reward))

        repository.fetchRewardWithOptions()
        PageStepHost.idle()
        assertTrue(repository.getDoublingReward().value!!.isDoubling)
        assertEquals(0f, repository.getPointValue(null), 0f)
    }
}
