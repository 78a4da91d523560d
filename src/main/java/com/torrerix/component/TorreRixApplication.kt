package com.torrerix.component

import android.app.Application
import com.blankj.utilcode.util.Utils
import unnamed.SdkFacade

/** The program's start: the Application that the manifest names; it sets up the app-wide context getters. */
class TorreRixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        SdkFacade.init(this)
    }
}
