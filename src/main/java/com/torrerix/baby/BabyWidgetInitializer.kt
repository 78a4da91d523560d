package com.torrerix.baby

import com.torrerix.baby.view.BabyDevelopView
import com.torrerix.baby.view.BabyPlanView
import com.torrerix.baby.view.BabyRecordView
import com.torrerix.baby.view.BabyWeightComputeView
import com.torrerix.baby.view.ChildrenRecordView
import com.torrerix.baby.view.ChildrenStoreView
import com.torrerix.baby.view.ComputeUtilsView
import com.torrerix.baby.view.LuckyBabyView
import unnamed.StringCipherUtil
import unnamed.WidgetInitializer

/**
 * The baby module's initializer: WidgetViewRegistry makes it by the name that ModuleType.BABY holds
 * and hands it its map of widget names, to which it adds the baby widgets' class names.
 */
class BabyWidgetInitializer : WidgetInitializer {

    override fun init(widgetMap: Map<String, String>) {
        val widgets = widgetMap as MutableMap<String, String>
        widgets[StringCipherUtil.encode("")] = BabyDevelopView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = BabyRecordView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = BabyPlanView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = BabyWeightComputeView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = ChildrenRecordView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = ChildrenStoreView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = ComputeUtilsView::class.java.canonicalName!!
        widgets[StringCipherUtil.encode("")] = LuckyBabyView::class.java.canonicalName!!
    }
}
