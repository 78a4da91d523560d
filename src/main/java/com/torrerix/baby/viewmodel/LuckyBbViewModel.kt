/*
 * Edits a list of photo albums kept as a JSON array of LuckyBBAlbumData. removeAlbum and editAlbum
 * read the stored JSON through MmkvRegistry, change one element by position and re-serialize the
 * result with Gson, while saveAlbum appends to a list the caller supplies. Each result is
 * published as the whole JSON string on its own LiveData, so observers of albums, editedAlbums and
 * removedAlbums receive the full updated array rather than a change. None of these methods write
 * the JSON back to storage themselves.
 */
package com.torrerix.baby.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.baby.data.LuckyBBAddData
import com.torrerix.baby.data.LuckyBBAlbumData
import com.torrerix.baby.data.LuckyBabyViewData
import unnamed.MmkvRegistry
import unnamed.StringCipherUtil

class LuckyBbViewModel : ViewModel() {
    private val mutableBabyView = MutableLiveData<LuckyBabyViewData>()
    val babyView: LiveData<LuckyBabyViewData> = mutableBabyView

    private val mutableAlbums = MutableLiveData<String>()
    val albums: LiveData<String> = mutableAlbums

    private val mutableEditedAlbums = MutableLiveData<String>()
    val editedAlbums: LiveData<String> = mutableEditedAlbums

    private val mutableRemovedAlbums = MutableLiveData<String>()
    val removedAlbums: LiveData<String> = mutableRemovedAlbums

    /**
     * position must be a valid index in the stored array or removeAt throws; setting value here
     * requires the main thread.
     */
    fun removeAlbum(context: Context, position: Int) {
        val albumsJson = MmkvRegistry
            .getInstance2(context)
            .getString(StringCipherUtil.encode(""), "").toString()
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build LuckyBBAlbumData objects instead of generic maps.
        val albums: MutableList<LuckyBBAlbumData> = Gson().fromJson(
            albumsJson,
            object : TypeToken<MutableList<LuckyBBAlbumData>>() {}.type
        )
        albums.removeAt(position)
        val result: String = Gson().toJson(albums)
        mutableRemovedAlbums.value = result
    }

    fun saveAlbum(
        title: String,
        date: String,
        remark: String,
        addDataList: List<LuckyBBAddData>,
        beSavedAlbumData: MutableList<LuckyBBAlbumData>
    ) {
        val pictureList = mutableListOf<String>()
        // Entries with a null uri are skipped, so uris [a, null, b] yield pictures [a, b] in the
        // same order.
        addDataList.map {
            it.uri?.let { uri -> pictureList.add(uri) }
        }

        // Appends to the caller's list in place, so the caller sees the new album too; the whole
        // list is then serialized.
        beSavedAlbumData.add(
            LuckyBBAlbumData(
                title,
                date,
                remark,
                pictureList
            )
        )
        val result = Gson().toJson(beSavedAlbumData)
        mutableAlbums.value = result
    }

    fun editAlbum(
        context: Context,
        title: String,
        date: String,
        remark: String,
        position: Int,
        editDataList: List<LuckyBBAddData>
    ) {
        val albumsJson = MmkvRegistry
            .getInstance2(context)
            .getString(StringCipherUtil.encode(""), "").toString()
        val pictureList = mutableListOf<String>()
        editDataList.map {
            it.uri?.let { uri -> pictureList.add(uri) }
        }

        val albums: MutableList<LuckyBBAlbumData> =
            Gson().fromJson(
                albumsJson,
                object : TypeToken<MutableList<LuckyBBAlbumData>>() {}.type
            )

        // Replaces the whole album at position, including its picture list; an out-of-range
        // position throws.
        albums[position] = LuckyBBAlbumData(
            title,
            date,
            remark,
            pictureList
        )
        val result: String = Gson().toJson(albums)
        mutableEditedAlbums.value = result
    }

    fun setBabyView(luckyBabyViewData: LuckyBabyViewData) {
        mutableBabyView.value = luckyBabyViewData
    }
}
