package com.evbenex.app

import android.app.Application
import androidx.room.Room
import unnamed.restoreSavedAccount

/** The application: keeps itself reachable for the parts that need a context. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        CatalogueSync.catalogue = Room.databaseBuilder(this, CatalogueDatabase::class.java, "catalogue.db").build()
        restoreSavedAccount(this)
        unnamed.AccountSettingsPrefs.restore(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        /** The local catalogue, opened at start. */
        @JvmStatic
        fun database(): CatalogueDatabase = CatalogueSync.catalogue
    }
}
