package com.torrerix.baby.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the development timeline: a born baby (birth day, star sign, gender, blood type)
 * or, when [isSelected], a pregnancy with its due day [outDay]. [startTime] is the day it was added.
 */
class BabyMainData(
    var isSelected: Boolean,
    var birthDay: String?,
    var name: String?,
    var xinzuo: String?,
    var outDay: String?,
    var gender: String?,
    var blood: String?,
    var startTime: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(birthDay)
        dest.writeString(name)
        dest.writeString(xinzuo)
        dest.writeString(outDay)
        dest.writeString(gender)
        dest.writeString(blood)
        dest.writeString(startTime)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "BabyMainData(isSelected=$isSelected, birthDay=$birthDay, name=$name, xinzuo=$xinzuo, " +
            "outDay=$outDay, gender=$gender, blood=$blood, startTime=$startTime)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BabyMainData> {
            override fun createFromParcel(source: Parcel) = BabyMainData(
                source.readInt() == 1, source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<BabyMainData?> = arrayOfNulls(size)
        }
    }
}
