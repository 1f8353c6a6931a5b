/*
 * Persists DownloadedAsset records in one SQLite table keyed by asset id, mapping every field to a
 * column on write and back again in read. Writes replace the whole row for an id. Reads and writes
 * open the database lazily through SQLiteOpenHelper, and closeSession drops the connection so that
 * the next query reopens it. The enhanced-DRM flag is stored as 0 or 1.
 */
package com.bradatra.android.downloader.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the downloaded assets, one row per asset id.
 */
public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "downloads.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE = "downloaded_asset";
    private static final String COL_ASSET_ID = "asset_id";
    private static final String COL_TITLE = "title";
    private static final String COL_STATE = "state";
    private static final String COL_PROGRESS = "progress";
    private static final String COL_LICENSE_EXPIRATION = "license_expiration";
    private static final String COL_METADATA = "serialized_metadata";
    private static final String COL_MPD_URI = "mpd_uri";
    private static final String COL_LICENSE_URI = "license_uri";
    private static final String COL_MEDIA_QUALITY_ID = "media_quality_id";
    private static final String COL_ENHANCED_DRM = "enhanced_drm";

    public DownloadDatabaseHelper(Context context) {
        // The application context keeps the helper from holding on to an activity or service that
        // passes itself in.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every numeric column is NOT NULL with default 0, so an unset state reads back as 0
        // (STATE_PREPARING), with progress 0 and no enhanced DRM; text columns may be null.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COL_ASSET_ID + " TEXT PRIMARY KEY, "
                + COL_TITLE + " TEXT, "
                + COL_STATE + " INTEGER NOT NULL DEFAULT 0, "
                + COL_PROGRESS + " INTEGER NOT NULL DEFAULT 0, "
                + COL_LICENSE_EXPIRATION + " INTEGER NOT NULL DEFAULT 0, "
                + COL_METADATA + " TEXT, "
                + COL_MPD_URI + " TEXT, "
                + COL_LICENSE_URI + " TEXT, "
                + COL_MEDIA_QUALITY_ID + " INTEGER NOT NULL DEFAULT 0, "
                + COL_ENHANCED_DRM + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so every stored download
        // record is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public DownloadedAsset getDownloadedAsset(String assetId) {
        // Matches at most one row because asset_id is the primary key, and returns null when the
        // id is absent; try-with-resources closes the cursor after read has copied the values out.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, COL_ASSET_ID + " = ?",
                new String[]{assetId}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    public List<DownloadedAsset> getAllDownloadedAssets() {
        List<DownloadedAsset> assets = new ArrayList<>();
        // Ordered by rowid, which is insertion order; because a replace deletes the old row and
        // inserts a new one, an updated asset moves to the end of the list.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                assets.add(read(cursor));
            }
        }
        return assets;
    }

    /**
     * Works as an upsert: CONFLICT_REPLACE removes any row with the same asset id and inserts
     * these values, so every field of the passed asset overwrites the stored one, including unset
     * ones.
     */
    public void insertOrUpdateDownloadedAsset(DownloadedAsset asset) {
        ContentValues values = new ContentValues();
        values.put(COL_ASSET_ID, asset.getAssetId());
        values.put(COL_TITLE, asset.getTitle());
        values.put(COL_STATE, asset.getState());
        values.put(COL_PROGRESS, asset.getProgress());
        values.put(COL_LICENSE_EXPIRATION, asset.getLicenseExpiration());
        values.put(COL_METADATA, asset.getSerializedMetadata());
        values.put(COL_MPD_URI, asset.getMpdUri());
        values.put(COL_LICENSE_URI, asset.getLicenseUri());
        values.put(COL_MEDIA_QUALITY_ID, asset.getMediaQualityId());
        // Both null and FALSE store 0; only Boolean.TRUE stores 1, which matches the == 1 check in
        // read.
        values.put(COL_ENHANCED_DRM, Boolean.TRUE.equals(asset.getEnhancedDRM()) ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDownloadedAsset(String assetId) {
        getWritableDatabase().delete(TABLE, COL_ASSET_ID + " = ?", new String[]{assetId});
    }

    /**
     * Closes the open database connection; the next call opens it again.
     */
    public void closeSession() {
        close();
    }

    private static DownloadedAsset read(Cursor cursor) {
        // Columns are looked up by name with getColumnIndexOrThrow, so a missing column throws
        // IllegalArgumentException rather than reading the wrong index.
        DownloadedAsset asset = new DownloadedAsset(
                cursor.getString(cursor.getColumnIndexOrThrow(COL_ASSET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COL_TITLE)));
        asset.setState(cursor.getInt(cursor.getColumnIndexOrThrow(COL_STATE)));
        asset.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow(COL_PROGRESS)));
        asset.setLicenseExpiration(cursor.getLong(cursor.getColumnIndexOrThrow(COL_LICENSE_EXPIRATION)));
        asset.setSerializedMetadata(cursor.getString(cursor.getColumnIndexOrThrow(COL_METADATA)));
        asset.setMpdUri(cursor.getString(cursor.getColumnIndexOrThrow(COL_MPD_URI)));
        asset.setLicenseUri(cursor.getString(cursor.getColumnIndexOrThrow(COL_LICENSE_URI)));
        asset.setMediaQualityId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_MEDIA_QUALITY_ID)));
        // Any stored value other than 1 reads back as false.
        asset.setEnhancedDRM(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ENHANCED_DRM)) == 1);
        return asset;
    }
}
