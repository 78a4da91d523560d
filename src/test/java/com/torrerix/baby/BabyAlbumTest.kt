package com.torrerix.baby

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.torrerix.baby.activity.LuckyBabyAddActivity
import com.torrerix.baby.databinding.BabyLuckyBabyViewBinding
import com.torrerix.component.widgets.ComponentShadowColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.StringCipherUtil
import unnamed.testing.MmkvTestShadow

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MmkvTestShadow::class, ComponentShadowColor::class])
class BabyAlbumTest {

    @get:Rule
    val stores = BabyStores()

    @Test
    fun albumMadeOnTheAddPageAppearsOnTheAlbumWidget() {
        val (page, widget) = babyPage("com.torrerix.baby.view.LuckyBabyView")
        val albums = BabyLuckyBabyViewBinding.bind((widget as android.view.ViewGroup).getChildAt(0))
        assertEquals(View.VISIBLE, albums.luckyBabyEmptyView.visibility)

        albums.luckyBabyAddView.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(LuckyBabyAddActivity::class.java.name, intent.component?.className)
        val add = Robolectric.buildActivity(LuckyBabyAddActivity::class.java, intent).setup().get()

        // a photo picked from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringCipherUtil.decrypt(""))
        add.binding.addPhotoRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/photo/1")))
        assertEquals(2, add.binding.addPhotoRv.adapter?.itemCount)

        add.binding.edTitle.setText("First steps")
        add.binding.edDate.text = "2025年3月1日"
        add.binding.sure.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(add.isFinishing)
        assertEquals(View.GONE, albums.luckyBabyEmptyView.visibility)
        assertEquals(1, albums.albumRecyclerView.adapter?.itemCount)
    }
}
