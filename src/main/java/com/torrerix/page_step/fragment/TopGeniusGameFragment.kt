/*
 * Builds a list of game views from JSON passed in the fragment arguments and, on a load-failure
 * signal, shows a red packet dialog that rewards the user after a video ad. onViewInflate
 * registers two LiveData observers and then calls initData. initData parses viewData first,
 * because it supplies the theme colour for the game views and the image URLs for the dialog.
 * Reward results from the repository are passed on to the shared RewardState LiveData.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.TopGeniusGameViewData
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkFragmentGameEntranceBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.view.TopGeniusGameView
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.ToastHelper
import unnamed.TravelLiveDataStore

class TopGeniusGameFragment : BaseFragment<CommonSdkFragmentGameEntranceBinding>() {

    /**
     * Starts as a fresh instance, so it is never null even when the argument is missing or blank.
     */
    private var viewData = TopGeniusGameViewData()
    private var gameList = mutableListOf<TopGeniusListData>()

    private val viewModel = RewardRepository()

    override fun onViewInflate() {
        // Each reward result is relayed into RewardState.rewardLiveData, and postValue lets that
        // hand-off happen from any thread.
        viewModel.getDoublingReward().observe(this) {
            RewardState.rewardLiveData.postValue(it)
        }
        // Every emission of loadFailed opens a new dialog, so repeated signals stack dialogs.
        TravelLiveDataStore.loadFailed.observe(this) {
            showRedPacketDialog()
        }
        // Runs after the observers are registered and needs binding, so it must come after
        // inflation.
        initData()
    }

    override fun inflateBinding(): CommonSdkFragmentGameEntranceBinding {
        return CommonSdkFragmentGameEntranceBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun initData() {
        // Parsed before the list so that tintBackground below receives the theme colour and not
        // the default.
        arguments?.getString(StringCipherUtil.encode(""))?.let {
            if (it.isNotBlank()) {
                viewData = Gson().fromJson(it, TopGeniusGameViewData::class.java)
            }
        }

        arguments?.getString(StringCipherUtil.encode(""))?.let {
            if (it.isNotBlank()) {
                // Each parsed entry becomes one TopGeniusGameView added to container in list
                // order; for example, three entries give three views.
                gameList = Gson().fromJson(it, object : TypeToken<List<TopGeniusListData>>() {}.type)
                gameList.forEach { item ->
                    binding.container.addView(
                        TopGeniusGameView(requireContext())
                            .bind(item)
                            .tintBackground(viewData.themeColor)
                    )
                }
            }
        }
    }

    private fun showRedPacketDialog() {
        val dialog = RedPacketRewardDialog(
            context = requireContext(),
            redPacketUrl = viewData.redPacketUrl,
            titleUrl = "",
            conUrl = viewData.conUrl,
            onDismiss = {}
        ) {
            // The dialog's trailing lambda plays the video ad, and the reward is requested only
            // through the listener below.
            VideoUtils.playVideo(requireActivity(), object :
                BusinessAdLoader.AdListener {
                override fun onAdClosed(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    // The reward is fetched only after the ad closes, with doubling turned off.
                    viewModel.fetchRewardWithOptions(doubling = false)
                    ToastHelper.show3(
                        requireContext(),
                        StringCipherUtil.encode(""),
                        1000
                    )
                }

                // A failed ad shows only a toast and requests no reward.
                override fun onAdFailed() {
                    ToastHelper.show3(
                        requireContext(),
                        StringCipherUtil.encode(""),
                        1000
                    )
                }

                override fun onAdLoaded(ecpm: Int?) {}
            })
        }
        dialog.show()
    }
}
