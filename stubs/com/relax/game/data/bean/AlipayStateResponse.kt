// Stand-in for com.relax.game.data.bean.AlipayStateResponse (the maker's game SDK, which no registry serves): whether an Alipay account is bound.
package com.relax.game.data.bean

class AlipayStateResponse(val data: Data? = null) : BaseData() {

    class Data(val bind: Boolean? = false)
}
