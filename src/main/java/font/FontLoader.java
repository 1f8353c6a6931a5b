/*
 * Fetches fonts from the Google Play services font provider and holds shared static state: a
 * typeface cache keyed by font name, and a default typeface that starts as sans serif. requestFont
 * builds a query from the name and italic flag, sends it through a handler on a lazily started
 * background thread, and hands the result to FontCallback, which fills the cache and may replace
 * the default. applyTypeface uses a cached typeface when it can and otherwise requests one.
 * applyFontFromFeatures reads the configured Google font name and requests it as the default, or
 * runs its callback at once when none is configured.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.Faq;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.Font;
import com.bradatra.android.mamo.api.model.GoogleFont;
import com.bradatra.android.mamo.api.model.HideThumbnailChannelLogo;
import com.bradatra.android.mamo.api.model.IAPRestoreButton;
import com.bradatra.android.mamo.api.model.Login;
import com.bradatra.android.mamo.api.model.Mms;
import com.bradatra.android.mamo.api.model.Mux;
import com.bradatra.android.mamo.api.model.Navigation;
import com.bradatra.android.mamo.api.model.Newsletter;
import com.bradatra.android.mamo.api.model.OfflineDownload;
import com.bradatra.android.mamo.api.model.OpenService;
import com.bradatra.android.mamo.api.model.ParentalControl;
import com.bradatra.android.mamo.api.model.PaymentFeature;
import com.bradatra.android.mamo.api.model.Pip;
import com.bradatra.android.mamo.api.model.Platform;
import com.bradatra.android.mamo.api.model.Platforms;
import com.bradatra.android.mamo.api.model.PrivacyPolicy;
import com.bradatra.android.mamo.api.model.Register;
import com.bradatra.android.mamo.api.model.RelatedThumbnails;
import com.bradatra.android.mamo.api.model.SearchResultDisplay;
import com.bradatra.android.mamo.api.model.SearchResultFilter;
import com.bradatra.android.mamo.api.model.SeeAllCollectionDisplay;
import com.bradatra.android.mamo.api.model.Settings;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.SocialLogin;
import com.bradatra.android.mamo.api.model.SubscriptionFeature;
import com.bradatra.android.mamo.api.model.TVODSeeAllButton;
import com.bradatra.android.mamo.api.model.Terms;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;

import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.misc.FontCertRes;
import app.ui.binding.ConfigProvider;

/**
 * All state is static, so every use of this class, through INSTANCE or directly, shares one cache,
 * one default typeface and one handler thread.
 */
public final class FontLoader {
    /**
     * Callers and FontCallback reach the loader's methods through this single object;
     * applyTypeface and applyFontFromFeatures also send their requests through it.
     */
    public static final FontLoader INSTANCE = new FontLoader();

    /**
     * Maps a font name, or the name plus "italic", to the Typeface the provider returned.
     * FontCallback writes to it and applyTypeface reads from it, and Hashtable synchronizes each
     * get and put. A second success for the same key replaces the first entry.
     */
    public static final Hashtable typefaceCache;

    /**
     * Starts as the platform sans-serif face and is replaced whenever a request made with
     * setDefault true succeeds; applyFontFromFeatures makes such requests.
     */
    public static Typeface defaultTypeface;

    static {
        defaultTypeface = Typeface.SANS_SERIF;
        final Hashtable hashtable = new Hashtable();
        typefaceCache = hashtable;
    }

    /**
     * Handler bound to the looper of the "fonts" thread; null until getFontHandler first runs.
     */
    private static Handler fontHandler;

    /**
     * Creates the thread and handler on the first call and returns the same handler afterwards.
     * Being synchronized on the class, two threads making their first request at once cannot both
     * see null and start two threads. start() must come before getLooper(), which waits until the
     * started thread has prepared its looper.
     */
    private static synchronized Handler getFontHandler() {
        if (fontHandler == null) {
            final HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            fontHandler = new Handler(handlerThread.getLooper());
        }
        return fontHandler;
    }

    /**
     * Fills in defaults for the trailing arguments picked by mask, then forwards to requestFont.
     * Bit 0x20 replaces setDefault with false and bit 0x40 replaces callback with null; other bits
     * change nothing here. Example: applyTypeface passes 96, which is 0x20 plus 0x40, so both
     * defaults apply whatever values were passed.
     */
    public static /* synthetic */ void requestFontWithDefaults(final FontLoader fontLoader, final Context context, final String fontName, final TextView textView, final boolean italic, final int style, final boolean setDefault, final Function0 callback, final int mask, final Object marker) {
        // bits of the mask mark arguments that take their default value
        boolean setDefaultValue = setDefault;
        if ((mask & 0x20) != 0x0) {
            setDefaultValue = false;
        }
        Function0 callbackValue = callback;
        if ((mask & 0x40) != 0x0) {
            callbackValue = null;
        }
        // italic and style pass through unchanged; only setDefault and callback have defaults.
        fontLoader.requestFont(context, fontName, textView, italic, style, setDefaultValue, callbackValue);
    }

    /**
     * Starts an asynchronous lookup and returns at once; nothing is cached or applied until
     * FontCallback runs later. On success the typeface is cached, set on textView if one is given,
     * and with setDefault made the default before callback runs. On failure callback runs if
     * present, while on success it runs only when setDefault is true.
     */
    public final void requestFont(final Context context, final String fontName, final TextView textView, final boolean italic, final int style, final boolean setDefault, final Function0 callback) {
        // Italic is sent as a numeric value, 1.0 for italic and 0.0 for upright. Width and weight
        // are left at their defaults.
        final FontQuery fontQuery = new FontQuery(fontName, null, null, Float.valueOf(italic ? 1.0F : 0.0F));
        // FontQuery turns the name and the italic value into the query string the provider
        // receives.
        final String query = fontQuery.toQueryString();
        // Authority and package select the Google Play services font provider. The certificate
        // resource lets the support library check that the installed provider is signed with an
        // expected certificate before querying it.
        final String providerAuthority = "com.google.android.gms.fonts";
        final String providerPackage = "com.google.android.gms";
        final FontRequest fontRequest = new FontRequest(providerAuthority, providerPackage, query, FontCertRes.com_google_android_gms_fonts_certs);
        // The callback holds everything needed after this method returns: the parts of the cache
        // key, the target view and style, and whether to set the default.
        final FontCallback fontCallback = new FontCallback(fontName, italic, textView, style, setDefault, callback);
        // All requests share one thread named "fonts", started on first use. The provider delivers
        // the callback on this thread's looper, not on the main thread.
        FontsContractCompat.requestFont(context, fontRequest, fontCallback, getFontHandler());
    }

    /**
     * Looks up the configured Font feature. When it names a Google font, this method requests that
     * font as the app default and hands function0 to the request; otherwise function0 runs right
     * away on the calling thread. Because requestedClass is always the Font class, the chain of
     * type checks below ends at the Font branch and no other branch is entered from here.
     */
    public final void applyFontFromFeatures(final Context context, final Function0 function0) {
        // feature lookup by type, here asked for the Font feature
        final KClass requestedClass = Reflection.getOrCreateKotlinClass(Font.class);
        // Stays null unless the matching branch finds a non-null value that is a Font.
        Object value = null;
        Object feature;
        // Each branch compares the requested type with one feature type. On a match it reads that
        // feature in two steps: first the per-context features, then the global config's features
        // when the per-context set or its entry is null.
        if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            // The assignment inside the condition runs only when features is non-null, because ||
            // stops at the first true operand; either way feature is set before the test below.
            if (features == null || (feature = features.getNavigation()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // instanceof is false for null, so a missing feature leaves value null; a value of
            // another type is treated the same way.
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getAnalytics()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getOfflineDownload()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getAds()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getOpenService()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSocialLogin()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getParentalControl()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getIapRestoreButton()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getTvodSeeAllButton()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getChromecast()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSettings()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getTerms()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getFaq()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSubscription()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getWatchList()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getPip()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getShare()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getLoginMethods()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getRegisterMethods()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getRelatedThumbnails()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getWelcome()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getNewsletter()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getViewableView()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getBanner()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getCustomEntitlement()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getPrivacyPolicy()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSeeAllCollectionDisplay()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSearchResultDisplay()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getSearchResultFilter()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // The Platform branch reads only the Android entry of the global config's platforms,
            // with no per-context step, and uses null when platforms is absent.
            final Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            if (platforms != null) {
                feature = platforms.getAndroid();
            }
            else {
                feature = null;
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getCollectionTitle()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getPayment()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getFont()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getHideThumbnailChannelLogo()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getMms()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        else if (Intrinsics.areEqual(requestedClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            final Features features = ConfigProvider.getFeatures(context);
            if (features == null || (feature = features.getMux()) == null) {
                feature = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            if (feature instanceof Font) {
                value = feature;
            }
        }
        // The cast holds because value is only assigned after an instanceof Font check; null
        // passes through as null.
        final Font font = (Font) value;
        if (font != null) {
            // font, its Google font and the font name must all be non-null for a request to go
            // out; any null falls through to the immediate callback below.
            final GoogleFont googleFont = font.getGoogleFont();
            if (googleFont != null) {
                final String fontName = googleFont.getFontName();
                if (fontName != null) {
                    // Requests the font with no view, upright, style 0 and setDefault true. On
                    // success FontCallback caches it under the plain name, makes it the default
                    // and runs function0; on failure function0 still runs.
                    INSTANCE.requestFont(context, fontName, null, false, 0, true, function0);
                    // Returning here leaves function0 to FontCallback alone, so it is not also
                    // invoked by the code below.
                    return;
                }
            }
        }
        // Reached when no usable font name was found; function0 runs before this method returns,
        // and a null function0 means nothing happens.
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Returns the shared table itself, so FontCallback's put through this getter writes into the
     * same cache that applyTypeface reads.
     */
    public final Hashtable getTypefaceCache() {
        return FontLoader.typefaceCache;
    }

    /**
     * Reports the current default: the platform sans-serif face until a setDefault request
     * succeeds.
     */
    public final Typeface getDefaultTypeface() {
        return FontLoader.defaultTypeface;
    }

    /**
     * Applies a typeface from the cache when it can and otherwise requests it; a null fontName
     * does nothing.
     */
    public final void applyTypeface(final Context context, final String fontName, final TextView textView, final boolean italic, final int style) {
        if (fontName != null) {
            // italic variants are cached under the font name with an "italic" suffix
            final Hashtable cache = FontLoader.typefaceCache;
            // Example: fontName "Serif" with italic true looks up "Serifitalic", the key
            // FontCallback uses for an italic result, so the upright and italic faces of one name
            // are cached apart.
            final Typeface typeface = (Typeface) (italic ? cache.get(fontName + "italic") : cache.get(fontName));
            // unit records whether the cached face was applied; it stays null on a cache miss or
            // when textView is null.
            Unit unit = null;
            // With a null textView a cached typeface is not used, so a request is sent even though
            // the cache already holds the face.
            if (typeface != null && textView != null) {
                textView.setTypeface(typeface, style);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                // On a miss, requests the font with setDefault false and no callback. When the
                // result arrives it is cached and set on textView with style, and the default
                // typeface is left alone. Each repeated call made before the result arrives sends
                // its own request.
                requestFontWithDefaults(INSTANCE, context, fontName, textView, italic, style, false, null, 96, null);
            }
        }
    }

    /**
     * Called from FontCallback when a setDefault request succeeds; replaces the value that
     * getDefaultTypeface returns.
     */
    public final void setDefaultTypeface(final Typeface defaultTypeface) {
        FontLoader.defaultTypeface = defaultTypeface;
    }
}
