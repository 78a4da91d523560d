// Stand-in for com.relax.game.data.bean.SocialInfo (the maker's business SDK, which no registry serves): the account a social login returns.
package com.relax.game.data.bean

class SocialInfo(
    val unionid: String?,
    val name: String?,
    val openid: String?,
    val gender: String?,
    val iconurl: String?
)
