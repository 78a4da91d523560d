package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

// Case index for each ad state, indexed by the state's ordinal
object AdStateSwitchMap {

    @JvmField
    val adStateCases: IntArray = IntArray(TorreRixAdState.values().size).also {
        it[TorreRixAdState.AD_LOADED.ordinal] = 1
        it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        it[TorreRixAdState.AD_CLICKED.ordinal] = 3
        it[TorreRixAdState.AD_SHOWED.ordinal] = 4
        it[TorreRixAdState.AD_CLOSED.ordinal] = 5
    }
}
