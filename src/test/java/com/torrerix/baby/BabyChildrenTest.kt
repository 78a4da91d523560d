package com.torrerix.baby

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.torrerix.baby.data.ChildrenData
import com.torrerix.baby.data.ChildrenRecordType
import com.torrerix.baby.dialog.ChildrenDetailDialog
import com.torrerix.baby.dialog.ChildrenRecordDialog
import com.torrerix.baby.view.ChildrenRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.torrerix.baby.fragment.ChildrenStoreFragment
import com.torrerix.baby.view.ChildrenStoreView
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.widgets.ComponentShadowColor
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyChildrenTest {

    @get:Rule
    val stores = BabyStores()

    private fun openRecordDialog(): Pair<ChildrenRecordView, ChildrenRecordDialog> {
        val widget = babyPage("com.torrerix.baby.view.ChildrenRecordView").second as ChildrenRecordView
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

    /** The list of all stories, which the store widget puts on the JSON page that hosts it. */
    private fun allStories(store: ChildrenStoreView) =
        store.hostFragment().childFragmentManager.fragments.single() as ChildrenStoreFragment

    @Test
    fun storeWidgetListsAllStoriesAndATabShowsItsKind() {
        val stories = "[{\"title\":\"a\",\"pinyin\":\"p\"},{\"title\":\"b\",\"ageAndRhythm\":\"3\"},{\"title\":\"c\"}]"
        val (page, view) = babyPage("com.torrerix.baby.view.ChildrenStoreView", stories)
        val store = view as ChildrenStoreView
        val all = allStories(store)
        assertEquals(3, all.getAdapter().itemCount)
        assertEquals(3, store.binding.viewPager.adapter?.itemCount)

        // the first tab: the stories that have pinyin
        store.binding.tabRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, store.binding.viewPager.visibility)
        val kind = page.supportFragmentManager.findFragmentByTag("f0") as ChildrenStoreFragment
        assertEquals(listOf("a"), kind.getAdapter().data.map { it.title })

        store.binding.tabRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.GONE, store.binding.viewPager.visibility)
    }

    @Test
    fun storeWidgetKeepsItsStoriesWhenTheScreenIsRestored() {
        val page = babyPage("com.torrerix.baby.view.ChildrenStoreView", "[{\"title\":\"a\"},{\"title\":\"b\"}]").first
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(page, it) }
        val restored = Robolectric.buildActivity(ComponentTabActivity::class.java, page.intent).setup(state).get()

        val lists = restored.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(lists.filterIsInstance<ChildrenStoreFragment>().any { it.getAdapter().itemCount == 2 })
    }

    @Test
    fun storyDetailShowsOnlyTheFieldsTheStoryHas() {
        val story = "[{\"title\":\"Little Star\",\"pinyin\":\"xiao xing xing\",\"content\":\"Twinkle\"}]"
        val store = babyPage("com.torrerix.baby.view.ChildrenStoreView", story).second as ChildrenStoreView
        allStories(store).binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ChildrenDetailDialog

        assertEquals(View.VISIBLE, dialog.binding.pinyinText.visibility)
        assertEquals("Twinkle", dialog.binding.contentText.text.toString())
        assertEquals(View.GONE, dialog.binding.ageText.visibility)
        assertNotEquals(View.VISIBLE, dialog.binding.iconView.visibility)
    }
}
