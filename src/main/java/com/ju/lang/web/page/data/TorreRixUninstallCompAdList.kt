/*
 * Holds an optional list of BusinessAdData uninstall ad configs.
 */
package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

data class TorreRixUninstallCompAdList(
    val commonUninstallCompAdConfigList: List<BusinessAdData>?,
)
