// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, which no registry serves): the social platforms, with the package of each one's app.
package com.umeng.socialize.bean

enum class SHARE_MEDIA(val packageName: String) {
    WEIXIN("com.tencent.mm")
}
