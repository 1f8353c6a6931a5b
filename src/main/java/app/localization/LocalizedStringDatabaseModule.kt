/*
 * Provides one Room LocalizedStringDatabase per Koin container, built on the Android context with
 * the database name "localized_strings". Because it is a single, every injection shares the same
 * instance and so the same open database.
 */
@file:JvmName("LocalizedStringDatabaseModuleKt")

package app.localization

import androidx.room.Room
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module of the localization table that LocalizationManager resolves at every lookup.
 * LocalizationManager reads and writes on the caller's thread (the splash stores the localization
 * on the main thread), so main-thread queries are allowed.
 */
val localizedStringDatabaseModule = module {
    single<LocalizedStringDatabase> {
        Room.databaseBuilder(androidContext(), LocalizedStringDatabase::class.java, "localized_strings")
            .allowMainThreadQueries()
            .build()
    }
}
