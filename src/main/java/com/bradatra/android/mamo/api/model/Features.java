/*
 * Maps the feature section of the partner config to one object per feature. Gson reads it, and it
 * has no logic of its own: each getter returns its field as parsed. A feature whose key is missing
 * stays null, so callers test for null to decide whether that feature is on. Marker types with no
 * fields, such as Ads, carry meaning only by being present.
 */
package com.bradatra.android.mamo.api.model;

/** The features a partner switches on; an absent feature is off. */
public class Features {
    private Navigation navigation;
    private Analytics analytics;
    private OfflineDownload offlineDownload;
    private Ads ads;
    private OpenService openService;
    private SocialLogin socialLogin;
    private ParentalControl parentalControl;
    private IAPRestoreButton iapRestoreButton;
    private TVODSeeAllButton tvodSeeAllButton;
    private Chromecast chromecast;
    private Settings settings;
    private Terms terms;
    private Faq faq;
    /**
     * Under Gson's default naming the JSON keys are the field names, not the type names, so the
     * key "subscription" fills a SubscriptionFeature.
     */
    private SubscriptionFeature subscription;
    /**
     * The key is "watchList" with a capital L, matching the field name.
     */
    private Watchlist watchList;
    private Pip pip;
    private Share share;
    /**
     * These are arrays, not lists. Each is null when its key is absent and may be empty when
     * present, so both cases need handling.
     */
    private Login[] loginMethods;
    private Register[] registerMethods;
    private RelatedThumbnails relatedThumbnails;
    private Welcome welcome;
    private Newsletter newsletter;
    private ViewableViewFeature viewableView;
    /**
     * Parsed into the same Banner model, so any of its fields may be null.
     */
    private Banner banner;
    /**
     * This is the type that PlaybackService's combined authentication takes.
     */
    private CustomEntitlementFeature customEntitlement;
    private PrivacyPolicy privacyPolicy;
    private SeeAllCollectionDisplay seeAllCollectionDisplay;
    /**
     * Display and filter settings for search results are separate keys, and each is null when
     * absent.
     */
    private SearchResultDisplay searchResultDisplay;
    private SearchResultFilter searchResultFilter;
    /**
     * typeface() in CollectionTitle.kt turns this into a Typeface style and gives null when
     * neither flag is set.
     */
    private CollectionTitle collectionTitle;
    private PaymentFeature payment;
    private Font font;
    private HideThumbnailChannelLogo hideThumbnailChannelLogo;
    private Mms mms;
    private Mux mux;

    /**
     * Getters return the parsed objects themselves, so changes a caller makes to them show up in
     * later calls.
     */
    public Navigation getNavigation() {
        return navigation;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public OfflineDownload getOfflineDownload() {
        return offlineDownload;
    }

    public Ads getAds() {
        return ads;
    }

    public OpenService getOpenService() {
        return openService;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    public ParentalControl getParentalControl() {
        return parentalControl;
    }

    public IAPRestoreButton getIapRestoreButton() {
        return iapRestoreButton;
    }

    public TVODSeeAllButton getTvodSeeAllButton() {
        return tvodSeeAllButton;
    }

    public Chromecast getChromecast() {
        return chromecast;
    }

    public Settings getSettings() {
        return settings;
    }

    public Terms getTerms() {
        return terms;
    }

    public Faq getFaq() {
        return faq;
    }

    public SubscriptionFeature getSubscription() {
        return subscription;
    }

    public Watchlist getWatchList() {
        return watchList;
    }

    public Pip getPip() {
        return pip;
    }

    public Share getShare() {
        return share;
    }

    public Login[] getLoginMethods() {
        // Returns the array itself, not a copy, so writing into it changes what later callers see.
        return loginMethods;
    }

    public Register[] getRegisterMethods() {
        return registerMethods;
    }

    public RelatedThumbnails getRelatedThumbnails() {
        return relatedThumbnails;
    }

    public Welcome getWelcome() {
        return welcome;
    }

    public Newsletter getNewsletter() {
        return newsletter;
    }

    public ViewableViewFeature getViewableView() {
        return viewableView;
    }

    public Banner getBanner() {
        return banner;
    }

    public CustomEntitlementFeature getCustomEntitlement() {
        return customEntitlement;
    }

    public PrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public SeeAllCollectionDisplay getSeeAllCollectionDisplay() {
        return seeAllCollectionDisplay;
    }

    public SearchResultDisplay getSearchResultDisplay() {
        return searchResultDisplay;
    }

    public SearchResultFilter getSearchResultFilter() {
        return searchResultFilter;
    }

    public CollectionTitle getCollectionTitle() {
        return collectionTitle;
    }

    public PaymentFeature getPayment() {
        return payment;
    }

    public Font getFont() {
        return font;
    }

    public HideThumbnailChannelLogo getHideThumbnailChannelLogo() {
        return hideThumbnailChannelLogo;
    }

    public Mms getMms() {
        return mms;
    }

    public Mux getMux() {
        return mux;
    }
}
