// Stand-in for com.relax.game.business.data.BindAccountData (the maker's business SDK, which no registry serves): the social account bound to the user.
package com.relax.game.business.data

class BindAccountData(val nickname: String?, val avatarUrl: String?, val gender: String?)
