/*
 * Holds three ints named for font certificate sets, a base entry plus dev and prod variants, as
 * fields that can be reassigned.
 */
package app.misc;

public abstract class FontCertRes {
    public static int com_google_android_gms_fonts_certs = 2130903043;
    public static int com_google_android_gms_fonts_certs_dev = 2130903044;
    public static int com_google_android_gms_fonts_certs_prod = 2130903045;
}
