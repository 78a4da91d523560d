/*
 * Shows one guide step screen: the step name from the launching intent is looked up in stepMap,
 * and the resulting number picks which view is visible and which title and body go into the bound
 * layout. bindGuideData first requires a serialized StepFiveGuideViewData extra for the background
 * image, then sets visibility, then fills text or loads a page. Step 3 is the only case that uses
 * the WebView; every other numbered case writes the text view.
 */
package com.torrerix.component.activity

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ActivityStepFiveGuideBinding
import com.torrerix.component.util.GlideUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import unnamed.StringCipherUtil

/**
 * The binding type parameter ties this screen to its layout, and createBinding supplies the
 * instance that binding refers to.
 */
class StepFiveGuideActivity: BaseActivity<ActivityStepFiveGuideBinding>() {

    /**
     * Maps each step name to a number from 1 to 17, and both when blocks in bindGuideData switch
     * on that number, so a new step needs an entry here and matching branches there.
     */
    val stepMap: HashMap<String, Int> = hashMapOf(
        StringCipherUtil.encode("") to 1,
        StringCipherUtil.encode("") to 2,
        StringCipherUtil.encode("") to 3,
        StringCipherUtil.encode("") to 4,
        StringCipherUtil.encode("") to 5,
        StringCipherUtil.encode("") to 6,
        StringCipherUtil.encode("") to 7,
        StringCipherUtil.encode("") to 8,
        StringCipherUtil.encode("") to 9,
        StringCipherUtil.encode("") to 10,
        StringCipherUtil.encode("") to 11,
        StringCipherUtil.encode("") to 12,
        StringCipherUtil.encode("") to 13,
        StringCipherUtil.encode("") to 14,
        StringCipherUtil.encode("") to 15,
        StringCipherUtil.encode("") to 16,
        StringCipherUtil.encode("") to 17
    )

    /**
     * Inflates with the activity as context and no parent, so the layout is not attached to
     * anything here.
     */
    override fun createBinding(): ActivityStepFiveGuideBinding = ActivityStepFiveGuideBinding.inflate(LayoutInflater.from(this))

    /**
     * Overrides a BaseActivity hook; the view changes assume binding already holds the layout from
     * createBinding.
     */
    override fun bindGuideData() {

        // Can be null when the extra is absent; a null or unknown name makes stepMap return null,
        // so the content view is shown and no title or body is written.
        val stepName = intent.getStringExtra(StringCipherUtil.encode(""))
        // A missing extra throws NullPointerException, and an extra of any other type fails the
        // cast with ClassCastException, so callers must always pass a StepFiveGuideViewData.
        val guideData: BaseJsonViewData = (intent.getSerializableExtra(StringCipherUtil.encode(""))
            ?: throw NullPointerException(StringCipherUtil.encode(""))) as StepFiveGuideViewData

        // The background image goes onto the root view, behind both the text and the web page.
        GlideUtils.loadImage(guideData.bgImgUrl, binding.root)

        // Step 3 shows a web page instead of the text content
        when (stepMap[stepName]) {
            3->{
                binding.content.visibility =View.GONE
                binding.webview.visibility =View.VISIBLE
            }
            else->{
                binding.content.visibility =View.VISIBLE
                binding.webview.visibility =View.GONE
            }
        }

        // Matches the same number as the block above, so each branch writes only to the view that
        // block made visible.
        when (stepMap[stepName]) {
            1->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            2->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            3->{
                binding.title.text=StringCipherUtil.encode("")
                binding.webview.apply {
                    // A plain WebViewClient keeps page navigation inside this WebView.
                    webViewClient = WebViewClient()
                    val url = StringCipherUtil.encode("")
                    // Passes the WebView and URL to the Sensors Data hook before the real load, so
                    // the analytics bridge sees the same URL.
                    JSHookAop.loadUrl(this, url)
                    loadUrl(url)
                }
            }
            4->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            5->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            6->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            7->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            8->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            9->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            10->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            11->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            12->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            13->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            14->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            15->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            16->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
            // No else branch: a number outside 1 to 17 leaves the layout's own title and content
            // text unchanged.
            17->{
                binding.title.text=StringCipherUtil.encode("")
                binding.content.text=StringCipherUtil.encode("")
            }
        }

    }
}
