package com.bradatra.android.mamo.common.localization;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.localization.LocalizedString;
import app.localization.LocalizedStringDao;

/**
 * Room database holding the localization downloaded from the backend (table localizedString).
 * Room.databaseBuilder loads the hand-written LocalizedStringDatabase_Impl beside it.
 */
@Database(entities = {LocalizedString.class}, version = 1, exportSchema = false)
public abstract class LocalizedStringDatabase extends RoomDatabase {

    public abstract LocalizedStringDao localizedStringDao();
}
