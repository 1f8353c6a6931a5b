/*
 * Boots the process in a fixed order: it records the application context, starts Koin with the
 * app, localization and localized-string database modules, and then initializes the shared
 * DataManager holder. The companion exposes the stored context to Kotlin and Java callers.
 */
package com.bradatra.android.mamo

import android.app.Application
import android.content.Context
import app.api.DataManagerHolder
import app.di.AppModule
import app.localization.LocalizationModuleKt
import app.localization.localizedStringDatabaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application (named by the manifest): starts Koin with the app's modules, builds the shared
 * DataManager and keeps the application context for the code that has no other.
 */
class MamoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run during Koin startup or DataManager initialization can already
        // read appContext; reading it before this line throws
        // UninitializedPropertyAccessException.
        appContext = applicationContext
        startKoin {
            androidContext(this@MamoApplication)
            modules(AppModule.module, LocalizationModuleKt.module, localizedStringDatabaseModule)
        }
        DataManagerHolder.INSTANCE.initialize(this)
    }

    /** Robolectric calls this when a test ends, so Koin does not outlive the application. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /** Java: `MamoApplication.Companion.getAppContext()`. */
        lateinit var appContext: Context
            /**
             * Only onCreate assigns it.
             */
            private set

        /** Kotlin: `MamoApplication.instance`. */
        val instance: Context
            /**
             * The getter is named instance on the JVM because its default name, getInstance, would
             * clash with the getInstance() function below.
             */
            @JvmName("instance") get() = appContext

        /** Kotlin: `MamoApplication.getInstance()`. */
        fun getInstance(): Context = appContext
    }
}
