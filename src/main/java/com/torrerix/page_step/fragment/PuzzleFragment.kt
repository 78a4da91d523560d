/*
 * Shows a puzzle view that cycles through images from a JSON list in the fragment arguments, and
 * opens a reward dialog each time a puzzle is finished. onViewInflate parses the arguments, shows
 * the first image and wires the finish callback; updatePuzzleImage draws images from a shuffled
 * queue. From the dialog the user either moves straight to the next image or plays a video through
 * VideoUtils. Closing the ad, or a failed load, asks RewardRepository for a reward. That result
 * comes back through the observed LiveData, which swaps the image and forwards the data to
 * RewardState.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.PuzzleListData
import com.torrerix.page_step.data.PuzzleViewData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFragmentPuzzleBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.RewardRepository
import unnamed.RewardState
import unnamed.StringCipherUtil
import unnamed.ToastHelper

class PuzzleFragment : BaseFragment<CommonSdkFragmentPuzzleBinding>() {
    /**
     * 总碎片数据
     * */
    private var puzzleList: List<PuzzleListData> = mutableListOf()
    /**
     * 待拼碎片
     * */
    private var remainingPuzzles: MutableList<PuzzleListData> = mutableListOf()

    /**
     * 视图数据
     * */
    private var viewData: PuzzleViewData = PuzzleViewData()

    /**
     * 奖励模型
     * */
    private val viewModel: RewardRepository = RewardRepository()

    private fun updatePuzzleImage() {
        // 确保有图片可用
        if (puzzleList.isNotEmpty()) {
            // 如果所有图片都已显示过，重置列表
            if (remainingPuzzles.isEmpty()) {
                // For example, with 3 puzzles the first 3 calls empty the queue, and the 4th call
                // reshuffles all 3 and starts a new round.
                remainingPuzzles = puzzleList.shuffled().toMutableList()
            }

            // 获取下一张图片
            val nextImage = remainingPuzzles[0].puzzleUrl
            // A null puzzleUrl is passed as an empty string.
            viewBinding.puzzleView.setImgUrl(nextImage ?: "")

            // 从列表中移除已显示的图片
            remainingPuzzles.removeAt(0)
        } else {
            // 没有拼图数据时显示占位图
            viewBinding.puzzleView.setImgUrl(StringCipherUtil.encode(""))
        }
    }

    override fun onViewInflate() {
        // 奖励按钮图片地址
        val rewardBtUrl = StringCipherUtil.encode("")
        
        // 奖励结果回调
        viewModel.getDoublingReward().observe(this, object : Observer<RewardData?> {
            override fun onChanged(data: RewardData?) {

                // 切换拼图图片
                viewBinding.puzzleView.setImgUrl(StringCipherUtil.encode(""))

                // 转发奖励数据
                RewardState.rewardLiveData.postValue(data)
            }
        })

        // 获取 data 内容
        val completeDataStr = arguments?.getString(StringCipherUtil.encode("")) ?: ""

        // 模型封装
        if(completeDataStr.isNotBlank()) {
            val gson = Gson()
            // The TypeToken keeps the element type, which a plain List class would lose to
            // erasure, so the items come back as PuzzleListData. Malformed JSON makes fromJson
            // throw out of onViewInflate.
            val listType = object : TypeToken<List<PuzzleListData>>() {}.type
            puzzleList = gson.fromJson(completeDataStr, listType)
        }

        // 读取第一张拼图
        updatePuzzleImage()

        // The callback reads viewData when it fires, not when it is registered, so it sees the
        // defaults assigned at the end of this method.
        viewBinding.puzzleView.setFinishCallBack{
            val context = requireContext()

            // 弹框
            val dialog = RedPacketRewardDialog(
                context,
                viewData.redPacketUrl,
                viewData.titleUrl,
                "",
                rewardBtUrl,
                // 不需要视频的简单点击事件
                {
                    // 切换拼图图片
                    updatePuzzleImage()

                    // 触发 Toast
                    ToastHelper.showToast(requireContext(), StringCipherUtil.encode(""), 1000L)
                },
                {
                    // The second action plays a rewarded video, and the ad callbacks below decide
                    // what happens next.
                    VideoUtils.playVideo(
                    requireActivity(),
                    object: BusinessAdLoader.AdListener {
                        // Requests a non-doubled reward. The image change for this path comes from
                        // the observer in onViewInflate, not from updatePuzzleImage.
                        override fun onAdClosed(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlatform: String?
                        ) {
                            // 刷新接口奖励
                            viewModel.fetchRewardWithOptions(doubling = false)

                            // 触发 Toast
                            ToastHelper.showToast(requireContext(), StringCipherUtil.encode(""), 1000L)
                        }

                        override fun onAdShow(ecpm: Int?) {

                        }

                        override fun onAdClick() {

                        }
                    },
                    object: VideoUtils.PlayCallback {
                        // The isReward flag is ignored, so the reward flow depends only on the
                        // close and failure callbacks.
                        override fun onReward(isReward: Boolean) {
                        }

                        // Dismissal advances the puzzle directly, like the dialog's plain click
                        // action.
                        override fun onAdDismissed() {
                            // 切换拼图图片
                            updatePuzzleImage()

                            // 触发 Toast
                            ToastHelper.showToast(requireContext(), StringCipherUtil.encode(""), 1000L)
                        }

                        // A failed load takes the same path as a closed ad, so the reward is still
                        // requested.
                        override fun onAdLoadFailed() {
                            // 刷新接口奖励
                            viewModel.fetchRewardWithOptions(doubling = false)

                            // 触发 Toast
                            ToastHelper.showToast(requireContext(), StringCipherUtil.encode(""), 1000L)
                        }
                    }
                )
            })
            dialog.show()
        }

        // 默认标题与红包图片地址
        val titleUrlSign = StringCipherUtil.encode("")
        val redPacketUrlSign = StringCipherUtil.encode("")

        // 获取 data 内容
        val viewDataStr = arguments?.getString(StringCipherUtil.encode("")) ?: ""
        if (viewDataStr.isNotBlank()) {
            // 模型封装
            viewData = Gson().fromJson(viewDataStr, PuzzleViewData::class.java)
        }
        // 若传入数据为空，则使用默认地址
        if (viewData.titleUrl.isNullOrBlank()) {
            viewData.titleUrl = titleUrlSign
        }

        // Filled separately from titleUrl, so each blank field takes its own default.
        if (viewData.redPacketUrl.isNullOrBlank()) {
            viewData.redPacketUrl = redPacketUrlSign
        }
    }

    // 自定义的绑定方式
    override fun createBinding(): CommonSdkFragmentPuzzleBinding {
        // Inflates without a parent view and leaves attaching the root to the base class.
        return CommonSdkFragmentPuzzleBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
