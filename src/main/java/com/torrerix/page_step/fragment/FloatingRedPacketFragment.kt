/*
 * Shows a floating red-packet view only to users flagged as new, filling its image and dialog
 * content from a JSON argument with per-field fallbacks. Tapping it opens a reward dialog;
 * confirming plays a video ad, and the ad's shown event hides the view and requests the reward.
 * Doubling-reward values from the repository are forwarded into the shared RewardState live data.
 * Loading events trigger a new-user status fetch only while no flag is saved, and onDestroy clears
 * the saved flag.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.FloatingRedPacketData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentFloatingRedPacketBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.ToastHelper
import unnamed.TravelLiveDataStore

class FloatingRedPacketFragment : BaseFragment<CommonSdkFunFragmentFloatingRedPacketBinding>() {

    /**
     * Reassigned when the argument JSON parses, so the click listener reads whichever object is
     * current at tap time.
     */
    var data = FloatingRedPacketData()
    val repository = RewardRepository()

    /**
     *
     * 读取传入的json字段,通过图片地址，标题内容地址控制展示给用户的内容，可以通过点击红包按钮领取奖励
     *
     * */
    private val rewardState = RewardState
    override fun onViewInflate() {
        repository.getDoublingReward().observe(this) { reward ->
            rewardState.rewardLiveData.postValue(reward)
        }
        repository.getNewUserFlag().observe(this) { isNewUser ->
            if (isNewUser == true || repository.isNewUserSaved(requireContext())) {
                repository.saveNewUserFlag(requireContext(), true)
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
            }
        }
        TravelLiveDataStore.loading.observe(this) {
            Log.d(StringCipherUtil.encode(""), StringCipherUtil.encode("") + StringCipherUtil.encode(if (it) "" else ""))
            // Skips the network status request once a flag is saved, so repeated loading events do
            // not refetch.
            if (!repository.isNewUserSaved(requireContext())) {
                repository.fetchNewUserStatus()
            }
        }

        // The dialog URLs are read from data when tapped, after the argument parsing below has
        // already run.
        binding.redPackIv.setOnClickListener(View.OnClickListener {
            RedPacketRewardDialog(
                requireContext(),
                data.redPacketUrl,
                data.titleUrl,
                data.conUrl,
                onDismiss = {},
                onCertain = {
                    VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdEventListener {
                        override fun onShown(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                            // The non-doubled reward is requested as soon as the ad is shown;
                            // dismissal only shows a toast.
                            binding.root.visibility = View.GONE
                            repository.fetchRewardWithOptions(doubling = false)
                            ToastHelper.show3(requireContext(), StringCipherUtil.encode(""), 1000)
                        }

                        override fun onAdDismissed() {
                            ToastHelper.show3(requireContext(), StringCipherUtil.encode(""), 1000)
                        }

                        override fun onAdLoaded(ecpm: Int?) {

                        }
                    })
                }).show()
        })

        // Defaults are set first for the case with no argument; a successful parse replaces the
        // whole object, so each blank field is defaulted again below.
        val dataStr: String = arguments?.getString(StringCipherUtil.encode("")) ?: ""
        data.bgImgUrl = StringCipherUtil.encode("")
        data.redPacketUrl = StringCipherUtil.encode("")
        data.titleUrl = ""
        data.conUrl = StringCipherUtil.encode("")

        if (dataStr.isNotBlank()) {
            data = Gson().fromJson(dataStr, FloatingRedPacketData::class.java)
            if (data.redPacketUrl.isNullOrBlank()) {
                data.redPacketUrl = StringCipherUtil.encode("")
            }
            if (data.titleUrl.isNullOrBlank()) {
                data.titleUrl = ""
            }
            if (data.conUrl.isNullOrBlank()) {
                data.conUrl = StringCipherUtil.encode("")
            }
            if (data.bgImgUrl.isBlank()) {
                data.bgImgUrl = StringCipherUtil.encode("")
            }
        }
        // Loads bgImgUrl, not redPacketUrl, into the tappable image.
        ImageLoader.with(requireContext().applicationContext)
            .load(data.bgImgUrl)
            .into(binding.redPackIv)
    }

    override fun inflateBinding(): CommonSdkFunFragmentFloatingRedPacketBinding = CommonSdkFunFragmentFloatingRedPacketBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes the next instance depend on a fresh status fetch.
        repository.saveNewUserFlag(requireContext(), false)
    }

}
