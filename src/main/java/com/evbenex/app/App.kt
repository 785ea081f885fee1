package com.evbenex.app

import android.app.Application

/** The application: keeps itself reachable for the parts that need a context. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
