package com.torrerix.baby

import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.torrerix.baby.data.ChildrenData
import com.torrerix.baby.data.ChildrenRecordType
import com.torrerix.baby.data.ChildrenStoreData
import com.torrerix.baby.dialog.ChildrenDetailDialog
import com.torrerix.baby.dialog.ChildrenRecordDialog
import com.torrerix.baby.view.ChildrenRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BabyShadowMmkv::class])
class BabyChildrenTest {

    /** Test shadows keep no registry between classes: each test starts with no cached MMKV. */
    @org.junit.Before
    fun clearMmkvRegistry() {
        org.robolectric.util.ReflectionHelpers.getField<MutableMap<*, *>>(unnamed.MmkvRegistry, "instances").clear()
    }

    private fun openRecordDialog(): Pair<ChildrenRecordView, ChildrenRecordDialog> {
        val page = babyLauncher()
        val widget = babyWidget(page, "com.torrerix.baby.view.ChildrenRecordView", "{\"themeColor\":\"#FF8800\"}") as ChildrenRecordView
        widget.binding.fastRecord.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return widget to ShadowDialog.getLatestDialog() as ChildrenRecordDialog
    }

    @Test
    fun recordAddedInTheDialogIsListedAndMarksTheLastFeed() {
        val (widget, dialog) = openRecordDialog()
        dialog.binding.type.performClick()
        dialog.binding.recycler.findViewHolderForAdapterPosition(ChildrenRecordType.FEED.ordinal)!!.itemView.performClick()
        dialog.binding.lastTime.setText("15")
        dialog.binding.certain.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, widget.adapter.itemCount)
        assertEquals(ChildrenRecordType.FEED, widget.adapter.data.single().type)
        assertEquals(15, widget.adapter.data.single().lastTime)
        assertEquals(View.GONE, widget.binding.nullIcon.visibility)
        val child = Gson().fromJson(
            MmkvRegistry.getInstance2(RuntimeEnvironment.getApplication()).getString(StringCipherUtil.encode(""), ""),
            ChildrenData::class.java
        )
        assertEquals(widget.adapter.data.single().time, child.milkDate)
    }

    @Test
    fun recordWithoutAKindIsRefused() {
        val (widget, dialog) = openRecordDialog()
        dialog.binding.certain.performClick()

        assertTrue(dialog.isShowing)
        assertEquals(0, widget.adapter.itemCount)
    }

    @Test
    fun storyDetailShowsOnlyTheFieldsTheStoryHas() {
        val page = babyLauncher()
        val story = ChildrenStoreData(title = "Little Star", pinyin = "xiao xing xing", content = "Twinkle")
        ChildrenDetailDialog(page, story, "#FF8800") {}.show()
        val dialog = ShadowDialog.getLatestDialog() as ChildrenDetailDialog

        assertEquals(View.VISIBLE, dialog.binding.pinyinText.visibility)
        assertEquals("Twinkle", dialog.binding.contentText.text.toString())
        assertEquals(View.GONE, dialog.binding.ageText.visibility)
        assertNotEquals(View.VISIBLE, dialog.binding.iconView.visibility)
    }
}
