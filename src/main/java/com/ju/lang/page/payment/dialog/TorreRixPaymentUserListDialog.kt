/*
 * Fills a vertical layout with six fixed user rows (avatar, name and HTML-formatted money text),
 * animates that layout once for five seconds, then runs the constructor's callback when the
 * animation ends while the fragment is still added. Control runs from onViewCreated through
 * setupViews, which populates the rows before it schedules the animation. The remaining lifecycle
 * overrides call super and then report the event to FragmentTrackHelper.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCipherUtil

/**
 * dismissCallback is the only way this fragment signals completion, and it never removes itself,
 * so hiding or removing it is up to the caller's lambda.
 */
class TorreRixPaymentUserListDialog(private val dismissCallback: () -> Unit) : Fragment() {

    /**
     * The fields are private and read only through the getters, while data-class equality still
     * compares all three.
     */
    data class UserItem(
        private val name: String,
        private val money: String,
        private val avatar: Int
    ) {
        fun getDisplayName(): String = name
        
        fun getAvatarRes(): Int = avatar
        
        fun getMoneyText(): String = money
    }

    private fun setupViews(rootView: View) {
        // Rows must be added first so that the height read inside the posted animation includes
        // them.
        populateUsers(rootView)
        startEntryAnimation(rootView)
    }

    @SuppressLint("InflateParams")
    private fun populateUsers(rootView: View) {
        // If ll_users is absent, each row is still inflated and filled but dropped at addView, and
        // no animation starts.
        val usersLayout = rootView.findViewById<LinearLayoutCompat>(R.id.ll_users)
        val inflater = LayoutInflater.from(context)

        getUsers().forEach { user ->
            val userView = inflater.inflate(R.layout.jl_payment_user_item, null)
            userView.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)
                ?.setImageResource(user.getAvatarRes())
            userView.findViewById<AppCompatTextView>(R.id.tv_nick)
                ?.text = user.getDisplayName()
            userView.findViewById<AppCompatTextView>(R.id.tv_money)
                ?.text = HtmlCompat.fromHtml(user.getMoneyText(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            usersLayout?.addView(userView)
        }
    }

    private fun dismiss() {
        dismissCallback()
    }

    // Scrolls the user list by half its height, then dismisses when the animation ends
    private fun startEntryAnimation(rootView: View) {
        rootView.findViewById<LinearLayoutCompat>(R.id.ll_users)?.apply {
            // Posting waits until after layout, so height is measured rather than 0. For example,
            // a height of 600 px animates from 0 to -300 over 5000 ms.
            post {
                val animator = ObjectAnimator.ofFloat(this, StringCipherUtil.decrypt(""), 0f, -height.toFloat() / 2)
                animator.duration = 5000
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        // The animator can outlive the fragment, so the callback is skipped once
                        // it is detached. Cancel does nothing, so a cancelled animation never
                        // dismisses.
                        if (isAdded) dismiss()
                    }
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
                animator.start()
            }
        }
    }

    private fun getUsers(): List<UserItem> {
        // A new list is built on each call, with six entries in a fixed order that pairs each with
        // avatar resources 1 to 6.
        return mutableListOf(
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_1),
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_2),
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_3),
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_4),
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_5),
            UserItem(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""), R.mipmap.jl_payment_user_avatar_6)
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jl_payment_user_list_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // Rows and the animation are set up before the view-created event is tracked.
        setupViews(rootView)
        FragmentTrackHelper.onFragmentViewCreated(this, rootView, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
