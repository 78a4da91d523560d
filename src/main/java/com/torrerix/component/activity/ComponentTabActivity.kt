package com.torrerix.component.activity

import androidx.fragment.app.Fragment
import com.ju.lang.ad.TorreRixAdSdk
import com.obraren.game.commongamenew.adapter.FragmentPageAdapter
import com.obraren.game.commongamenew.helper.TabFactory
import com.torrerix.component.databinding.ComponentActivityTabBinding
import org.json.JSONObject
import unnamed.EventSink2
import unnamed.StringCipherUtil
import unnamed.TabModule
import unnamed.UrlRouter


/**
 * The main tab screen, in a ViewPager2: the page of the url that UrlRouter.openUrl hands it, or else
 * the tabs that TabFactory makes. It is the tabs' event sink: data sent to a tab reaches that tab.
 * As the launcher it asks for the privacy consent at start (TorreRixAdSdk.showAgreement).
 */
class ComponentTabActivity : BaseActivity<ComponentActivityTabBinding>(), EventSink2 {

    private val tabNames = listOf(
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode(""),
        StringCipherUtil.encode("")
    )

    private val pages = ArrayList<Fragment>()

    override fun inflateBinding(): ComponentActivityTabBinding = ComponentActivityTabBinding.inflate(layoutInflater)

    override fun setupContent() {
        val url = intent.getStringExtra(StringCipherUtil.decode(""))
        if (!url.isNullOrBlank()) {
            pages.add(UrlRouter.createFragment(url))
        } else {
            tabNames.forEach { tab ->
                TabFactory.getTabFactory().getTabFragment(this, "", "", false, tab)?.let { pages.add(it) }
            }
        }
        binding.viewPager.adapter = FragmentPageAdapter(supportFragmentManager, lifecycle, pages)
        TorreRixAdSdk.instance.showAgreement(this) {}
    }

    override fun sendTabData(tabName: String, data: JSONObject) {
        pages.filterIsInstance<TabModule>().filter { it.getTabName() == tabName }.forEach { it.onSendData(data) }
    }
}
