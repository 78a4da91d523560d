package com.page.travel.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.page.travel.bean.LuggageItemBean
import com.torrerix.page_travel.R
import kotlin.jvm.internal.Ref
import unnamed.AddLuggageClickListener
import unnamed.LuggageRefreshSignal
import unnamed.LuggageStore
import unnamed.StringCipherUtil

/**
 * Adds luggage to a travel project: the name typed goes into the group picked below it, and the
 * save button (AddLuggageClickListener) stores the new items and closes the screen.
 */
class AddLuggageActivity : AppCompatActivity() {

    val travelProjectId: String
        get() = intent.getStringExtra(EXTRA_PROJECT_ID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.travel_activity_add_luggage)
        val options = Array(GROUP_COUNT) { StringCipherUtil.encode("") }
        val lists = List(GROUP_COUNT) { mutableListOf<String>() }
        val selection = Ref.ObjectRef<Int>()
        selection.element = 0
        val group = findViewById<RadioGroup>(R.id.rg_luggage_type)!!
        options.forEachIndexed { index, option ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = option
            button.setOnClickListener { selection.element = index }
            group.addView(button)
            if (index == 0) group.check(button.id)
        }
        findViewById<Button>(R.id.btn_save)!!.setOnClickListener(
            AddLuggageClickListener(this, selection, lists[0], lists[1], lists[2], lists[3], lists[4], lists[5], options)
        )
    }

    companion object {
        const val GROUP_COUNT = 6
        val EXTRA_PROJECT_ID: String = StringCipherUtil.encode("")

        /**
         * Puts the typed name into the selected group's list, stores every listed name as luggage of
         * that group (options holds the group names), signals the refresh and finishes.
         */
        @JvmStatic
        fun handleLuggageClick(
            activity: AddLuggageActivity,
            selectionRef: Ref.ObjectRef<*>,
            list1: List<*>, list2: List<*>, list3: List<*>,
            list4: List<*>, list5: List<*>, list6: List<*>,
            options: Array<String>,
            view: View
        ) {
            val lists = listOf(list1, list2, list3, list4, list5, list6)
            val selected = selectionRef.element as? Int ?: 0
            val name = activity.findViewById<EditText>(R.id.et_luggage_name)!!.text.toString().trim()
            if (name.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (lists[selected] as MutableList<String>).add(name)
            }
            val projectId = activity.travelProjectId
            lists.forEachIndexed { index, names ->
                names.forEach {
                    LuggageStore.saveLuggageItem(activity, projectId, LuggageItemBean(projectId, it as String, 0, options[index]))
                }
            }
            LuggageRefreshSignal.refreshEvent.postValue(true)
            activity.finish()
        }
    }
}
