/*
 * Normalizes language codes and display names through two fixed lookup tables; each method returns
 * its input unchanged when the table has no entry for it. TrackSelectionHelper calls mapIsoCode
 * before building a Locale and mapDisplayName on the display name that Locale produces.
 */
package app.tracks;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageNames {

    public static final LanguageNames INSTANCE = new LanguageNames();

    public static final Map ISO_639_2_MAP;
    
    public static final Map DISPLAY_NAME_OVERRIDES;

    static {
        // Maps ISO 639-2 bibliographic codes to their terminology forms, such as ger to deu, plus
        // two hyphenated keys. The map built by MapsKt.mapOf is read-only.
        ISO_639_2_MAP = MapsKt.mapOf(
            TuplesKt.to("alb", "sqi"),
            TuplesKt.to("baq", "eus"),
            TuplesKt.to("bur", "mya"),
            TuplesKt.to("chi", "zho"),
            TuplesKt.to("scr", "hrv"),
            TuplesKt.to("cze", "ces"),
            TuplesKt.to("dut", "nld"),
            TuplesKt.to("fre", "fra"),
            TuplesKt.to("geo", "kat"),
            TuplesKt.to("ger", "deu"),
            TuplesKt.to("gre", "ell"),
            TuplesKt.to("ice", "isl"),
            TuplesKt.to("mac", "mkd"),
            TuplesKt.to("may", "msa"),
            TuplesKt.to("mao", "mri"),
            TuplesKt.to("per", "fas"),
            TuplesKt.to("rum", "ron"),
            TuplesKt.to("scc", "srp"),
            TuplesKt.to("slo", "slk"),
            TuplesKt.to("tib", "bod"),
            TuplesKt.to("wel", "cym"),
            TuplesKt.to("no-nob", "nob"),
            TuplesKt.to("hbs-srp", "hbs-srp")
        );
        // Keys must match the display name exactly, including case.
        DISPLAY_NAME_OVERRIDES = MapsKt.mapOf(
            TuplesKt.to("norsk bokm\u00e5l", "norsk (Bokm\u00e5l)"),
            TuplesKt.to("hbs-srp", "\u0441\u0440\u043f\u0441\u043a\u0438 (hrvatski)")
        );
    }

    public final String mapIsoCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Map map = ISO_639_2_MAP;

        Object obj = map.get(code);

        // A null lookup means there is no entry, so a code such as eng passes through unchanged.
        return (String) (obj != null ? obj : code);
    }

    public final String mapDisplayName(String name) {
        Intrinsics.checkNotNullParameter(name, "string");
        Map map = DISPLAY_NAME_OVERRIDES;

        Object obj = map.get(name);

        return (String) (obj != null ? obj : name);
    }
}
