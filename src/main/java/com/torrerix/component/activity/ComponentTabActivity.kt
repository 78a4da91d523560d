package com.torrerix.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obraren.game.commongamenew.adapter.FragmentPageAdapter
import com.torrerix.component.databinding.ComponentActivityTabBinding
import unnamed.StringCipherUtil


/** The main tab screen: one page for the url that UrlRouter.openUrl hands it, in a ViewPager2. */
class ComponentTabActivity : AppCompatActivity() {

    lateinit var binding: ComponentActivityTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComponentActivityTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pages = ArrayList<Fragment>()
        intent.getStringExtra(StringCipherUtil.decode(""))
        binding.viewPager.adapter = FragmentPageAdapter(supportFragmentManager, lifecycle, pages)
    }
}
