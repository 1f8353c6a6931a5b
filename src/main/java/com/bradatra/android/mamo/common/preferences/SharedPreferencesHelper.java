/*
 * Static accessors over one app-private SharedPreferences file named by PREFS_NAME, holding flags,
 * strings, a set of asset IDs and Gson-encoded JSON for the session, partner config and search
 * history. Every accessor goes through getPreferences. Most make a single read or a single edit,
 * while the asset-ID and search-history updaters read the stored value, change a copy and write it
 * back. Writes made with commit block until the data is on disk, and those returning boolean
 * report whether that worked; writes made with apply return at once and persist in the background.
 * Readers fall back to a fixed default per key when it is absent: false, true, "L1", "", null or
 * an empty list.
 */
package com.bradatra.android.mamo.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.service.signin.model.BradatraSession;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SharedPreferencesHelper {

    public static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();
    public static final String ADVERTISING_ID_KEY = "advertisingId";

    public static final String AUTO_RENEWING_KEY = "auto_renewing";
    public static final String CAST_CONNECTED_KEY = "is_cast_connected";
    public static final String DRM_SECURITY_LEVEL_KEY = "drm_security_level";
    public static final String ENHANCED_DRM_KEY = "enhanced_drm";

    public static final String INAPP_REVIEW_KEY = "inapp_review";

    public static final String PARTNER_CONFIG_KEY = "partner.config.v1";
    public static final String PREFS_NAME = "sharedPreferences";
    public static final String PREVIEW_SIZE_KEY = "preview_size";
    public static final String RESELLER_LOGO_KEY = "reseller_logo";
    public static final String SEARCH_HISTORY_KEY = "searchHistory";
    public static final String SESSION_KEY = "session";
    public static final String USE_INTEGRATION_KEY = "use.integration";
    public static final String USER_ID_KEY = "user_id";

    /**
     * Adds one ID to the stored set; adding an ID that is already present leaves the set unchanged
     * because a HashSet is written back. It uses apply, so the change may not be on disk yet when
     * this returns.
     */
    public static final void addAssetId(Context context, String str) {
        Collection assetIds = getAssetIds(context);
        Set assetIdsSet;
        // the set returned by SharedPreferences must not be modified, so work on a copy
        if (assetIds == null || assetIds.isEmpty()) assetIdsSet = new HashSet();
        else assetIdsSet = new HashSet(getAssetIds(context));
        if (assetIdsSet != null) assetIdsSet.add(str);
        getPreferences(context).edit().putStringSet("asset_id", assetIdsSet).apply();
    }

    /**
     * Keeps at most seven queries, newest first and without repeats: an existing copy is moved to
     * the front instead of being added again. For example, stored [a, b, c] plus query b gives [b,
     * a, c], and a new query on top of seven stored ones drops the oldest. Blank or
     * whitespace-only queries are ignored, and matching uses exact, case-sensitive string
     * equality.
     */
    public static final void addSearchHistory(Context context, String searchQuery) {
        if (StringsKt.isBlank(searchQuery)) return;

        List<String> searchHistory = CollectionsKt.toMutableList(getSearchHistory(context));
        if (searchHistory.contains(searchQuery)) searchHistory.remove(searchQuery);
        searchHistory.add(0, searchQuery);
        List<String> limitedHistory = CollectionsKt.take(searchHistory, 7);
        Gson gson = new Gson();
        String json = gson.toJson(limitedHistory);
        getPreferences(context).edit().putString(SEARCH_HISTORY_KEY, json).commit();
    }

    /**
     * Returns the result of commit, which is false if the write to disk failed.
     */
    public static final boolean clearPartnerConfig(Context context) {
        return getPreferences(context).edit().remove(PARTNER_CONFIG_KEY).commit();
    }

    /**
     * Removing an ID that is not present still writes the unchanged set back.
     */
    public static final void removeAssetId(Context context, String str) {
        Set set = getAssetIds(context);
        // the set returned by SharedPreferences must not be modified, so work on a copy
        if (set != null) set = new HashSet(set);
        if (set != null && !set.isEmpty() && set.contains(str)) set.remove(str);
        getPreferences(context).edit().putStringSet("asset_id", set).apply();
    }

    public static final void clearSearchHistory(Context context) {
        getPreferences(context).edit().remove(SEARCH_HISTORY_KEY).commit();
    }

    public static final String getAssetTitle(Context context) {
        return getPreferences(context).getString("asset_title", null);
    }

    /**
     * Defaults to true when never set, unlike the other boolean flags here, which default to
     * false.
     */
    public static final boolean isAutoRenewing(Context context) {
        return getPreferences(context).getBoolean(AUTO_RENEWING_KEY, true);
    }

    /**
     * Falls back to "L1" when no level has been stored.
     */
    public static final String getDrmSecurityLevel(Context context) {
        String securityLevel = getPreferences(context).getString(DRM_SECURITY_LEVEL_KEY, null);
        return securityLevel != null ? securityLevel : "L1";
    }

    /**
     * Returns the framework's own set, or null when nothing was ever stored; callers change a copy
     * of it, as addAssetId and removeAssetId do.
     */
    public static final Set<String> getAssetIds(Context context) {
        return getPreferences(context).getStringSet("asset_id", null);
    }

    public static final boolean isCastConnected(Context context) {
        return getPreferences(context).getBoolean(CAST_CONNECTED_KEY, false);
    }

    public static final boolean isEnhancedDrm(Context context) {
        return getPreferences(context).getBoolean(ENHANCED_DRM_KEY, false);
    }

    public static final boolean isUseIntegration(Context context) {
        return getPreferences(context).getBoolean(USE_INTEGRATION_KEY, false);
    }

    /**
     * The key comes from the caller, so offer IDs share this file with the fixed keys above; an
     * absent key yields an empty string, not null.
     */
    public static final String getOfferId(Context context, String key) {
        String offerId = getPreferences(context).getString(key, "");
        return offerId != null ? offerId : "";
    }

    /**
     * Returns null when nothing is stored; Gson throws if the stored text is not valid JSON for
     * PartnerConfig.
     */
    public static final PartnerConfig getPartnerConfig(Context context) {
        String partnerConfig = getPreferences(context).getString(PARTNER_CONFIG_KEY, null);
        if (partnerConfig != null) {
            Gson gson = new Gson();
            return gson.fromJson(partnerConfig, PartnerConfig.class);
        } else {
            return null;
        }
    }

    public static final String getUserId(Context context) {
        String userId = getPreferences(context).getString(USER_ID_KEY, null);
        return userId != null ? userId : null;
    }

    public static final String getResellerLogo(Context context) {
        return getPreferences(context).getString(RESELLER_LOGO_KEY, null);
    }

    /**
     * Never returns null: an absent key, or stored JSON that decodes to null, gives Kotlin's
     * read-only empty list, so code that wants to edit the result copies it first, as
     * addSearchHistory does.
     */
    public static final List<String> getSearchHistory(Context context) {
        List<String> searchHistory = null;
        String json = getPreferences(context).getString(SEARCH_HISTORY_KEY, null);
        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<String> type at runtime so that Gson
            // can decode into it.
            Type type = new TypeToken<List<String>>() {}.getType();
            searchHistory = gson.fromJson(json, type);
        }
        if (searchHistory == null) searchHistory = CollectionsKt.emptyList();
        return searchHistory;
    }

    public static final SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the framework caches the instance per name, so repeated
        // calls share one object and its in-memory state.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        return prefs;
    }

    /**
     * Returns null when no session is stored, and also when the stored JSON is the literal null.
     */
    public static final BradatraSession getSession(Context context) {
        String sessionJson = getPreferences(context).getString(SESSION_KEY, null);
        if (sessionJson != null) {
            Gson gson = new Gson();
            BradatraSession session = (BradatraSession)gson.fromJson(sessionJson, BradatraSession.class);
            return session;
        } else {
            return null;
        }
    }

    /**
     * Checks only that the key exists, without parsing it, so it can be true while getSession
     * returns null, for example after saveSession was given null and stored the text "null".
     */
    public static final boolean hasSession(Context context) {
        return getPreferences(context).contains(SESSION_KEY);
    }

    public static final void clearUserId(Context context) {
        getPreferences(context).edit().remove(USER_ID_KEY).commit();
    }

    public static final void clearSession(Context context) {
        getPreferences(context).edit().remove(SESSION_KEY).commit();
    }

    public static final void setAdvertisingId(Context context, String advertisingId) {
        getPreferences(context).edit().putString(ADVERTISING_ID_KEY, advertisingId).apply();
    }

    /** Whether the app has got past the splash screen in this launch; the splash resets it. */
    public static final void setAppStarted(Context context, boolean appStarted) {
        getPreferences(context).edit().putBoolean("app_started", appStarted).apply();
    }

    public static final void setAssetTitle(Context context, String assetTitle) {
        getPreferences(context).edit().putString("asset_title", assetTitle).apply();
    }

    public static final void setAutoRenewing(Context context, boolean autoRenewing) {
        getPreferences(context).edit().putBoolean(AUTO_RENEWING_KEY, autoRenewing).apply();
    }

    public static final void setCastConnected(Context context, boolean isCastConnected) {
        getPreferences(context).edit().putBoolean(CAST_CONNECTED_KEY, isCastConnected).apply();
    }

    public static final void setDrmSecurityLevel(Context context, String securityLevel) {
        getPreferences(context).edit().putString(DRM_SECURITY_LEVEL_KEY, securityLevel).apply();
    }

    public static final void setEnhancedDrm(Context context, boolean enhancedDrm) {
        getPreferences(context).edit().putBoolean(ENHANCED_DRM_KEY, enhancedDrm).apply();
    }

    public static final void setUseIntegration(Context context, boolean useIntegration) {
        // Unlike the setters around it, this uses commit, so the flag is on disk before the method
        // returns.
        getPreferences(context).edit().putBoolean(USE_INTEGRATION_KEY, useIntegration).commit();
    }

    public static final void saveOfferId(Context context, String key, String offerId) {
        getPreferences(context).edit().putString(key, offerId).apply();
    }

    /**
     * Returns whether the write reached disk; a null config is stored as the JSON text "null",
     * which getPartnerConfig decodes back to null.
     */
    public static final boolean savePartnerConfig(Context context, PartnerConfig partnerConfig) {
        Gson gson = new Gson();
        String json = gson.toJson(partnerConfig);
        return getPreferences(context).edit().putString(PARTNER_CONFIG_KEY, json).commit();
    }

    public static final void saveUserId(Context context, String userId) {
        getPreferences(context).edit().putString(USER_ID_KEY, userId).commit();
    }

    public static final void saveResellerLogo(Context context, String resellerLogo) {
        getPreferences(context).edit().putString(RESELLER_LOGO_KEY, resellerLogo).apply();
    }

    public static final void saveSession(Context context, BradatraSession session) {
        Gson gson = new Gson();
        String json = gson.toJson(session);
        getPreferences(context).edit().putString(SESSION_KEY, json).commit();
    }
}
