/*
 * Bundles observable profile fields, each its own MutableLiveData holder that starts empty.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * copy() shares these holder instances, so setting a copy's field also changes the original's.
 */
data class UserProfile(
    val name: MutableLiveData<String> = MutableLiveData<String>(),    // 姓名
    val outDay: MutableLiveData<String> = MutableLiveData<String>(),
    val isSheng: MutableLiveData<Boolean> = MutableLiveData<Boolean>(),
    val birthDay: MutableLiveData<String> = MutableLiveData<String>(),
    val gender: MutableLiveData<String> = MutableLiveData<String>(),  //性别
    val blood: MutableLiveData<String> = MutableLiveData<String>(),   //血型
    val xingzuo: MutableLiveData<String> = MutableLiveData<String>(), //星座
)
