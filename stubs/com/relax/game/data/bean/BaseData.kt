// Stand-in for com.relax.game.data.bean.BaseData (the relax game data SDK, which no registry serves): the reply object its callbacks hand on.
package com.relax.game.data.bean

open class BaseData
