/*
 * Holds the views of one row in a start page list and styles them. The constructor looks up a
 * nested RecyclerView, an error layout, a retry view and a loading view inside the bound layout.
 * Each is stored in a final field that is null when the layout has no view with that id.
 * addMarginDecoration attaches a margin decoration to the nested list, sized from a dimension
 * resource and told whether the configuration runs right to left. applyTypeface resolves the
 * collection title setting and the font setting from the cached features, falling back to the app
 * config, and turns the title setting into a typeface number. It then hands that number, the
 * configured font name and the target TextView to FontLoader.
 */
package ui.startpage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppDimens;
import app.di.ViewIds;
import app.ui.binding.ConfigProvider;

import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CollectionTitleKt;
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

import font.FontLoader;

import ui2.MarginItemDecoration;

/**
 * RecyclerView creates one holder from a data binding and reuses it for many positions, so the
 * view references found in the constructor stay valid across rebinds while the row content
 * changes. The holder has no bind step of its own. Callers read the views through the public final
 * fields or the nullable getters, and call addMarginDecoration and applyTypeface themselves when
 * they want that styling.
 */
public class StartPageRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is the nested list for the row's items. findViewById returns null when the bound layout
     * has no view with this id, so the field may be null. addMarginDecoration checks for that
     * case, and the getter is marked nullable.
     */
    public final RecyclerView startPageRowRecyclerView;
    /**
     * The field is typed as LinearLayout, so the view found under this id must be a LinearLayout;
     * any other view type makes the implicit cast fail with a ClassCastException while the holder
     * is being built. It is null when the layout lacks the id.
     */
    public final LinearLayout moduleErrorLayout;
    /**
     * It is kept as a plain View and has no getter, unlike the other three views, so callers read
     * this public field directly. It is null when the layout lacks the id.
     */
    public final View retryLayout;
    /**
     * This is the loading indicator view. It is null when the layout lacks the id and is also
     * returned by getLoadingView.
     */
    public final View loadingView;

    /**
     * The constructor accepts any generated binding. The binding's root becomes itemView, and the
     * four views are searched for in that root's subtree by the ids held in ViewIds. A layout may
     * leave out any of the four; the matching field is then null, and construction still succeeds.
     */
    public StartPageRowViewHolder(@NonNull ViewDataBinding binding) {
        // super must run first. It stores the root as itemView, which RecyclerView attaches and
        // recycles, and which later supplies the Context for the config lookups in applyTypeface.
        super(binding.getRoot());
        // Each lookup runs once, when the holder is created, and the results are final. A rebind
        // for another position therefore reuses these references without walking the view tree
        // again.
        startPageRowRecyclerView = binding.getRoot().findViewById(ViewIds.startPageRowRv);
        moduleErrorLayout = binding.getRoot().findViewById(ViewIds.moduleErrorLayout);
        retryLayout = binding.getRoot().findViewById(ViewIds.retryLayout);
        loadingView = binding.getRoot().findViewById(ViewIds.loadingView);
    }

    // Uses the default list margin.
    public final void addMarginDecoration() {
        // This delegates to the overload with AppDimens.base_list_layout_margin. Each call adds
        // one more decoration instead of replacing an earlier one, and RecyclerView consults every
        // decoration it holds. Calling this a second time on the same holder therefore leaves two
        // margin decorations on the list.
        addMarginDecoration(AppDimens.base_list_layout_margin);
    }

    /**
     * marginResourceId must name a dimension resource, or getDimensionPixelSize throws
     * Resources.NotFoundException. The dimension is converted to whole pixels for the current
     * display; for example, a 16dp value at density 2.0 becomes 32 px. A non-zero value that would
     * round to 0 is returned as 1.
     */
    public final void addMarginDecoration(@DimenRes int marginResourceId) {
        // Without a nested list in the layout the call does nothing, and nothing is remembered for
        // a later attempt.
        if (startPageRowRecyclerView != null) {
            // The resources come from the list's own context, so the layout direction and pixel
            // size follow the configuration that view was created under.
            final Resources resources = startPageRowRecyclerView.getContext().getResources();
            // The first argument is true only when the configuration's layout direction is right
            // to left, and false for left to right. The second is the margin in pixels. Both
            // values are fixed when the decoration is built, so picking up a new direction or size
            // needs a new decoration.
            startPageRowRecyclerView.addItemDecoration(new MarginItemDecoration(resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL, resources.getDimensionPixelSize(marginResourceId)));
        }
    }

    /**
     * The method resolves the collection title setting, asks CollectionTitleKt.typeface for a
     * typeface number, resolves the font setting for a font name, and passes both to FontLoader.
     * The settings are read again on every call. When the title setting or its typeface number is
     * null, the method returns without touching textView, so a recycled row keeps whatever
     * typeface it already had.
     */
    public final void applyTypeface(@NonNull TextView textView) {
        // The variable is assigned on every branch of the chain below, including the final else,
        // so it is definitely assigned before the null check that follows the chain.
        CollectionTitle collectionTitle;
        // Every config lookup in this chain is keyed on this context from itemView.
        Context context = this.itemView.getContext();

        // Looks up the CollectionTitle feature: cached features first, then the app config.
        if (Navigation.class.equals(CollectionTitle.class)) {
            // getCachedFeatures may return null, which the next check handles. A null here sends
            // the lookup straight to the full config.
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object navigation = null;
            // This null check keeps a missing cache from throwing; the feature getter is called
            // only on a present Features object.
            if (features != null) {
                navigation = features.getNavigation();
            }
            // A null at this point, whether from a missing cache or from a cache that lacks this
            // feature, triggers the fallback. A non-null cached value wins even when the config
            // holds a different one.
            if (navigation == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // instanceof is false for null. The result is therefore null both when no value was
            // found and when the value found is not a CollectionTitle.
            collectionTitle = navigation instanceof CollectionTitle ? (CollectionTitle) navigation : null;
        } else if (Analytics.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object analytics = null;
            if (features != null) {
                analytics = features.getAnalytics();
            }
            if (analytics == null) {
                analytics = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            collectionTitle = analytics instanceof CollectionTitle ? (CollectionTitle) analytics : null;
        } else if (OfflineDownload.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object offlineDownload = null;
            if (features != null) {
                offlineDownload = features.getOfflineDownload();
            }
            if (offlineDownload == null) {
                offlineDownload = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            collectionTitle = offlineDownload instanceof CollectionTitle ? (CollectionTitle) offlineDownload : null;
        } else if (Ads.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object ads = null;
            if (features != null) {
                ads = features.getAds();
            }
            if (ads == null) {
                ads = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            collectionTitle = ads instanceof CollectionTitle ? (CollectionTitle) ads : null;
        } else if (OpenService.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object openService = null;
            if (features != null) {
                openService = features.getOpenService();
            }
            if (openService == null) {
                openService = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            collectionTitle = openService instanceof CollectionTitle ? (CollectionTitle) openService : null;
        } else if (SocialLogin.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object socialLogin = null;
            if (features != null) {
                socialLogin = features.getSocialLogin();
            }
            if (socialLogin == null) {
                socialLogin = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            collectionTitle = socialLogin instanceof CollectionTitle ? (CollectionTitle) socialLogin : null;
        } else if (ParentalControl.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object parentalControl = null;
            if (features != null) {
                parentalControl = features.getParentalControl();
            }
            if (parentalControl == null) {
                parentalControl = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            collectionTitle = parentalControl instanceof CollectionTitle ? (CollectionTitle) parentalControl : null;
        } else if (IAPRestoreButton.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object iapRestoreButton = null;
            if (features != null) {
                iapRestoreButton = features.getIapRestoreButton();
            }
            if (iapRestoreButton == null) {
                iapRestoreButton = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            collectionTitle = iapRestoreButton instanceof CollectionTitle ? (CollectionTitle) iapRestoreButton : null;
        } else if (TVODSeeAllButton.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object tvodSeeAllButton = null;
            if (features != null) {
                // The getter spelling here is getTvodSeeAllButton, while the class is
                // TVODSeeAllButton.
                tvodSeeAllButton = features.getTvodSeeAllButton();
            }
            if (tvodSeeAllButton == null) {
                tvodSeeAllButton = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            collectionTitle = tvodSeeAllButton instanceof CollectionTitle ? (CollectionTitle) tvodSeeAllButton : null;
        } else if (Chromecast.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object chromecast = null;
            if (features != null) {
                chromecast = features.getChromecast();
            }
            if (chromecast == null) {
                chromecast = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            collectionTitle = chromecast instanceof CollectionTitle ? (CollectionTitle) chromecast : null;
        } else if (Settings.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object settings = null;
            if (features != null) {
                settings = features.getSettings();
            }
            if (settings == null) {
                settings = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            collectionTitle = settings instanceof CollectionTitle ? (CollectionTitle) settings : null;
        } else if (Terms.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object terms = null;
            if (features != null) {
                terms = features.getTerms();
            }
            if (terms == null) {
                terms = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            collectionTitle = terms instanceof CollectionTitle ? (CollectionTitle) terms : null;
        } else if (Faq.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object faq = null;
            if (features != null) {
                faq = features.getFaq();
            }
            if (faq == null) {
                faq = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            collectionTitle = faq instanceof CollectionTitle ? (CollectionTitle) faq : null;
        } else if (SubscriptionFeature.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object subscriptionFeature = null;
            if (features != null) {
                // The getter for SubscriptionFeature is getSubscription, so the class name and the
                // getter name differ in this branch.
                subscriptionFeature = features.getSubscription();
            }
            if (subscriptionFeature == null) {
                subscriptionFeature = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            collectionTitle = subscriptionFeature instanceof CollectionTitle ? (CollectionTitle) subscriptionFeature : null;
        } else if (Watchlist.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object watchlist = null;
            if (features != null) {
                // The getter is getWatchList, with a capital L, while the class compared above is
                // Watchlist.
                watchlist = features.getWatchList();
            }
            if (watchlist == null) {
                watchlist = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            collectionTitle = watchlist instanceof CollectionTitle ? (CollectionTitle) watchlist : null;
        } else if (Pip.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object pip = null;
            if (features != null) {
                pip = features.getPip();
            }
            if (pip == null) {
                pip = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            collectionTitle = pip instanceof CollectionTitle ? (CollectionTitle) pip : null;
        } else if (Share.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object share = null;
            if (features != null) {
                share = features.getShare();
            }
            if (share == null) {
                share = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            collectionTitle = share instanceof CollectionTitle ? (CollectionTitle) share : null;
        } else if (Login[].class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object loginMethods = null;
            if (features != null) {
                loginMethods = features.getLoginMethods();
            }
            if (loginMethods == null) {
                loginMethods = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            collectionTitle = loginMethods instanceof CollectionTitle ? (CollectionTitle) loginMethods : null;
        } else if (Register[].class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object registerMethods = null;
            if (features != null) {
                registerMethods = features.getRegisterMethods();
            }
            if (registerMethods == null) {
                registerMethods = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            collectionTitle = registerMethods instanceof CollectionTitle ? (CollectionTitle) registerMethods : null;
        } else if (RelatedThumbnails.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object relatedThumbnails = null;
            if (features != null) {
                relatedThumbnails = features.getRelatedThumbnails();
            }
            if (relatedThumbnails == null) {
                relatedThumbnails = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            collectionTitle = relatedThumbnails instanceof CollectionTitle ? (CollectionTitle) relatedThumbnails : null;
        } else if (Welcome.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object welcome = null;
            if (features != null) {
                welcome = features.getWelcome();
            }
            if (welcome == null) {
                welcome = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            collectionTitle = welcome instanceof CollectionTitle ? (CollectionTitle) welcome : null;
        } else if (Newsletter.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object newsletter = null;
            if (features != null) {
                newsletter = features.getNewsletter();
            }
            if (newsletter == null) {
                newsletter = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            collectionTitle = newsletter instanceof CollectionTitle ? (CollectionTitle) newsletter : null;
        } else if (ViewableViewFeature.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object viewableViewFeature = null;
            if (features != null) {
                // The getter for ViewableViewFeature is getViewableView.
                viewableViewFeature = features.getViewableView();
            }
            if (viewableViewFeature == null) {
                viewableViewFeature = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            collectionTitle = viewableViewFeature instanceof CollectionTitle ? (CollectionTitle) viewableViewFeature : null;
        } else if (Banner.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object banner = null;
            if (features != null) {
                banner = features.getBanner();
            }
            if (banner == null) {
                banner = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            collectionTitle = banner instanceof CollectionTitle ? (CollectionTitle) banner : null;
        } else if (CustomEntitlementFeature.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object customEntitlementFeature = null;
            if (features != null) {
                // The getter for CustomEntitlementFeature is getCustomEntitlement.
                customEntitlementFeature = features.getCustomEntitlement();
            }
            if (customEntitlementFeature == null) {
                customEntitlementFeature = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            collectionTitle = customEntitlementFeature instanceof CollectionTitle ? (CollectionTitle) customEntitlementFeature : null;
        } else if (PrivacyPolicy.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object privacyPolicy = null;
            if (features != null) {
                privacyPolicy = features.getPrivacyPolicy();
            }
            if (privacyPolicy == null) {
                privacyPolicy = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            collectionTitle = privacyPolicy instanceof CollectionTitle ? (CollectionTitle) privacyPolicy : null;
        } else if (SeeAllCollectionDisplay.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object seeAllCollectionDisplay = null;
            if (features != null) {
                seeAllCollectionDisplay = features.getSeeAllCollectionDisplay();
            }
            if (seeAllCollectionDisplay == null) {
                seeAllCollectionDisplay = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            collectionTitle = seeAllCollectionDisplay instanceof CollectionTitle ? (CollectionTitle) seeAllCollectionDisplay : null;
        } else if (SearchResultDisplay.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object searchResultDisplay = null;
            if (features != null) {
                searchResultDisplay = features.getSearchResultDisplay();
            }
            if (searchResultDisplay == null) {
                searchResultDisplay = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            collectionTitle = searchResultDisplay instanceof CollectionTitle ? (CollectionTitle) searchResultDisplay : null;
        } else if (SearchResultFilter.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object searchResultFilter = null;
            if (features != null) {
                searchResultFilter = features.getSearchResultFilter();
            }
            if (searchResultFilter == null) {
                searchResultFilter = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            collectionTitle = searchResultFilter instanceof CollectionTitle ? (CollectionTitle) searchResultFilter : null;
        } else if (Platform.class.equals(CollectionTitle.class)) {
            // Unlike the other branches, this one reads only the full config, through
            // getPlatforms, and never consults the cached features.
            final Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            Object platform = null;
            if (platforms != null) {
                // Only the Android entry is read. When platforms is null the value stays null, and
                // so does the result.
                platform = platforms.getAndroid();
            }
            collectionTitle = platform instanceof CollectionTitle ? (CollectionTitle) platform : null;
        } else if (CollectionTitle.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            // The variable is typed as CollectionTitle rather than Object, so the instanceof test
            // below only rules out null, and the cast does not change the value.
            CollectionTitle collectionTitle1 = null;
            if (features != null) {
                // For example, if the cached features carry a collection title, that value is used
                // and the full config is not read. If the cache is null, or its collection title
                // is null, the config's collection title is used, which may itself be null.
                collectionTitle1 = features.getCollectionTitle();
            }
            if (collectionTitle1 == null) {
                collectionTitle1 = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            collectionTitle = collectionTitle1 instanceof CollectionTitle ? (CollectionTitle) collectionTitle1 : null;
        } else if (PaymentFeature.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object payment = null;
            if (features != null) {
                // The getter for PaymentFeature is getPayment.
                payment = features.getPayment();
            }
            if (payment == null) {
                payment = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            collectionTitle = payment instanceof CollectionTitle ? (CollectionTitle) payment : null;
        } else if (Font.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object font = null;
            if (features != null) {
                // In this chain a value from getFont would still have to pass the CollectionTitle
                // instanceof test below to be kept.
                font = features.getFont();
            }
            if (font == null) {
                font = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            collectionTitle = font instanceof CollectionTitle ? (CollectionTitle) font : null;
        } else if (HideThumbnailChannelLogo.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object hideThumbnailChannelLogo = null;
            if (features != null) {
                hideThumbnailChannelLogo = features.getHideThumbnailChannelLogo();
            }
            if (hideThumbnailChannelLogo == null) {
                hideThumbnailChannelLogo = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            collectionTitle = hideThumbnailChannelLogo instanceof CollectionTitle ? (CollectionTitle) hideThumbnailChannelLogo : null;
        } else if (Mms.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object mms = null;
            if (features != null) {
                mms = features.getMms();
            }
            if (mms == null) {
                mms = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            collectionTitle = mms instanceof CollectionTitle ? (CollectionTitle) mms : null;
        } else if (Mux.class.equals(CollectionTitle.class)) {
            final Features features = ConfigProvider.getCachedFeatures(context);
            Object mux = null;
            if (features != null) {
                mux = features.getMux();
            }
            if (mux == null) {
                mux = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            collectionTitle = mux instanceof CollectionTitle ? (CollectionTitle) mux : null;
        } else {
            // This is reached only if no literal pair above matched. The result is then null, and
            // the method stops after the null check below.
            collectionTitle = null;
        }

        // Without a collection title setting, the text view is left as it is and FontLoader is not
        // called.
        if (collectionTitle != null) {
            // typeface returns a Number that may be null; a null result also leaves the text view
            // unchanged. A non-null value is used twice below: it is passed on to FontLoader, and
            // it decides the boolean flag.
            final Number typefaceInt = CollectionTitleKt.typeface(collectionTitle);
            if (typefaceInt != null) {
                // intValue drops any fraction, so a Number of 2.0 or 2.7 becomes 2 and counts
                // toward the flag test before the FontLoader call.
                final int typeface = typefaceInt.intValue();
                // FontLoader is used through its shared INSTANCE, and the holder keeps no
                // reference to it beyond this call.
                final FontLoader fontLoader = FontLoader.INSTANCE;
                // context1 is passed to FontLoader and context2 drives the config lookups. Both
                // hold the same itemView context, read twice.
                final Context context1 = this.itemView.getContext();
                final Context context2 = this.itemView.getContext();
                // The name stays null unless a font setting carrying a Google font is found. In
                // that case FontLoader receives a null name.
                String typefaceName = null;
                // Like collectionTitle above, this is assigned on every branch of the next chain,
                // including the else, so it is definitely assigned before its null check.
                Font titleFont;
                // Looks up the Font feature: cached features first, then the app config.
                if (Navigation.class.equals(Font.class)) {
                    // The cached features are fetched again here; nothing from the collection
                    // title lookup is reused.
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object navigation = null;
                    if (features != null) {
                        navigation = features.getNavigation();
                    }
                    if (navigation == null) {
                        navigation = ConfigProvider.getConfig(context2).getFeatures().getNavigation();
                    }
                    // In this chain the instanceof test is against Font, so a branch yields either
                    // a Font or null.
                    titleFont = navigation instanceof Font ? (Font) navigation : null;
                } else if (Analytics.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object analytics = null;
                    if (features != null) {
                        analytics = features.getAnalytics();
                    }
                    if (analytics == null) {
                        analytics = ConfigProvider.getConfig(context2).getFeatures().getAnalytics();
                    }
                    titleFont = analytics instanceof Font ? (Font) analytics : null;
                } else if (OfflineDownload.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object offlineDownload = null;
                    if (features != null) {
                        offlineDownload = features.getOfflineDownload();
                    }
                    if (offlineDownload == null) {
                        offlineDownload = ConfigProvider.getConfig(context2).getFeatures().getOfflineDownload();
                    }
                    titleFont = offlineDownload instanceof Font ? (Font) offlineDownload : null;
                } else if (Ads.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object ads = null;
                    if (features != null) {
                        ads = features.getAds();
                    }
                    if (ads == null) {
                        ads = ConfigProvider.getConfig(context2).getFeatures().getAds();
                    }
                    titleFont = ads instanceof Font ? (Font) ads : null;
                } else if (OpenService.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object openService = null;
                    if (features != null) {
                        openService = features.getOpenService();
                    }
                    if (openService == null) {
                        openService = ConfigProvider.getConfig(context2).getFeatures().getOpenService();
                    }
                    titleFont = openService instanceof Font ? (Font) openService : null;
                } else if (SocialLogin.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object socialLogin = null;
                    if (features != null) {
                        socialLogin = features.getSocialLogin();
                    }
                    if (socialLogin == null) {
                        socialLogin = ConfigProvider.getConfig(context2).getFeatures().getSocialLogin();
                    }
                    titleFont = socialLogin instanceof Font ? (Font) socialLogin : null;
                } else if (ParentalControl.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object parentalControl = null;
                    if (features != null) {
                        parentalControl = features.getParentalControl();
                    }
                    if (parentalControl == null) {
                        parentalControl = ConfigProvider.getConfig(context2).getFeatures().getParentalControl();
                    }
                    titleFont = parentalControl instanceof Font ? (Font) parentalControl : null;
                } else if (IAPRestoreButton.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object iapRestoreButton = null;
                    if (features != null) {
                        iapRestoreButton = features.getIapRestoreButton();
                    }
                    if (iapRestoreButton == null) {
                        iapRestoreButton = ConfigProvider.getConfig(context2).getFeatures().getIapRestoreButton();
                    }
                    titleFont = iapRestoreButton instanceof Font ? (Font) iapRestoreButton : null;
                } else if (TVODSeeAllButton.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object tvodSeeAllButton = null;
                    if (features != null) {
                        tvodSeeAllButton = features.getTvodSeeAllButton();
                    }
                    if (tvodSeeAllButton == null) {
                        tvodSeeAllButton = ConfigProvider.getConfig(context2).getFeatures().getTvodSeeAllButton();
                    }
                    titleFont = tvodSeeAllButton instanceof Font ? (Font) tvodSeeAllButton : null;
                } else if (Chromecast.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object chromecast = null;
                    if (features != null) {
                        chromecast = features.getChromecast();
                    }
                    if (chromecast == null) {
                        chromecast = ConfigProvider.getConfig(context2).getFeatures().getChromecast();
                    }
                    titleFont = chromecast instanceof Font ? (Font) chromecast : null;
                } else if (Settings.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object settings = null;
                    if (features != null) {
                        settings = features.getSettings();
                    }
                    if (settings == null) {
                        settings = ConfigProvider.getConfig(context2).getFeatures().getSettings();
                    }
                    titleFont = settings instanceof Font ? (Font) settings : null;
                } else if (Terms.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object terms = null;
                    if (features != null) {
                        terms = features.getTerms();
                    }
                    if (terms == null) {
                        terms = ConfigProvider.getConfig(context2).getFeatures().getTerms();
                    }
                    titleFont = terms instanceof Font ? (Font) terms : null;
                } else if (Faq.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object faq = null;
                    if (features != null) {
                        faq = features.getFaq();
                    }
                    if (faq == null) {
                        faq = ConfigProvider.getConfig(context2).getFeatures().getFaq();
                    }
                    titleFont = faq instanceof Font ? (Font) faq : null;
                } else if (SubscriptionFeature.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object subscriptionFeature = null;
                    if (features != null) {
                        subscriptionFeature = features.getSubscription();
                    }
                    if (subscriptionFeature == null) {
                        subscriptionFeature = ConfigProvider.getConfig(context2).getFeatures().getSubscription();
                    }
                    titleFont = subscriptionFeature instanceof Font ? (Font) subscriptionFeature : null;
                } else if (Watchlist.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object watchlist = null;
                    if (features != null) {
                        watchlist = features.getWatchList();
                    }
                    if (watchlist == null) {
                        watchlist = ConfigProvider.getConfig(context2).getFeatures().getWatchList();
                    }
                    titleFont = watchlist instanceof Font ? (Font) watchlist : null;
                } else if (Pip.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object pip = null;
                    if (features != null) {
                        pip = features.getPip();
                    }
                    if (pip == null) {
                        pip = ConfigProvider.getConfig(context2).getFeatures().getPip();
                    }
                    titleFont = pip instanceof Font ? (Font) pip : null;
                } else if (Share.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object share = null;
                    if (features != null) {
                        share = features.getShare();
                    }
                    if (share == null) {
                        share = ConfigProvider.getConfig(context2).getFeatures().getShare();
                    }
                    titleFont = share instanceof Font ? (Font) share : null;
                } else if (Login[].class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object loginMethods = null;
                    if (features != null) {
                        loginMethods = features.getLoginMethods();
                    }
                    if (loginMethods == null) {
                        loginMethods = ConfigProvider.getConfig(context2).getFeatures().getLoginMethods();
                    }
                    titleFont = loginMethods instanceof Font ? (Font) loginMethods : null;
                } else if (Register[].class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object registerMethods = null;
                    if (features != null) {
                        registerMethods = features.getRegisterMethods();
                    }
                    if (registerMethods == null) {
                        registerMethods = ConfigProvider.getConfig(context2).getFeatures().getRegisterMethods();
                    }
                    titleFont = registerMethods instanceof Font ? (Font) registerMethods : null;
                } else if (RelatedThumbnails.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object relatedThumbnails = null;
                    if (features != null) {
                        relatedThumbnails = features.getRelatedThumbnails();
                    }
                    if (relatedThumbnails == null) {
                        relatedThumbnails = ConfigProvider.getConfig(context2).getFeatures().getRelatedThumbnails();
                    }
                    titleFont = relatedThumbnails instanceof Font ? (Font) relatedThumbnails : null;
                } else if (Welcome.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object welcome = null;
                    if (features != null) {
                        welcome = features.getWelcome();
                    }
                    if (welcome == null) {
                        welcome = ConfigProvider.getConfig(context2).getFeatures().getWelcome();
                    }
                    titleFont = welcome instanceof Font ? (Font) welcome : null;
                } else if (Newsletter.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object newsletter = null;
                    if (features != null) {
                        newsletter = features.getNewsletter();
                    }
                    if (newsletter == null) {
                        newsletter = ConfigProvider.getConfig(context2).getFeatures().getNewsletter();
                    }
                    titleFont = newsletter instanceof Font ? (Font) newsletter : null;
                } else if (ViewableViewFeature.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object viewableViewFeature = null;
                    if (features != null) {
                        viewableViewFeature = features.getViewableView();
                    }
                    if (viewableViewFeature == null) {
                        viewableViewFeature = ConfigProvider.getConfig(context2).getFeatures().getViewableView();
                    }
                    titleFont = viewableViewFeature instanceof Font ? (Font) viewableViewFeature : null;
                } else if (Banner.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object banner = null;
                    if (features != null) {
                        banner = features.getBanner();
                    }
                    if (banner == null) {
                        banner = ConfigProvider.getConfig(context2).getFeatures().getBanner();
                    }
                    titleFont = banner instanceof Font ? (Font) banner : null;
                } else if (CustomEntitlementFeature.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object customEntitlementFeature = null;
                    if (features != null) {
                        customEntitlementFeature = features.getCustomEntitlement();
                    }
                    if (customEntitlementFeature == null) {
                        customEntitlementFeature = ConfigProvider.getConfig(context2).getFeatures().getCustomEntitlement();
                    }
                    titleFont = customEntitlementFeature instanceof Font ? (Font) customEntitlementFeature : null;
                } else if (PrivacyPolicy.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object privacyPolicy = null;
                    if (features != null) {
                        privacyPolicy = features.getPrivacyPolicy();
                    }
                    if (privacyPolicy == null) {
                        privacyPolicy = ConfigProvider.getConfig(context2).getFeatures().getPrivacyPolicy();
                    }
                    titleFont = privacyPolicy instanceof Font ? (Font) privacyPolicy : null;
                } else if (SeeAllCollectionDisplay.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object seeAllCollectionDisplay = null;
                    if (features != null) {
                        seeAllCollectionDisplay = features.getSeeAllCollectionDisplay();
                    }
                    if (seeAllCollectionDisplay == null) {
                        seeAllCollectionDisplay = ConfigProvider.getConfig(context2).getFeatures().getSeeAllCollectionDisplay();
                    }
                    titleFont = seeAllCollectionDisplay instanceof Font ? (Font) seeAllCollectionDisplay : null;
                } else if (SearchResultDisplay.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object searchResultDisplay = null;
                    if (features != null) {
                        searchResultDisplay = features.getSearchResultDisplay();
                    }
                    if (searchResultDisplay == null) {
                        searchResultDisplay = ConfigProvider.getConfig(context2).getFeatures().getSearchResultDisplay();
                    }
                    titleFont = searchResultDisplay instanceof Font ? (Font) searchResultDisplay : null;
                } else if (SearchResultFilter.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object searchResultFilter = null;
                    if (features != null) {
                        searchResultFilter = features.getSearchResultFilter();
                    }
                    if (searchResultFilter == null) {
                        searchResultFilter = ConfigProvider.getConfig(context2).getFeatures().getSearchResultFilter();
                    }
                    titleFont = searchResultFilter instanceof Font ? (Font) searchResultFilter : null;
                } else if (Platform.class.equals(Font.class)) {
                    // This branch also reads only the full config's platforms, taking the Android
                    // entry when platforms is present.
                    final Platforms platforms = ConfigProvider.getConfig(context2).getPlatforms();
                    Object android = null;
                    if (platforms != null) {
                        android = platforms.getAndroid();
                    }
                    titleFont = android instanceof Font ? (Font) android : null;
                } else if (CollectionTitle.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object collectionTitle1 = null;
                    if (features != null) {
                        collectionTitle1 = features.getCollectionTitle();
                    }
                    if (collectionTitle1 == null) {
                        collectionTitle1 = ConfigProvider.getConfig(context2).getFeatures().getCollectionTitle();
                    }
                    // A collection title value would count here only if it were also a Font.
                    titleFont = collectionTitle1 instanceof Font ? (Font) collectionTitle1 : null;
                } else if (PaymentFeature.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object payment = null;
                    if (features != null) {
                        payment = features.getPayment();
                    }
                    if (payment == null) {
                        payment = ConfigProvider.getConfig(context2).getFeatures().getPayment();
                    }
                    titleFont = payment instanceof Font ? (Font) payment : null;
                } else if (Font.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    // The variable is typed as Font, so the instanceof test below reduces to a
                    // null check.
                    Font font = null;
                    if (features != null) {
                        // For example, with cached features present but no font in them, the
                        // config's font is used. With neither set, titleFont ends up null and
                        // typefaceName stays null.
                        font = features.getFont();
                    }
                    if (font == null) {
                        font = ConfigProvider.getConfig(context2).getFeatures().getFont();
                    }
                    titleFont = font instanceof Font ? (Font) font : null;
                } else if (HideThumbnailChannelLogo.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object hideThumbnailChannelLogo = null;
                    if (features != null) {
                        hideThumbnailChannelLogo = features.getHideThumbnailChannelLogo();
                    }
                    if (hideThumbnailChannelLogo == null) {
                        hideThumbnailChannelLogo = ConfigProvider.getConfig(context2).getFeatures().getHideThumbnailChannelLogo();
                    }
                    titleFont = hideThumbnailChannelLogo instanceof Font ? (Font) hideThumbnailChannelLogo : null;
                } else if (Mms.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object mms = null;
                    if (features != null) {
                        mms = features.getMms();
                    }
                    if (mms == null) {
                        mms = ConfigProvider.getConfig(context2).getFeatures().getMms();
                    }
                    titleFont = mms instanceof Font ? (Font) mms : null;
                } else if (Mux.class.equals(Font.class)) {
                    final Features features = ConfigProvider.getCachedFeatures(context2);
                    Object mux = null;
                    if (features != null) {
                        mux = features.getMux();
                    }
                    if (mux == null) {
                        mux = ConfigProvider.getConfig(context2).getFeatures().getMux();
                    }
                    titleFont = mux instanceof Font ? (Font) mux : null;
                } else {
                    // This is reached only if no literal pair above matched, leaving titleFont and
                    // typefaceName null.
                    titleFont = null;
                }

                // A missing font setting is not treated as an error: FontLoader is still called
                // below, with a null name.
                if (titleFont != null) {
                    // getGoogleFont may return null, which also leaves typefaceName null.
                    final GoogleFont googleFont = titleFont.getGoogleFont();
                    if (googleFont != null) {
                        // The name comes only from the Google font entry; no other part of the
                        // font setting is read here.
                        typefaceName = googleFont.getFontName();
                    }
                }

                // The fourth argument is true only for typeface numbers 2 and 3. A number of 2 or
                // 3 gives true, while 0, 1 or 4 give false. The number itself is also passed as
                // the last argument. This call is the only place where the method hands textView
                // on.
                fontLoader.applyTypeface(context1, typefaceName, textView, typeface == 2 || typeface == 3, typeface);
            }
        }
    }

    /**
     * This is nullable because the field comes from findViewById and is null when the layout lacks
     * the id, so callers must check before showing or hiding it.
     */
    @Nullable
    public final LinearLayout getModuleErrorLayout() {
        return moduleErrorLayout;
    }


    /**
     * The getter returns the same reference as the public loadingView field, so it is null under
     * the same condition.
     */
    @Nullable
    public final View getLoadingView() {
        return loadingView;
    }

    /**
     * The getter returns the same reference as startPageRowRecyclerView. It is null when the
     * layout has no nested list, the case addMarginDecoration also guards against.
     */
    @Nullable
    public final RecyclerView getStartPageRowRecyclerView() {
        return startPageRowRecyclerView;
    }
}
