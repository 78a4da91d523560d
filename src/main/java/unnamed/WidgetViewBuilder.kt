/*
 * Builds Android view trees at runtime from a JSON widget description. Each WidgetBean names a
 * view class, which is created by reflection, given default layout params that suit its parent,
 * configured from its PropertyBean list and then filled with children built the same way.
 * applyProperty sends every property through four stages: common size, padding, margin and
 * background handling; layout-param rules for a LinearLayout or RelativeLayout parent; text, edit,
 * image or linear settings by view type; and finally click routing, corner radius and JSON
 * payloads for custom views. Two pieces of state on the object are shared by every call. viewIds
 * lets later siblings refer to earlier views in relative rules, and deferredViews collects
 * children that the Fragment variant leaves unattached for its caller.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.const_.JsonListType
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import com.torrerix.component.jsonview.consts.Property
import com.torrerix.component.jsonview.consts.PropertyValue
import com.torrerix.component.jsonview.consts.PropertyValueType
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundImageView
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * As a Kotlin object it has a single instance, so viewIds and deferredViews are shared across
 * every tree built in the process, including trees built one after another.
 */
object WidgetViewBuilder {
    private val emptyText = StringCipherUtil.encode("")
    /**
     * Keyed by the raw value of an ID property and holding the int id given to that view. A later
     * ID property with the same string overwrites the entry. Relative rules look ids up here, so a
     * view can only be referenced after the view carrying that ID has had its properties applied.
     */
    private val viewIds: MutableMap<String, Int> = mutableMapOf()
    /**
     * Pairs of child view and property list that createViewForFragment chose not to attach. This
     * object only ever appends to it, and the same list instance is what that method returns, so
     * entries from every call, nested levels included, gather here.
     */
    private val deferredViews = mutableListOf<Pair<View, List<PropertyBean>>>()

    /**
     * 递归创建 View
     */
    fun createView(
        context: Context,
        widgetBean: WidgetBean,
        parent: ViewGroup? = null,
    ): View? {
        // The widget string is first resolved to a full class name, because the reflective
        // constructor below is called with a single Context argument.
        var widget = widgetBean.widget
        // 首先尝试从注册表中查找类名
        val mapHit = WidgetViewRegistry.findWidgetClassName(widget)
        // A registry hit replaces the name outright and skips the prefix step below.
        if (mapHit != null) {
            widget = mapHit
        }

        // 注册表中未命中时，按需补全类名前缀
        if (mapHit == null && !widget.contains(StringCipherUtil.encode(""))) {
            // Names without a registry entry get the encoded prefix prepended, unless that text
            // already occurs anywhere in them, so a name that already carries it is not prefixed
            // twice.
            widget = StringCipherUtil.encode("") + widget
        }
        // 通过类名创建 View 实例
        val view = ReflectUtils.reflect(widget)
            .newInstance(context)
            .get<View>()
        // Default layout params are set before properties because applyCommonProperty writes
        // width, height and margins into view.layoutParams, which is still null on a freshly
        // constructed view.
        view?.let { view1 ->
            // 应用默认的布局参数
            applyDefaultLayoutParams(view1, parent)
            // 应用属性
            widgetBean.properties?.let { properties ->
                if (properties.isNotEmpty()) applyProperties(view1, parent, properties)
            }
            // 处理子组件
            widgetBean.children?.let { children ->
                if (children.isNotEmpty()) {
                    // Each child is built with this view as its parent, so it gets layout params
                    // matching this view's type, and is then attached in list order. Having
                    // children requires the created view to be a ViewGroup, or the cast throws
                    // ClassCastException. A child whose creation yields null is skipped.
                    children.forEach { childWidgetBean ->
                        val childView = createView(context, childWidgetBean, view1 as ViewGroup)
                        childView?.let { view1.addView(childView) }
                    }
                }
            }
        }
        // Here parent only chooses the layout params class; the returned root is not added to it,
        // and null comes back only when reflection produced no instance.
        return view
    }

    /**
     * Parses the JSON with Gson and builds the tree. Any Exception thrown while parsing,
     * instantiating or applying properties anywhere in the tree is printed and turned into a null
     * result, so one malformed property value discards the whole tree.
     */
    fun createViewFromJson(context: Context, jsonStr: String, parent: ViewGroup? = null): View? {
        try {
            val widgetBean = Gson().fromJson(jsonStr, WidgetBean::class.java)
            return createView(context, widgetBean, parent)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Properties are applied strictly in list order, so when two entries set the same thing the
     * later one wins, and side-specific padding entries build on padding already set by earlier
     * ones.
     */
    fun applyProperties(view: View, parent: ViewGroup?, properties: List<PropertyBean>) {
        for (property in properties) {
            applyProperty(view, parent, property)
        }
    }

    /**
     * 在 Fragment 中递归创建 View，需延迟处理的子 View 及其属性一并返回
     */
    fun createViewForFragment(
        fragment: Fragment,
        widgetBean: WidgetBean,
        parent: ViewGroup? = null,
    ): Pair<View?, List<Pair<View, List<PropertyBean>>>> {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // activity, rather than the fragment, is the Context every view in this tree is
        // constructed with.
        val activity: FragmentActivity = fragment.requireActivity()
        // Class-name resolution here is the same registry lookup and prefix rule as in createView.
        var widget = widgetBean.widget
        // 首先尝试从注册表中查找类名
        val mapHit = WidgetViewRegistry.findWidgetClassName(widget)
        if (mapHit != null) {
            widget = mapHit
        }

        // 注册表中未命中时，按需补全类名前缀
        if (mapHit == null && !widget.contains(StringCipherUtil.encode(""))) {
            widget = StringCipherUtil.encode("") + widget
        }
        // 通过类名创建 View 实例
        val view = ReflectUtils.reflect(widget)
            .newInstance(activity)
            .get<View>()
        // The fragment is handed to a JsonBaseView before any property is applied, so setters such
        // as setViewJson, called from applyViewAttribute, run with the fragment already set.
        view?.let { view1 ->
            if (view1 is JsonBaseView) {
                view1.setBaseFragment(fragment)
            }
            // 应用默认的布局参数
            applyDefaultLayoutParams(view1, parent)
            // 应用属性
            widgetBean.properties?.let { properties ->
                if (properties.isNotEmpty()) applyProperties(view1, parent, properties)
            }
            // 处理子组件
            widgetBean.children?.let { children ->
                if (children.isNotEmpty()) {
                    // Only the view from the recursive result is used. Deferred entries found
                    // deeper are not lost, because every level appends to the same deferredViews
                    // list.
                    children.forEach { childWidgetBean ->
                        val childView = createViewForFragment(fragment, childWidgetBean, view1 as ViewGroup).first
                        childView?.let {
                            // The decision uses the child's raw widget name, not the resolved
                            // class name. A non-blank result from WidgetRegistry2 means the child,
                            // whose layout params and properties are already applied, is kept out
                            // of this parent. Its property list, or an empty one when the bean has
                            // none, travels with it.
                            val deferredName = WidgetRegistry2.getWidgetClass(childWidgetBean.widget)
                            if (!deferredName.isNullOrBlank()) {
                                // 暂不添加到父布局，记录下来交由调用方处理
                                deferredViews.add(childView to (childWidgetBean.properties ?: arrayListOf()))
                            } else {
                                view1.addView(childView)
                            }
                        }
                    }
                }
            }
        }
        // The second element is the shared field itself, not a copy of what this call added.
        return Pair(view, deferredViews)
    }

    /**
     * Four stages run in fixed order: common layout, padding and background; parent-specific rules
     * chosen by the runtime class of the params; settings for the view type; then custom
     * attributes. Every stage sees every property and ignores names it does not handle.
     */
    private fun applyProperty(view: View, parent: ViewGroup?, property: PropertyBean) {
        applyCommonProperty(view, parent, property)
        
        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            applyLinearWeight(layoutParams, property)
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            applyRelativeRule(layoutParams, property)
        }
        
        // The first matching branch wins, so a LinearLayout subclass only gets linear settings.
        // EditText is tested before TextView because it is a TextView subclass that needs the hint
        // and input type handling.
        when (view) {
            is LinearLayout -> applyLinearProperty(view, parent, property)
            is EditText -> applyEditTextProperty(view, property)
            is TextView -> applyTextProperty(view, property)
            is ImageView -> applyImageProperty(view, property)
            is ScrollTextView -> applyTextProperty(view.textView, property)
            else -> {}
        }
        
        applyViewAttribute(view, property)
    }

    private fun applyCommonProperty(view: View, parent: ViewGroup?, property: PropertyBean) {
        val layoutParams = view.layoutParams
        when (property.name) {
            Property.ID.value -> {
                // A reference ID is looked up by name among the package's resources. getIdentifier
                // returns 0 when no resource has that name, and a freshly generated id is used
                // instead.
                if (property.type == PropertyValueType.REFERENCE.value && property.value.isNotBlank()) {
                    val id = view.resources.getIdentifier(
                        property.value,
                        StringCipherUtil.encode(""),
                        view.context.packageName
                    )
                    view.id = if (id == 0) View.generateViewId() else id
                } else {
                    // 作为普通字符串ID处理，由于Android的ID是整数，我们可以生成一个新ID并存储原始字符串
                    view.id = View.generateViewId()
                }
                // Stored under the raw value whichever branch ran, so relative rules in later
                // siblings can refer to this view by the same string.
                viewIds[property.value] = view.id
            }
            Property.LAYOUT_WIDTH.value -> {
                // Width and height accept the match and wrap keywords as well as sizes; see
                // parseLayoutSize.
                layoutParams.width = parseLayoutSize(view, property)
            }
            Property.LAYOUT_HEIGHT.value -> {
                layoutParams.height = parseLayoutSize(view, property)
            }
            Property.BACKGROUND.value -> applyBackground(view, property)
            Property.PADDING.value -> {
                val padding = parsePixelSize(view, property)
                // Sets all four sides, replacing padding from earlier entries. Single-side entries
                // placed after it override one side each, because they read the current padding
                // back from the view.
                view.setPadding(padding, padding, padding, padding)
            }
            Property.PADDING_VERTICAL.value -> {
                val padding = parsePixelSize(view, property)
                view.setPadding(view.paddingStart, padding, view.paddingEnd, padding)
            }
            Property.PADDING_HORIZONTAL.value -> {
                val padding = parsePixelSize(view, property)
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }
            // The start or left value goes into the first setPadding argument, while the other
            // three sides are read back from the view.
            Property.PADDING_START.value, Property.PADDING_LEFT.value -> {
                view.setPadding(
                    parsePixelSize(view, property),
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )
            }
            Property.PADDING_END.value, Property.PADDING_RIGHT.value -> {
                val padding = parsePixelSize(view, property)
                view.setPadding(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
            }
            Property.PADDING_TOP.value -> {
                val padding = parsePixelSize(view, property)
                view.setPadding(view.paddingStart, padding, view.paddingEnd, view.paddingBottom)
            }
            Property.PADDING_BOTTOM.value -> {
                val padding = parsePixelSize(view, property)
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    padding
                )
            }
            Property.LAYOUT_MARGIN.value -> {
                // Margins are written only when the params support them. A view whose parent was
                // neither a LinearLayout nor a RelativeLayout gets plain ViewGroup.LayoutParams
                // from applyDefaultLayoutParams, so every margin entry is ignored for it.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val margin = parsePixelSize(view, property)
                    layoutParams.setMargins(margin, margin, margin, margin)
                }
            }
            Property.LAYOUT_MARGIN_VERTICAL.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val margin = parsePixelSize(view, property)
                    layoutParams.topMargin = margin
                    layoutParams.bottomMargin = margin
                }
            }
            Property.LAYOUT_MARGIN_HORIZONTAL.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val margin = parsePixelSize(view, property)
                    layoutParams.leftMargin = margin
                    layoutParams.rightMargin = margin
                }
            }
            Property.LAYOUT_MARGIN_START.value, Property.LAYOUT_MARGIN_LEFT.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = parsePixelSize(view, property)
                }
            }
            Property.LAYOUT_MARGIN_END.value, Property.LAYOUT_MARGIN_RIGHT.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.rightMargin = parsePixelSize(view, property)
                }
            }
            Property.LAYOUT_MARGIN_TOP.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = parsePixelSize(view, property)
                }
            }
            Property.LAYOUT_MARGIN_BOTTOM.value -> {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = parsePixelSize(view, property)
                }
            }
            // layout_gravity takes effect only when the params are LinearLayout.LayoutParams, that
            // is, under a LinearLayout parent.
            Property.LAYOUT_GRAVITY.value -> {
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.gravity = parseGravity(view, property)
                }
            }
        }
    }

    /**
     * Always replaces the view's params with WRAP_CONTENT by WRAP_CONTENT, choosing the params
     * class from the parent's type. The later margin, weight and relative-rule handling depends on
     * that class. A null parent or any other ViewGroup gets the base class.
     */
    private fun applyDefaultLayoutParams(view: View, parent: ViewGroup?) {
        if (parent is LinearLayout) {
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else if (parent is RelativeLayout) {
            view.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The MATCH_PARENT and WRAP_CONTENT keywords map to the framework constants -1 and -2;
     * anything else is parsed as a pixel size.
     */
    private fun parseLayoutSize(view: View, property: PropertyBean): Int {
        return when {
            property.value == PropertyValue.MATCH_PARENT.value -> ViewGroup.LayoutParams.MATCH_PARENT
            property.value == PropertyValue.WRAP_CONTENT.value -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> parsePixelSize(view, property)
        }
    }

    /**
     * Returns pixels. A resource reference goes through getDimensionPixelSize, which throws
     * Resources.NotFoundException when getIdentifier found nothing and returned 0. A value that
     * matches no rule yields 0.
     */
    private fun parsePixelSize(view: View, property: PropertyBean): Int {
        return when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val id = view.resources.getIdentifier(
                    property.value,
                    StringCipherUtil.encode(""),
                    view.context.packageName
                )
                view.resources.getDimensionPixelSize(id)
            }
            // The suffix branches are tried in order, and the first matching suffix decides the
            // conversion. Each removes the last two characters and parses the rest as an Int, so
            // 12 followed by a two-character suffix gives 12 before conversion. A non-numeric
            // remainder throws NumberFormatException.
            property.value.endsWith(StringCipherUtil.encode("")) -> {
                val value = property.value.substring(0, property.value.length - 2).toInt()
                DensityUtil.dpToPx(value.toFloat())
            }
            property.value.endsWith(StringCipherUtil.encode("")) -> {
                val value = property.value.substring(0, property.value.length - 2).toInt()
                DimensionUtils.dpToPx(view.context, value)
            }
            property.value.endsWith(StringCipherUtil.encode("")) -> {
                // This branch returns the parsed number without any density conversion.
                property.value.substring(0, property.value.length - 2).toInt()
            }
            else -> 0
        }
    }

    /**
     * The encoded prefix is stripped once into value, which the colour and address branches use;
     * the reference branch still looks up the unstripped property.value.
     */
    private fun applyBackground(view: View, property: PropertyBean) {
        val value = property.value.removePrefix(StringCipherUtil.encode(""))
        when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val id = view.resources.getIdentifier(
                    property.value,
                    StringCipherUtil.encode(""),
                    view.context.packageName
                )
                view.setBackgroundResource(id)
            }
            // The stripped text is split on the encoded separator. Three or more parts give a
            // two-stop gradient from the first two colours, with orientation from the last part;
            // parts A, B and the TOP_BOTTOM keyword give GradientDrawable(TOP_BOTTOM, [A, B]). Two
            // parts give a left-to-right gradient and one part a solid colour. Parts between the
            // second and the last are ignored, and Color.parseColor throws
            // IllegalArgumentException on an unparsable colour.
            value.startsWith(StringCipherUtil.encode("")) -> {
                val splits = value.split(StringCipherUtil.encode(""))
                if (splits.size >= 3) {
                    val orientation = parseGradientOrientation(splits.last())
                    view.background = GradientDrawable(
                        orientation,
                        intArrayOf(
                            Color.parseColor(splits[0]),
                            Color.parseColor(splits[1])
                        )
                    )
                } else if (splits.size >= 2) {
                    view.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(splits[0]),
                            Color.parseColor(splits[1])
                        )
                    )
                } else {
                    view.setBackgroundColor(Color.parseColor(splits[0]))
                }
            }
            // Any other non-blank text is taken as an image address, and only the part before the
            // first separator is loaded. The background is set later, when the asynchronous load
            // finishes; a blank value changes nothing.
            value.isNotBlank() -> {
                val url = value.split(StringCipherUtil.encode(""))[0]
                ImageLoader.with(view).asDrawable()
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            view.background = resource
                        }

                        // Nothing is cleared here, so the loaded drawable stays as the background
                        // after the request is released.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * Any text other than the TOP_BOTTOM keyword, unknown values included, gives LEFT_RIGHT.
     */
    private fun parseGradientOrientation(value: String): GradientDrawable.Orientation {
        return when {
            value == PropertyValue.LEFT_RIGHT.value -> GradientDrawable.Orientation.LEFT_RIGHT
            value == PropertyValue.TOP_BOTTOM.value -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Used for plain TextViews and for the inner TextView of a ScrollTextView; names it does not
     * know are ignored.
     */
    private fun applyTextProperty(textView: TextView, property: PropertyBean) {
        when (property.name) {
            Property.TEXT_COLOR.value -> textView.setTextColor(parseColor(textView, property))
            Property.TEXT_SIZE.value -> {
                // setTextSize(float) treats the number as scaled pixels (sp).
                textView.setTextSize(parseDimension(textView, property))
            }
            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    // A null typeface with a style makes the TextView pick the default family in
                    // that style. Values other than the three keywords keep the current typeface.
                    PropertyValue.BOLD.value -> textView.setTypeface(null, Typeface.BOLD)
                    PropertyValue.ITALIC.value -> textView.setTypeface(null, Typeface.ITALIC)
                    PropertyValue.NORMAL.value -> textView.setTypeface(null, Typeface.NORMAL)
                }
            }
            // Kotlin's toBoolean is true only for "true" in any letter case; every other text
            // means false.
            Property.INCLUDE_FONT_PADDING.value -> textView.includeFontPadding = property.value.toBoolean()
            // Numeric entries such as maxLines and maxLength throw NumberFormatException on
            // non-integer text, which createViewFromJson turns into a null tree.
            Property.MAX_LINES.value -> textView.maxLines = property.value.toInt()
            // Replaces the whole filter array with one LengthFilter, dropping any filters the view
            // already had.
            Property.MAX_LENGTH.value -> textView.filters = arrayOf(
                InputFilter.LengthFilter(property.value.toInt())
            )
            Property.ELLIPSIZE.value -> {
                when (property.value) {
                    PropertyValue.START.value -> textView.ellipsize = TextUtils.TruncateAt.START
                    PropertyValue.END.value -> textView.ellipsize = TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
            }
            // Unknown gravity text falls back to CENTER in parseGravity.
            Property.GRAVITY.value -> textView.gravity = parseGravity(textView, property)
            Property.TEXT.value -> {
                // The text comes from a string resource when the type is a reference; otherwise it
                // is used verbatim.
                textView.setText(resolveText(textView, property), TextView.BufferType.NORMAL)
            }
        }
    }

    /**
     * Mirrors applyTextProperty, but sets typefaces through Typeface.defaultFromStyle and adds
     * hint colour, hint and input type. It has no TEXT case, so a text entry on an EditText sets
     * no text here.
     */
    private fun applyEditTextProperty(editText: EditText, property: PropertyBean) {
        when (property.name) {
            Property.TEXT_COLOR.value -> editText.setTextColor(parseColor(editText, property))
            Property.TEXT_SIZE.value -> editText.setTextSize(parseDimension(editText, property))
            Property.TEXT_STYLE.value -> {
                when (property.value) {
                    PropertyValue.BOLD.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.BOLD
                        )
                    )
                    PropertyValue.ITALIC.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.ITALIC
                        )
                    )
                    PropertyValue.NORMAL.value -> editText.setTypeface(
                        Typeface.defaultFromStyle(
                            Typeface.NORMAL
                        )
                    )
                }
            }
            Property.INCLUDE_FONT_PADDING.value -> editText.includeFontPadding =
                property.value.toBoolean()
            Property.MAX_LINES.value -> editText.maxLines = property.value.toInt()
            Property.MAX_LENGTH.value -> editText.filters = arrayOf(
                InputFilter.LengthFilter(property.value.toInt())
            )
            Property.ELLIPSIZE.value -> {
                when (property.value) {
                    PropertyValue.START.value -> editText.ellipsize = TextUtils.TruncateAt.START
                    PropertyValue.END.value -> editText.ellipsize = TextUtils.TruncateAt.END
                    PropertyValue.MIDDLE.value -> editText.ellipsize = TextUtils.TruncateAt.MIDDLE
                }
            }
            Property.GRAVITY.value -> editText.gravity = parseGravity(editText, property)
            Property.TEXT_COLOR_HINT.value -> editText.setHintTextColor(
                parseColor(
                    editText,
                    property
                )
            )
            Property.HINT.value -> editText.hint = resolveText(editText, property)
            // Unrecognised input types map to TYPE_NULL in parseInputType.
            Property.INPUT_TYPE.value -> editText.inputType = parseInputType(property)
        }
    }

    /**
     * Unknown scale-type keywords leave the current scale type in place.
     */
    private fun applyImageProperty(imageView: ImageView, property: PropertyBean) {
        when (property.name) {
            Property.SRC.value -> applyImageSource(imageView, property)
            Property.SCALE_TYPE.value -> {
                when (property.value) {
                    PropertyValue.CENTER_CROP.value -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    PropertyValue.CENTER_INSIDE.value -> imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    PropertyValue.FIT_CENTER.value -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    PropertyValue.FIT_START.value -> imageView.scaleType = ImageView.ScaleType.FIT_START
                    PropertyValue.FIT_XY.value -> imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
    }

    /**
     * A reference loads a drawable resource at once. Any other value is handed to ImageLoader as
     * an address, and the image appears once loading completes.
     */
    private fun applyImageSource(imageView: ImageView, property: PropertyBean) {
        if (property.type == PropertyValueType.REFERENCE.value) {
            val id = imageView.resources.getIdentifier(
                property.value,
                StringCipherUtil.encode(""),
                imageView.context.packageName
            )
            imageView.setImageResource(id)
        } else {
            ImageLoader.with(imageView)
                .load(property.value)
                .into(imageView)
        }
    }

    /**
     * Any orientation value other than the VERTICAL keyword gives HORIZONTAL.
     */
    private fun applyLinearProperty(linearLayout: LinearLayout, parent: ViewGroup?, property: PropertyBean) {
        when (property.name) {
            Property.ORIENTATION.value -> {
                linearLayout.orientation = when (property.value) {
                    PropertyValue.VERTICAL.value -> LinearLayout.VERTICAL
                    else -> LinearLayout.HORIZONTAL
                }
            }
            Property.GRAVITY.value -> linearLayout.gravity = parseGravity(linearLayout, property)
            Property.WEIGHT_SUM.value -> linearLayout.weightSum = property.value.toFloat()
        }
    }

    /**
     * Reached only when the view's params are LinearLayout.LayoutParams, that is, when the parent
     * passed in was a LinearLayout.
     */
    private fun applyLinearWeight(layoutParams: LinearLayout.LayoutParams, property: PropertyBean) {
        if (property.name == Property.LAYOUT_WEIGHT.value) {
            layoutParams.weight = property.value.toFloat()
        }
    }

    /**
     * A boolean rule is added only for a value that parses as true; false adds nothing and does
     * not remove an earlier rule. Sibling rules look up the referenced ID string in viewIds. When
     * no view with that ID has been processed yet, the rule is skipped, so referenced siblings
     * must come earlier in the children list.
     */
    private fun applyRelativeRule(layoutParams: RelativeLayout.LayoutParams, property: PropertyBean) {
        when (property.name) {
            Property.LAYOUT_CENTER_IN_PARENT.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            Property.LAYOUT_CENTER_VERTICAL.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            Property.LAYOUT_CENTER_HORIZONTAL.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            Property.LAYOUT_ALIGN_PARENT_START.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            Property.LAYOUT_ALIGN_PARENT_END.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            Property.LAYOUT_ALIGN_PARENT_LEFT.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            Property.LAYOUT_ALIGN_PARENT_RIGHT.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            Property.LAYOUT_ALIGN_PARENT_TOP.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            Property.LAYOUT_ALIGN_PARENT_BOTTOM.value -> {
                if (property.value.toBoolean()) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            Property.LAYOUT_ABOVE.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.ABOVE, it) }
            }
            Property.LAYOUT_BELOW.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.BELOW, it) }
            }
            Property.LAYOUT_TO_LEFT_OF.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.LEFT_OF, it) }
            }
            Property.LAYOUT_TO_RIGHT_OF.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.RIGHT_OF, it) }
            }
            Property.LAYOUT_TO_START_OF.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.START_OF, it) }
            }
            Property.LAYOUT_TO_END_OF.value -> {
                viewIds[property.value]?.let { layoutParams.addRule(RelativeLayout.END_OF, it) }
            }
        }
    }

    /**
     * Dispatches on the concrete view class; a property aimed at a class the view is not is
     * ignored.
     */
    private fun applyViewAttribute(view: View, property: PropertyBean) {
        when (property.name) {
            Property.ONCLICK.value -> {
                if (property.value.isNotBlank()) {
                    // The listener captures the property, so each click opens the value the
                    // property held when the view was built.
                    view.setOnClickListener {
                        handleClick(property, view, it)
                    }
                }
            }
            Property.RADIUS.value -> {
                // The radius is parsed as pixels by parsePixelSize. RoundImageView takes it
                // through setCornerRadius, the other rounded classes through setRadius.
                when (view) {
                    is RoundLinearLayout -> view.setRadius(parsePixelSize(view, property))
                    is RoundRelativeLayout -> view.setRadius(parsePixelSize(view, property))
                    is RoundConstraintLayout -> view.setRadius(parsePixelSize(view, property))
                    is RoundFrameLayout -> view.setRadius(parsePixelSize(view, property))
                    is RoundImageView -> view.setCornerRadius(parsePixelSize(view, property))
                    is RoundTextView -> view.setRadius(parsePixelSize(view, property))
                    is ScrollTextView -> view.setRadius(parsePixelSize(view, property))
                    is RoundEditText -> view.setRadius(parsePixelSize(view, property))
                }
            }
            Property.IS_CIRCLE.value -> {
                when (view) {
                    is RoundImageView -> view.setCircle(property.value.toBoolean())
                }
            }
            Property.LIST_TYPE.value -> {
                if (view is JsonListView) {
                    view.setListType(parseListType(property))
                }
            }
            Property.ITEM_SPACING.value -> {
                if (view is JsonListView) {
                    view.setItemSpacing(parsePixelSize(view, property))
                }
            }
            //自定义View
            Property.VIEW_JSON.value -> {
                // The JSON payload entries are passed through as raw strings, and parsing them is
                // left to the JsonBaseView.
                if (view is JsonBaseView) {
                    view.setViewJson(property.value)
                }
            }
            Property.DATA_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataJson(property.value)
                }
            }
            Property.DATA_LIST_JSON.value -> {
                if (view is JsonBaseView) {
                    view.setDataListJson(property.value)
                }
            }
        }
    }

    /**
     * Opens the property value through UrlRouter, then reports the click to
     * SensorsDataAutoTrackHelper with the view that received it. Tracking runs only after openUrl
     * returns.
     */
    @SensorsDataInstrumented
    private fun handleClick(bean: PropertyBean, view: View, clickedView: View) {
        val value = bean.value
        UrlRouter.openUrl(view.context, value)
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }

    /**
     * Returns an ARGB int. A reference reads a colour resource, and a value starting with the
     * encoded marker goes through Color.parseColor. Any other text is parsed as a decimal Int, so
     * -16777216 becomes 0xFF000000.
     */
    private fun parseColor(view: View, property: PropertyBean): Int {
        return when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val id = view.resources.getIdentifier(
                    property.value,
                    StringCipherUtil.encode(""),
                    view.context.packageName
                )
                view.resources.getColor(id)
            }
            property.value.startsWith(StringCipherUtil.encode("")) -> Color.parseColor(property.value)
            else -> property.value.toInt()
        }
    }

    /**
     * Returns a float for setTextSize. A reference reads getDimension, and a suffixed value drops
     * its last two characters, so 14 followed by a two-character suffix gives 14.0. Plain text is
     * parsed directly, and non-numeric text throws NumberFormatException.
     */
    private fun parseDimension(view: View, property: PropertyBean): Float {
        return when {
            property.type == PropertyValueType.REFERENCE.value -> {
                val id = view.resources.getIdentifier(
                    property.value,
                    StringCipherUtil.encode(""),
                    view.context.packageName
                )
                view.resources.getDimension(id)
            }
            property.value.endsWith(StringCipherUtil.encode("")) -> {
                property.value.substring(0, property.value.length - 2).toFloat()
            }
            else -> property.value.toFloat()
        }
    }

    /**
     * Unknown list types fall back to VERTICAL.
     */
    private fun parseListType(property: PropertyBean): JsonListType {
        return when (property.value) {
            PropertyValue.VERTICAL.value -> JsonListType.VERTICAL
            PropertyValue.HORIZONTAL.value -> JsonListType.HORIZONTAL
            PropertyValue.GRID.value -> JsonListType.GRID
            PropertyValue.GRID_FOUR_COLUMN.value -> JsonListType.GRID_FOUR_COLUMN
            else -> JsonListType.VERTICAL
        }
    }

    /**
     * Compound keywords combine two gravity flags with a bitwise or; CENTER_START, for example,
     * gives CENTER_VERTICAL or START. Anything unmatched yields CENTER.
     */
    private fun parseGravity(view: View, property: PropertyBean): Int {
        return when (property.value) {
            PropertyValue.CENTER.value -> Gravity.CENTER
            PropertyValue.START.value -> Gravity.START
            PropertyValue.END.value -> Gravity.END
            PropertyValue.LEFT.value -> Gravity.LEFT
            PropertyValue.RIGHT.value -> Gravity.RIGHT
            PropertyValue.TOP.value -> Gravity.TOP
            PropertyValue.BOTTOM.value -> Gravity.BOTTOM
            PropertyValue.CENTER_HORIZONTAL.value -> Gravity.CENTER_HORIZONTAL
            PropertyValue.CENTER_VERTICAL.value -> Gravity.CENTER_VERTICAL
            PropertyValue.CENTER_START.value -> Gravity.CENTER_VERTICAL or Gravity.START
            PropertyValue.CENTER_END.value -> Gravity.CENTER_VERTICAL or Gravity.END
            PropertyValue.CENTER_LEFT.value -> Gravity.CENTER_VERTICAL or Gravity.LEFT
            PropertyValue.CENTER_RIGHT.value -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
            PropertyValue.CENTER_TOP.value -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            PropertyValue.CENTER_BOTTOM.value -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            PropertyValue.START_TOP.value -> Gravity.START or Gravity.TOP
            PropertyValue.START_BOTTOM.value -> Gravity.START or Gravity.BOTTOM
            PropertyValue.LEFT_TOP.value -> Gravity.LEFT or Gravity.TOP
            PropertyValue.LEFT_BOTTOM.value -> Gravity.LEFT or Gravity.BOTTOM
            PropertyValue.END_TOP.value -> Gravity.END or Gravity.TOP
            PropertyValue.END_BOTTOM.value -> Gravity.END or Gravity.BOTTOM
            PropertyValue.RIGHT_TOP.value -> Gravity.RIGHT or Gravity.TOP
            PropertyValue.RIGHT_BOTTOM.value -> Gravity.RIGHT or Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    /**
     * Each keyword maps to one InputType constant, and unmatched text gives TYPE_NULL.
     */
    private fun parseInputType(property: PropertyBean): Int {
        return when (property.value) {
            PropertyValue.TEXT.value -> InputType.TYPE_CLASS_TEXT
            PropertyValue.NUMBER.value -> InputType.TYPE_CLASS_NUMBER
            PropertyValue.NUMBER_PASSWORD.value -> InputType.TYPE_NUMBER_VARIATION_PASSWORD
            PropertyValue.NUMBER_DECIMAL.value -> InputType.TYPE_NUMBER_FLAG_DECIMAL
            PropertyValue.PHONE.value -> InputType.TYPE_CLASS_PHONE
            PropertyValue.DATE.value -> InputType.TYPE_DATETIME_VARIATION_DATE
            PropertyValue.TIME.value -> InputType.TYPE_DATETIME_VARIATION_TIME
            PropertyValue.DATETIME.value -> InputType.TYPE_CLASS_DATETIME
            PropertyValue.TEXT_PASSWORD.value -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_NULL
        }
    }

    /**
     * A reference type reads a string resource by name from the app package; any other type
     * returns the value verbatim.
     */
    private fun resolveText(view: View, property: PropertyBean): String {
        return when (property.type) {
            PropertyValueType.REFERENCE.value -> {
                val id = view.resources.getIdentifier(
                    property.value,
                    StringCipherUtil.encode(""),
                    view.context.packageName
                )
                view.resources.getString(id)
            }
            else -> property.value
        }
    }
}
