/*
 * Fragment that presents a zero-purchase product: it loads the product image and price, splits the
 * description over two text views, shows a "number" created once and stored on the product data,
 * picks a top image from state and count, and runs a countdown that calls the dismiss callback.
 * initPage runs initView, which starts the countdown, before initData binds the content. One
 * main-looper handler is shared by the countdown, the click handler and onDestroy.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseSecondDialogBinding
import com.torrerix.component.fragment.BaseFragment
import kotlin.random.Random
import unnamed.ImageLoader
import unnamed.OnceRunner
import unnamed.ShiftCipherHolder
import unnamed.StringCipherUtil

class TorreRixZeroPurchaseSecondDialog(
    private val productData: TorreRixZeroPurchaseProductData,
    private val state: Int,
    private val count: Int,
    private val dismiss: () -> Unit
) : BaseFragment<JlZeroPurchaseSecondDialogBinding>() {

    private val prefix = StringCipherUtil.encode(if (state == 0) "" else "")
    /**
     * Seconds left; shown as-is first, then decremented before each later display.
     */
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())

    // Ticks once per second and dismisses the dialog when the countdown reaches zero
    private val countDownTask: Runnable = Runnable {
        // Example with a start value of 5: 5 is shown, then 4 after 2 s, 3, 2, 1, and at 6 s it
        // shows 0 and dismisses.
        countDown--
        binding.accelerateSpellOutText.text = prefix + "(" + countDown + StringCipherUtil.encode("")
        if (countDown > 0) {
            handler.postDelayed(countDownTask, 1000)
        } else {
            dismiss()
        }
    }

    private fun loadHeadHotIcons() {
        // Picks three distinct random icons, so the list needs at least three entries for the
        // indexed reads below.
        val icons = TorreRixZeroPurchaseData.headHotIconList.shuffled().take(3)
        ImageLoader.with(requireContext().applicationContext).load(icons[0]).into(binding.headHot1Image)
        ImageLoader.with(requireContext().applicationContext).load(icons[1]).into(binding.headHot2Image)
        ImageLoader.with(requireContext().applicationContext).load(icons[2]).into(binding.headHot3Image)
    }

    private fun startCountDown() {
        binding.accelerateSpellOutText.text = prefix + "(" + countDown + StringCipherUtil.encode("")
        // The first tick waits 2 s; later ticks reschedule themselves every 1 s.
        handler.postDelayed(countDownTask, 2000)
    }

    private fun initData() {
        ImageLoader.with(requireContext().applicationContext)
            .load(productData.bigIcon)
            .into(binding.productImage)
        binding.priceText.text = productData.price.toString()

        //禁止自己换行，使用两行去模拟
        binding.brandStatementText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so changing the text inside this callback does not trigger it
                // again.
                binding.brandStatementText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //没有第二行，那就不用处理了，name展示在两行即可
                if (binding.brandStatementText.lineCount > 1) {
                    val layout = binding.brandStatementText.layout
                    if (null != layout && layout.lineCount > 1) {
                        val str1 = layout.getLineStart(0)
                        val str1end = layout.getLineEnd(0)
                        // Line offsets come from the layout of the full desc text, so they index
                        // directly into desc.
                        val name1 = productData.desc!!.substring(str1, str1end)
                        binding.brandStatementText.apply {
                            maxLines = 1
                            text = name1
                        }
                        // layout was captured before the text change, so it still describes the
                        // original two lines.
                        val str2end = layout.getLineEnd(1)
                        val name2 = productData.desc!!.substring(str1end, str2end)
                        // Only the first 12 characters of the second line are kept, followed by a
                        // fixed suffix.
                        val name1take = name2.take(12) + StringCipherUtil.encode("")
                        binding.brandStatement2Text.text = name1take
                    }
                }
            }
        })
        binding.brandStatementText.text = productData.desc

        // A blank number gets a random value such as "42.7" (30–59, then 1–9), written back to
        // productData so later displays of the same object reuse it.
        if (productData.number.isBlank()) {
            val brand1 = Random.nextInt(30, 60)
            val brand2 = Random.nextInt(1, 10)
            productData.number = "$brand1.$brand2"
            binding.numberText.text = StringCipherUtil.encode("") + productData.number + StringCipherUtil.encode("")
        } else {
            binding.numberText.text = StringCipherUtil.encode("") + productData.number + StringCipherUtil.encode("")
        }

        // state 1 takes precedence; the count-based image below applies only when state is not 1.
        if (state == 1) {
            binding.spellOutLayout.visibility = View.VISIBLE
            binding.topImage.setImageResource(R.mipmap.jl_zero_purchase_take_home)
            loadHeadHotIcons()
        }
        if (count > 1 && state != 1) {
            binding.topImage.setImageResource(R.mipmap.jl_zero_purchase_product_more)
        }
    }

    private fun initView() {
        startCountDown()
        binding.accelerateSpellOutText.setOnClickListener {
            OnceRunner.runOnce(binding.accelerateSpellOutText.id, {
                // The pending tick is cancelled first so the countdown cannot call dismiss a
                // second time.
                handler.removeCallbacks(countDownTask)
                dismiss()
            }, {})
        }

        val text = StringCipherUtil.encode("")

        binding.titleText.text = ShiftCipherHolder.cipher.shift(
            text, StringCipherUtil.encode(""), 26
        )
    }

    override fun initViewBinding(): JlZeroPurchaseSecondDialogBinding {
        // Inflated without a parent view.
        return JlZeroPurchaseSecondDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initPage() {
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching the binding or calling dismiss after the fragment is
        // destroyed.
        handler.removeCallbacks(countDownTask)
    }
}
