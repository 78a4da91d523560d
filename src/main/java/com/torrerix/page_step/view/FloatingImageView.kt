/*
 * Shows a floating image with a label that bobs up and down, and turns taps on the image into
 * rewarded-video flows. The text and image URL are kept in fields and pushed to the layout both
 * when set and again on attach. Attaching starts an endless animation on the root view. Detaching
 * clears the animator's listeners and zeroes the image's vertical offset. On a tap, the label's
 * current text picks one of three flows: a CrashRedPacketDialog that then plays a video, a video
 * at once, or a LimitTimeDialog that plays a video. Each flow passes stepData to its dialog and
 * calls the reward callback from the video listener.
 */
package com.torrerix.page_step.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewFloatingBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import com.torrerix.page_step.dialog.LimitTimeDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.DimensionUtils
import unnamed.ImageLoader
import unnamed.StringCipherUtil

class FloatingImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    
    /**
     * Inflated without a parent and added to this frame in init, so the binding's views become
     * children of this layout.
     */
    private val binding = CommonSdkStepViewFloatingBinding.inflate(LayoutInflater.from(context))
    /**
     * Keyframes go 0, +10 dp, 0, -10 dp, 0, so each cycle ends where it started and a restart
     * causes no jump; dp values are converted to pixels once, at construction.
     */
    private val animator = ObjectAnimator.ofFloat(
        binding.root,
        StringCipherUtil.encode(""),
        0f,
        DimensionUtils.dpToPx(context, 10).toFloat(),
        0f,
        -DimensionUtils.dpToPx(context, 10).toFloat(),
        0f
    )
    /**
     * Kept so onAttachedToWindow can load the image and set the text again each time the view is
     * attached.
     */
    private var imageUrl = StringCipherUtil.encode("")
    private var text = StringCipherUtil.encode("")
    
    init {
        addView(binding.root)
    }
    
    /**
     * Holds a default StepViewData until withData replaces it; whichever dialog a tap opens gets
     * this value.
     */
    private var stepData = StepViewData()
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ImageLoader.with(context.applicationContext).load(imageUrl).into(binding.floatingIv)
        binding.floatingTv.text = text
        startAnimation()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }
    
    /**
     * Replaces any earlier click listener on the image; every video branch casts context to
     * Activity, so the view must be created with an Activity context.
     */
    fun setFloatingViewClickListener(rewardCallBack: () -> Unit) {
        binding.floatingIv.setOnClickListener {
            // The label text chooses the flow; if it matches none of the three compared values,
            // the tap does nothing.
            val mText = binding.floatingTv.text
            if (mText == StringCipherUtil.encode("")) {
                // The video starts only when the dialog invokes this lambda.
                CrashRedPacketDialog(context, stepData) {
                    VideoUtils.playVideo(
                        context as Activity, object :
                            BusinessAdLoader.OnAdShowListener {
                            override fun onAdShow(ecpm: Int?) {}
                            
                            // The reward callback runs when the video closes as well as when a
                            // reward is granted.
                            override fun onRewardedVideoAdClose() {
                                rewardCallBack()
                            }
                            
                            override fun onRewardedVideoAdReward(
                                ecpm: Int?,
                                sameResource: Boolean?,
                                adType: Int?,
                                adPlaform: String?
                            ) {
                                rewardCallBack()
                            }
                        })
                }.show()
            } else if (mText == StringCipherUtil.encode("")) {
                // This branch opens no dialog and plays the video at once.
                VideoUtils.playVideo(
                    context as Activity, object :
                        BusinessAdLoader.OnAdShowListener {
                        override fun onAdShow(ecpm: Int?) {}
                        
                        override fun onRewardedVideoAdClose() {
                            rewardCallBack()
                        }
                        
                        override fun onRewardedVideoAdReward(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlaform: String?
                        ) {
                            rewardCallBack()
                        }
                    })
            } else if (mText == StringCipherUtil.encode("")) {
                // Same pattern as the first branch, but with LimitTimeDialog in front of the
                // video.
                LimitTimeDialog(context, stepData) {
                    VideoUtils.playVideo(
                        context as Activity, object :
                            BusinessAdLoader.OnAdShowListener {
                            override fun onAdShow(ecpm: Int?) {}
                            
                            override fun onRewardedVideoAdClose() {
                                rewardCallBack()
                            }
                            
                            override fun onRewardedVideoAdReward(
                                ecpm: Int?,
                                sameResource: Boolean?,
                                adType: Int?,
                                adPlaform: String?
                            ) {
                                rewardCallBack()
                            }
                        })
                }.show()
            }
        }
    }
    
    /**
     * Updates both the field and the label now, so the next tap compares against the new text.
     */
    fun setText(mText: String) {
        this.text = mText
        binding.floatingTv.text = text
    }
    
    /**
     * Loads the image now; onAttachedToWindow loads the same URL again on every attach.
     */
    fun setUrl(mUrl: String) {
        this.imageUrl = mUrl
        ImageLoader.with(context.applicationContext).load(imageUrl).into(binding.floatingIv)
    }
    
    /**
     * Returns this view so the call can be chained after construction.
     */
    fun withData(data: StepViewData): FloatingImageView {
        return this.apply {
            stepData = data
        }
    }
    
    /**
     * One cycle takes 3000 ms at constant speed and repeats without end.
     */
    fun startAnimation() {
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000
        animator.repeatMode = ObjectAnimator.RESTART
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }
    
    /**
     * Called on detach to clear the animator's listeners and put the image back at zero vertical
     * offset.
     */
    fun resetAnimation() {
        animator.removeAllListeners()
        binding.floatingIv.translationY = 0f
    }
}
