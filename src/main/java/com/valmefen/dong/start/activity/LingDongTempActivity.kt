/*
 * Trampoline activity that forwards its incoming extras to the start-page helper's launch intent.
 * If the helper has none, it uses the module's activity class instead. It then starts that intent
 * as a new task and finishes itself.
 */
package com.valmefen.dong.start.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.start.helper.LingDongStartPageHelper

class LingDongTempActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = LingDongStartPageHelper.getLaunchIntent() ?: Intent(
            this,
            LingDongNotifiedModule.instance.getActivityClass()
        )
        intent.putExtras(this.getIntent())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
