package com.torrerix.baby

import android.app.Activity
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.torrerix.baby.activity.BabyDevelopActivity
import com.torrerix.baby.data.BabyMainDataList
import androidx.fragment.app.Fragment
import com.torrerix.baby.fragment.BabyDevelop2Fragment
import com.torrerix.baby.fragment.BabyDevelopFragment
import com.torrerix.baby.view.BabyDevelopView
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.lifecycle.MutableLiveData
import unnamed.BabyDataHolder
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyDevelopTest {

    @get:Rule
    val stores = BabyStores()

    @Before
    fun forgetEntriesPostedByEarlierTests() {
        BabyDataHolder.mainData = MutableLiveData()
    }

    private fun openForm(): Pair<BabyDevelopView, BabyDevelopActivity> {
        val (page, view) = babyPage("com.torrerix.baby.view.BabyDevelopView")
        val widget = view as BabyDevelopView
        widget.binding.babyAdd.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(BabyDevelopActivity::class.java.name, intent.component?.className)
        return widget to Robolectric.buildActivity(BabyDevelopActivity::class.java, intent).setup().get()
    }

    @Test
    fun timelineWidgetAddsAndKeepsTheBabyEnteredOnItsPage() {
        val (widget, form) = openForm()
        form.binding.apply {
            babyDevelopName.setText("Lele")
            roundEditText.text = "2024.5.1"
            gendderInput.setText("boy")
            bloodInput.setText("A")
            xinzuo.setText("Taurus")
            save.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals(1, widget.binding.recyclerView.adapter?.itemCount)
        val saved = MMKV.defaultMMKV().decodeParcelable(StringCipherUtil.decode(""), BabyMainDataList::class.java)!!
        assertEquals("Lele", saved.babyList.single().name)
        assertEquals("2024.5.1", saved.babyList.single().birthDay)
        // the form keeps its inputs too; its hidden keys read as one here, so the last one, the star sign, stays
        assertEquals("Taurus", MMKV.defaultMMKV().decodeString(StringCipherUtil.decode("")))
    }

    @Test
    fun aBlankFieldKeepsThePageOpenAndAddsNothing() {
        val (widget, form) = openForm()
        form.binding.babyDevelopName.setText("Lele")
        form.binding.save.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(form.isFinishing)
        assertEquals(0, widget.binding.recyclerView.adapter?.itemCount)
    }

    private fun saveLele() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode(StringCipherUtil.decrypt(""), BabyMainDataList(listOf(
            com.torrerix.baby.data.BabyMainData(false, "2024.5.1", "Lele", "Taurus", null, "boy", "A", "2024.5.2"))))
    }

    @Test
    fun routeMakesTheTimelinePageWithTheSavedBabies() {
        saveLele()
        val screen = babyStart("page://com.torrerix.baby.fragment.BabyDevelop2Fragment")

        val page = screen.supportFragmentManager.fragments.filterIsInstance<BabyDevelop2Fragment>().single()
        assertEquals(1, page.binding.recyclerView.adapter?.itemCount)
    }

    /** A timeline page opened by its route, whose view is then made again (detached and attached, as off the back stack). */
    private fun <T : Fragment> remadePage(kind: Class<T>): T {
        val pages = babyStart("page://" + kind.name).supportFragmentManager
        val page = pages.fragments.filterIsInstance(kind).single()
        pages.beginTransaction().detach(page).commitNow()
        pages.beginTransaction().attach(page).commitNow()
        return page
    }

    @Test
    fun timelinePagesListTheSavedBabiesOnceWhenTheirViewIsMadeAgain() {
        saveLele()
        assertEquals(1, remadePage(BabyDevelopFragment::class.java).binding.recyclerView.adapter?.itemCount)
        assertEquals(1, remadePage(BabyDevelop2Fragment::class.java).binding.recyclerView.adapter?.itemCount)
    }
}
