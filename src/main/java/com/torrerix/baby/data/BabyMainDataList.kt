package com.torrerix.baby.data

import android.os.Parcel
import android.os.Parcelable

/** The saved development timeline: every entry the user added. */
class BabyMainDataList(val babyList: List<BabyMainData>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(babyList)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "BabyMainDataList(babyList=$babyList)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BabyMainDataList> {
            override fun createFromParcel(source: Parcel) =
                BabyMainDataList(source.createTypedArrayList(BabyMainData.CREATOR) ?: emptyList())

            override fun newArray(size: Int): Array<BabyMainDataList?> = arrayOfNulls(size)
        }
    }
}
