package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet

/** The JSON page widget of WidgetType.GREETING_FIXED_TEMPLE_VIEW (WidgetViewRegistry); no file describes its content, so it holds none yet. */
class GreetingFixedTempleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {}
}
