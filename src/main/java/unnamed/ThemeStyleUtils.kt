package unnamed

import android.graphics.Color
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/** Gives a widget's view the look its JSON data names. */
object ThemeStyleUtils {

    /** The background image of [data] when it names one, else its theme colour, as [view]'s background. */
    @JvmStatic
    fun applyTheme(data: BaseJsonViewData, view: View) {
        if (!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, view)
        } else if (data.themeColor.isNotBlank()) {
            view.setBackgroundColor(Color.parseColor(data.themeColor))
        }
    }
}
