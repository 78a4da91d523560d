// Stand-in for com.relax.game.business.data.BusinessAdData (the maker's ad SDK, which no registry serves): an ad's type and position.
package com.relax.game.business.data

class BusinessAdData(val adType: Int, val positionId: String, val loadType: Int)
