package com.torrerix.baby.data

import com.torrerix.component.data.BaseJsonViewData

/** JSON data of the plan calendar widget: its colour and the images of each kind of plan. */
class BabyPlanViewData(
    var themColor: String? = null,
    var inFormationUrl: String? = null,
    var waitUrl: String? = null,
    var checkUrl: String? = null,
    var forgetUrl: String? = null,
    var babyMovementUrl: String? = null,
    var weekUrl: String? = null,
    var babyTopUrl: String? = null
) : BaseJsonViewData()
