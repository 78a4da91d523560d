/*
 * Puts the first tip pair back on the option whose text equals the current audio's resName:
 * labelText goes on that item's background and secondTipKey goes on its paired view.
 */
package com.torrerix.page_step.activity

import com.torrerix.component.util.GlideUtils

// 与当前音频同名的选项重新加载第一组提示图
fun stopTipsMatch(activity: AudioActivity) {
    activity.tipViews.forEach {
        if (it.first.text == activity.audioList[activity.currentIndex].resName) {
            GlideUtils.load(
                activity.labelText,
                when (it.first) {
                    activity.binding.item1 -> {
                        activity.binding.itemBg1
                    }

                    activity.binding.item2 -> {
                        activity.binding.itemBg2
                    }

                    activity.binding.item3 -> {
                        activity.binding.itemBg3
                    }

                    else -> {
                        // Any first view other than item1 to item3 falls back to itemBg4.
                        activity.binding.itemBg4
                    }
                }
            )
            GlideUtils.load(activity.secondTipKey, it.second)
        }
    }
}
