/*
 * Holds int values named for strings as public static fields that are not final, so any class can
 * read or overwrite them.
 */
package app.misc;

public abstract class StringRes {
    /**
     * The amazon_iap_period_* entries parallel the generic iap_period_* ones below but have no
     * days or hours forms.
     */
    public static int amazon_iap_period_months = 2131820544;
    public static int amazon_iap_period_weeks = 2131820545;
    public static int amazon_iap_period_years = 2131820546;
    public static int channel_picker_counter_message = 2131820547;
    public static int details_header_cast = 2131820548;
    public static int details_header_countries = 2131820549;
    public static int details_header_directors = 2131820550;
    public static int iap_period_days = 2131820553;
    public static int iap_period_hours = 2131820554;
    public static int iap_period_months = 2131820555;
    public static int iap_period_weeks = 2131820556;
    public static int iap_period_years = 2131820557;
    public static int start_page_feature_show_seasons = 2131820559;
}
