/*
 * Maps widget type strings to fully qualified view class names, so a caller holding only a type
 * string can find which view class to build. The table is filled once, when the object is first
 * used. Module initializers are loaded by name through reflection and write their own entries into
 * the shared map first. The built-in entries are written after them. From then on,
 * findWidgetClassName only reads the map and returns the stored name or null.
 */
package unnamed

import android.view.View

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.jsonview.consts.ModuleType
import com.torrerix.component.jsonview.consts.WidgetType
import com.torrerix.component.view.BannerTurnView
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.CleverSmartSayingView
import com.torrerix.component.view.ClickScoreView
import com.torrerix.component.view.ComputeChallengeView
import com.torrerix.component.view.DateTextView
import com.torrerix.component.view.EveryDaySaysView
import com.torrerix.component.view.EverydaySignView
import com.torrerix.component.view.EverydayWorkView
import com.torrerix.component.view.FindGoodDay
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.FortuneCaculateDialogView
import com.torrerix.component.view.FortuneCaculateSecondView
import com.torrerix.component.view.FortuneCaculateView
import com.torrerix.component.view.GameTimeView
import com.torrerix.component.view.GreetingCardTemplateView
import com.torrerix.component.view.GreetingCardView
import com.torrerix.component.view.GreetingFixedTempleView
import com.torrerix.component.view.HorizontalImgStyle1View
import com.torrerix.component.view.HorizontalImgView
import com.torrerix.component.view.HorizontalTabFragmentView
import com.torrerix.component.view.IdiomCardGameView
import com.torrerix.component.view.IdiomLearnDailyView
import com.torrerix.component.view.IdiomQuestionView
import com.torrerix.component.view.JourneyWestQueView
import com.torrerix.component.view.JsonBannerView
import com.torrerix.component.view.JsonListView
import com.torrerix.component.view.LetterNavigationListView
import com.torrerix.component.view.MBTITestView
import com.torrerix.component.view.MuFishView
import com.torrerix.component.view.PhotosView
import com.torrerix.component.view.PressureTestView
import com.torrerix.component.view.PuzzleView
import com.torrerix.component.view.ReadBookSecond
import com.torrerix.component.view.RecordAccountView
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundEditText
import com.torrerix.component.view.RoundFrameLayout
import com.torrerix.component.view.RoundImageView
import com.torrerix.component.view.RoundLinearLayout
import com.torrerix.component.view.RoundRelativeLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.component.view.ScrollTextView
import com.torrerix.component.view.SignInView
import com.torrerix.component.view.StepFiveChessView
import com.torrerix.component.view.StepFiveGuideView
import com.torrerix.component.view.StepPointGameView
import com.torrerix.component.view.StepPointsMoneyView
import com.torrerix.component.view.StepStyleView
import com.torrerix.component.view.TextShowView
import com.torrerix.component.view.ThreeImgEntryView
import com.torrerix.component.view.TimeTextView
import com.torrerix.component.view.TitleBarView
import com.torrerix.component.view.TodayChouQianView
import com.torrerix.component.view.TopPayoutsView
import com.torrerix.component.view.TranslationView
import com.torrerix.component.view.UnderlineTextView
import com.torrerix.component.view.WalkEasilyBMIView
import com.torrerix.component.view.WalkEasilyDrinkView
import com.torrerix.component.view.WinScoreKeepingTimerView
import com.torrerix.component.view.WinScoreKeepingView

/**
 * As a Kotlin object, its init block runs once, during JVM class initialization on first access.
 * The first caller of findWidgetClassName therefore pays for the reflection and for filling the
 * table.
 */
object WidgetViewRegistry {

    /**
     * Keys are WidgetType value strings, or whatever strings a module initializer chooses. Values
     * are canonical class names such as com.torrerix.component.view.RoundLinearLayout. The map
     * must be declared above the init block, because Kotlin runs property initializers and init
     * blocks in text order and registerModules passes this map to the initializers. Writing to an
     * existing key replaces the earlier class name.
     */
    private val widgetClassNames: MutableMap<String, String> = mutableMapOf()

    init {
        // Modules register before the built-in entries below. If a module uses a key that this
        // block also sets, the built-in class name overwrites the module's entry, so in practice a
        // module can only add keys that are not listed here.
        registerModules()
        // The generic view type maps to the platform View class itself. The layout types that
        // follow map to Round subclasses from the component view package rather than to the plain
        // framework layouts.
        widgetClassNames[WidgetType.VIEW.value] = View::class.java.canonicalName!!
        // Each canonicalName!! throws only if the class has no canonical name, as local or
        // anonymous classes do. An exception anywhere in this block would abort the object's
        // initialization, and every later access to the registry would then fail too.
        widgetClassNames[WidgetType.LINEARLAYOUT.value] = RoundLinearLayout::class.java.canonicalName!!
        widgetClassNames[WidgetType.RELATIVELAYOUT.value] =
            RoundRelativeLayout::class.java.canonicalName!!
        widgetClassNames[WidgetType.CONSTRAINTLAYOUT.value] =
            RoundConstraintLayout::class.java.canonicalName!!
        widgetClassNames[WidgetType.FRAMELAYOUT.value] =
            RoundFrameLayout::class.java.canonicalName!!

        // The text-style types each get their own subclass. For example,
        // WidgetType.ROUND_TEXTVIEW.value resolves to com.torrerix.component.view.RoundTextView.
        widgetClassNames[WidgetType.ROUND_TEXTVIEW.value] =
            RoundTextView::class.java.canonicalName!!
        widgetClassNames[WidgetType.SCROLL_TEXTVIEW.value] =
            ScrollTextView::class.java.canonicalName!!
        widgetClassNames[WidgetType.UNDERLINE_TEXTVIEW.value] =
            UnderlineTextView::class.java.canonicalName!!
        widgetClassNames[WidgetType.DATE_TEXTVIEW.value] =
            DateTextView::class.java.canonicalName!!
        widgetClassNames[WidgetType.TIME_TEXTVIEW.value] =
            TimeTextView::class.java.canonicalName!!
        widgetClassNames[WidgetType.EDITTEXT.value] = RoundEditText::class.java.canonicalName!!

        // Image, banner, list, card and tab-container types follow. Like the entries above, each
        // one names a single concrete view class that the caller receives as a string.
        widgetClassNames[WidgetType.IMAGEVIEW.value] = RoundImageView::class.java.canonicalName!!
        widgetClassNames[WidgetType.SCROLL_BANNER.value] = JsonBannerView::class.java.canonicalName!!
        widgetClassNames[WidgetType.LISTVIEW.value] = JsonListView::class.java.canonicalName!!
        widgetClassNames[WidgetType.GREETING_CARD.value] = GreetingCardView::class.java.canonicalName!!
        widgetClassNames[WidgetType.HORIZONTAL_TAB_FRAGMENT.value] =
            HorizontalTabFragmentView::class.java.canonicalName!!

        // The feature views below use a distinct WidgetType constant on every line. If two
        // constants ever had the same value string, the line written later would silently win.
        widgetClassNames[WidgetType.PHOTOS.value] = PhotosView::class.java.canonicalName!!
        widgetClassNames[WidgetType.DAILY_SAY.value] = EveryDaySaysView::class.java.canonicalName!!
        widgetClassNames[WidgetType.MBTI_TEST.value] = MBTITestView::class.java.canonicalName!!
        widgetClassNames[WidgetType.MU_FISH.value] = MuFishView::class.java.canonicalName!!
        widgetClassNames[WidgetType.PRESSURE_TEST.value] = PressureTestView::class.java.canonicalName!!
        widgetClassNames[WidgetType.RECORD_ACCOUNT.value] = RecordAccountView::class.java.canonicalName!!
        widgetClassNames[WidgetType.LETTER_NAVIGATION_LIST.value] = LetterNavigationListView::class.java.canonicalName!!
        widgetClassNames[WidgetType.FORTUNE_CACULATE_VIEW.value] = FortuneCaculateView::class.java.canonicalName!!
        widgetClassNames[WidgetType.FORTUNE_CACULATE_SECOND_VIEW.value] = FortuneCaculateSecondView::class.java.canonicalName!!
        widgetClassNames[WidgetType.FORTUNE_CACULATE_DIALOG_VIEW.value] = FortuneCaculateDialogView::class.java.canonicalName!!
        widgetClassNames[WidgetType.CLICK_SCORE_VIEW.value] = ClickScoreView::class.java.canonicalName!!
        widgetClassNames[WidgetType.TEXT_SHOW_VIEW.value] = TextShowView::class.java.canonicalName!!
        widgetClassNames[WidgetType.CHOU_QIAN_VIEW.value] = TodayChouQianView::class.java.canonicalName!!
        widgetClassNames[WidgetType.FIND_GOOD_DAY.value] = FindGoodDay::class.java.canonicalName!!
        widgetClassNames[WidgetType.HORIZONTAL_IMG_VIEW.value] = HorizontalImgView::class.java.canonicalName!!
        widgetClassNames[WidgetType.EVERYDAY_SIGN_VIEW.value] = EverydaySignView::class.java.canonicalName!!
        widgetClassNames[WidgetType.READ_BOOK_SECOND.value] = ReadBookSecond::class.java.canonicalName!!
        widgetClassNames[WidgetType.TRANSLATION_VIEW.value] = TranslationView::class.java.canonicalName!!
        widgetClassNames[WidgetType.TITLE_BAR_VIEW.value] = TitleBarView::class.java.canonicalName!!
        widgetClassNames[WidgetType.GREETING_CARD_TEMPLATE_VIEW.value] = GreetingCardTemplateView::class.java.canonicalName!!
        widgetClassNames[WidgetType.GREETING_FIXED_TEMPLE_VIEW.value] = GreetingFixedTempleView::class.java.canonicalName!!
        widgetClassNames[WidgetType.WIN_SCORE_KEEPING_VIEW.value] = WinScoreKeepingView::class.java.canonicalName!!
        widgetClassNames[WidgetType.STEP_FIVE_CHESS_VIEW.value] = StepFiveChessView::class.java.canonicalName!!
        // Several long assignments here wrap onto a second line. Each is still one map entry,
        // keyed by the constant's value string.
        widgetClassNames[WidgetType.WIN_SCORE_KEEPING_TIMER_VIEW.value] =
            WinScoreKeepingTimerView::class.java.canonicalName!!
        widgetClassNames[WidgetType.IDIOM_QUESTION_VIEW.value] =
            IdiomQuestionView::class.java.canonicalName!!
        widgetClassNames[WidgetType.IDIOM_LEARN_DAILY_VIEW.value] =
            IdiomLearnDailyView::class.java.canonicalName!!
        widgetClassNames[WidgetType.IDIOM_CARD_GAME_VIEW.value] =
            IdiomCardGameView::class.java.canonicalName!!
        widgetClassNames[WidgetType.COMPUTE_CHALLENGE_VIEW.value] =
            ComputeChallengeView::class.java.canonicalName!!

        widgetClassNames[WidgetType.STEP_FIVE_GUIDE_VIEW.value] =
            StepFiveGuideView::class.java.canonicalName!!
        widgetClassNames[WidgetType.CLEVER_SMART_SAYING_VIEW.value] =
            CleverSmartSayingView::class.java.canonicalName!!
        widgetClassNames[WidgetType.JOURNEY_WEST_QUE_VIEW.value] =
            JourneyWestQueView::class.java.canonicalName!!
        widgetClassNames[WidgetType.BANNER_TURN_VIEW.value] =
            BannerTurnView::class.java.canonicalName!!
        widgetClassNames[WidgetType.STEP_POINTS_MONEY_VIEW.value] =
            StepPointsMoneyView::class.java.canonicalName!!
        widgetClassNames[WidgetType.WALK_EASILY_DRINK_VIEW.value] =
            WalkEasilyDrinkView::class.java.canonicalName!!
        widgetClassNames[WidgetType.WALK_EASILY_BMI_VIEW.value] =
            WalkEasilyBMIView::class.java.canonicalName!!
        widgetClassNames[WidgetType.HORIZONTAL_IMG_STYLE1_VIEW.value] =
            HorizontalImgStyle1View::class.java.canonicalName!!
        widgetClassNames[WidgetType.TOP_PAYOUTS_VIEW.value] =
            TopPayoutsView::class.java.canonicalName!!
        widgetClassNames[WidgetType.FLOATING_RED_PACKET_VIEW.value] =
            FloatingRedPacketView::class.java.canonicalName!!
        widgetClassNames[WidgetType.CHEST_CRASH_VIEW.value] =
            ChestCrashView::class.java.canonicalName!!
        widgetClassNames[WidgetType.SIGN_IN_VIEW.value] =
            SignInView::class.java.canonicalName!!
        widgetClassNames[WidgetType.EVERYDAY_WORK_VIEW.value] =
            EverydayWorkView::class.java.canonicalName!!
        widgetClassNames[WidgetType.GAME_TIME_VIEW.value] =
            GameTimeView::class.java.canonicalName!!
        widgetClassNames[WidgetType.STEP_POINT_GAME_VIEW.value] =
            StepPointGameView::class.java.canonicalName!!
        widgetClassNames[WidgetType.STEP_STYLE_VIEW.value] =
            StepStyleView::class.java.canonicalName!!
        widgetClassNames[WidgetType.PUZZLE_VIEW.value] =
            PuzzleView::class.java.canonicalName!!
        // This is the last built-in entry. A new widget type needs either a WidgetType constant,
        // an import and a line here, or registration by a module initializer. Without one of
        // these, findWidgetClassName returns null for that type.
        widgetClassNames[WidgetType.THREE_IMG_ENTRY_VIEW.value] =
            ThreeImgEntryView::class.java.canonicalName!!

    }

    /**
     * 通过反射创建各模块的初始化类，让其注册自己的控件；
     */
    private fun registerModules() {
        // Goes through every ModuleType constant in declaration order and treats each value as a
        // class name to load. All modules share one map, so a later module overwrites an earlier
        // module's entry for the same key.
        for (moduleType in ModuleType.values()) {
            try {
                // ReflectUtils loads the named class and calls its no-argument constructor, and
                // get<WidgetInitializer>() casts the instance. The initializer then writes its
                // entries directly into widgetClassNames. A missing class, a failing constructor,
                // or a class that is not a WidgetInitializer all end up in the catch below.
                ReflectUtils.reflect(moduleType.value).newInstance()
                    .get<WidgetInitializer>().init(widgetClassNames)
            } catch (e: Exception) {
                // Failures are only printed. An absent module just leaves its widget types
                // unregistered, and the loop moves on to the next module. Throwables that are not
                // Exceptions, such as Errors, are not caught here and would make the object's
                // initialization fail.
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据控件类型名获取对应的控件类名，未注册时返回 null；
     */
    fun findWidgetClassName(widgetName: String): String? {
        // Uses an exact, case-sensitive key match against the merged table of module and built-in
        // entries. For example, WidgetType.LINEARLAYOUT.value yields
        // com.torrerix.component.view.RoundLinearLayout, while an unknown or differently cased
        // string gives null.
        return widgetClassNames[widgetName]
    }
}
