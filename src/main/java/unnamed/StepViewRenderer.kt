package unnamed

import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

/** Dresses a page's view from its JSON data: the data's background image becomes the view's background. */
object StepViewRenderer {

    fun render(data: BaseJsonViewData, view: View) {
        GlideUtils.loadBackground(data.bgImgUrl, view)
    }

    operator fun invoke(data: BaseJsonViewData, view: View) = render(data, view)
}
