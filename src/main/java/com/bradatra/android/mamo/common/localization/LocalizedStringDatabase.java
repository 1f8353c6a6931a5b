/*
 * Declares one Room database, version 1, with no exported schema and two entity tables, and the
 * two abstract accessors through which callers reach their DAOs.
 */
package com.bradatra.android.mamo.common.localization;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.localization.LocalizedString;
import app.localization.LocalizedStringDao;

import pinstore.PinEntry;
import pinstore.PinStore;

/**
 * Room database holding the localization downloaded from the backend (table localizedString) and
 * the parental PINs entered for downloads (table pinEntry).
 * Room.databaseBuilder loads the hand-written LocalizedStringDatabase_Impl beside it.
 */
@Database(entities = {LocalizedString.class, PinEntry.class}, version = 1, exportSchema = false)
public abstract class LocalizedStringDatabase extends RoomDatabase {

    // Gives the DAO for the localization table; the subclass builds it on first call and returns
    // that same object afterwards.
    public abstract LocalizedStringDao localizedStringDao();

    // Gives the DAO for the PIN table, built lazily once in the same way as the localization one.
    public abstract PinStore getPinStore();
}
