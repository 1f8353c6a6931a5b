/*
 * Shows a themed dialog that puts an email text and an icon above an accept button. When the
 * configuration holds a Terms entry with a URL, the footer link opens that URL in a web activity.
 * showTerms builds the content view and then walks a chain of class comparisons. The branch that
 * runs reads one feature from the features returned by ConfigProvider.getFeatures, falls back to
 * the app config's features, and keeps the value only if it is a Terms. Accepting runs the
 * caller's callback and then dismisses the dialog; following the link leaves the dialog open.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.util.AppContextKt;

import app.di.LayoutIds;

import app.databinding.ContentButtonBinding;

import app.ui.binding.ConfigProvider;

import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.Faq;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.Font;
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

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import theme.StyleIds;

/**
 * Extends the platform Dialog directly, so showTerms sets its content and listeners instead of a
 * builder.
 */
public final class TermsDialog extends Dialog {
	public TermsDialog(Context context) {
		// The dialog overlay theme goes to the super constructor, which has to run before the
		// context null check that follows.
		super(context, StyleIds.Base_ThemeOverlay_AppCompat_Dialog);

		Intrinsics.checkNotNullParameter(context, "context");
		}

	/**
	 * The content view is set only here, so the dialog has no layout until this runs. Each call
	 * inflates a fresh layout, replaces the previous content, wires both click targets and only
	 * then shows the dialog.
	 */
	public final void showTerms(String email, int icon, final Function0 listener) {
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(listener, "listener");
		// Inflated with no parent and not attached; setContentView on the next line places the
		// root in the dialog window.
		ContentButtonBinding binding = (ContentButtonBinding) DataBindingUtil.inflate(
				LayoutInflater.from(getContext()), LayoutIds.dialog_register_terms, null, false);

		setContentView(binding.getRoot());
		// The email parameter fills the title view. The icon argument is a drawable resource id
		// passed straight to setImageResource.
		binding.title.setText(email);
		binding.icon.setImageResource(icon);
		// The lambda captures the listener and this dialog; onAcceptClick invokes the listener
		// first and dismisses afterwards.
		binding.button.setOnClickListener(v -> onAcceptClick(listener, this, v));

		// The lookups below need a Context; this is the dialog's own context, which wraps the one
		// given to the constructor with the dialog theme.
		Context context = getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		// Stays null unless the branch that runs finds a value that is a Terms; a null here skips
		// wiring the footer link.
		Terms terms = null;
		// Look up the Terms feature, preferring the override features over the app config.
		if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(Navigation.class))) {
			// getFeatures may return null; the condition below then short-circuits to the fallback
			// without calling getNavigation on null.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms1;
			// An empty then-block is enough: the assignment inside the condition already holds the
			// first value when it is non-null, and the else assigns the config value otherwise.
			if (features != null && (terms1 = features.getNavigation()) != null) {
				} else {
				// The fallback calls getFeatures() on the config with no null check, so the config
				// and its features must exist whenever the first source lacks this value.
				terms1 = ConfigProvider.getConfig(
						context).getFeatures().getNavigation();
				}
			// instanceof is false both for null and for a value of another type, so terms keeps
			// its null unless the navigation value is itself a Terms.
			if (terms1 instanceof Terms) {
				terms = (Terms) terms1;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Analytics.class))) {
			// Same two-level lookup for analytics. For example, with features present but their
			// analytics null, terms2 takes the config's analytics value.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms2;
			if (features != null && (terms2 = features.getAnalytics()) != null) {
				} else {
				terms2 = ConfigProvider.getConfig(
						context).getFeatures().getAnalytics();
				}
			// Only this instanceof test decides whether the result is used; an analytics value of
			// another type is dropped without any error.
			if (terms2 instanceof Terms) {
				terms = (Terms) terms2;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				OfflineDownload.class))) {
			// Each branch declares its own features and result locals, so nothing carries over
			// between branches; only terms is shared with the code after the chain.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms3;
			if (features != null && (terms3 = features.getOfflineDownload()) != null) {
				} else {
				terms3 = ConfigProvider.getConfig(
						context).getFeatures().getOfflineDownload();
				}
			if (terms3 instanceof Terms) {
				terms = (Terms) terms3;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Ads.class))) {
			// When getFeatures returns null, getAds is not called on it and the config's ads value
			// is read instead.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms4;
			if (features != null && (terms4 = features.getAds()) != null) {
				} else {
				terms4 = ConfigProvider.getConfig(
						context).getFeatures().getAds();
				}
			if (terms4 instanceof Terms) {
				terms = (Terms) terms4;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				OpenService.class))) {
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms5;
			// The first source wins only when its value is non-null. Features that exist but have
			// no open-service value still fall through to the config.
			if (features != null && (terms5 = features.getOpenService()) != null) {
				} else {
				terms5 = ConfigProvider.getConfig(
						context).getFeatures().getOpenService();
				}
			if (terms5 instanceof Terms) {
				terms = (Terms) terms5;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				SocialLogin.class))) {
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms6;
			// A social-login value from the first source is used as it is; the config is read only
			// in the else.
			if (features != null && (terms6 = features.getSocialLogin()) != null) {
				} else {
				terms6 = ConfigProvider.getConfig(
						context).getFeatures().getSocialLogin();
				}
			if (terms6 instanceof Terms) {
				terms = (Terms) terms6;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				ParentalControl.class))) {
			// Parental control follows the same order: first source, then config, then the Terms
			// type test.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms7;
			if (features != null && (terms7 = features.getParentalControl()) != null) {
				} else {
				terms7 = ConfigProvider.getConfig(
						context).getFeatures().getParentalControl();
				}
			if (terms7 instanceof Terms) {
				terms = (Terms) terms7;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				IAPRestoreButton.class))) {
			// The getter is getIapRestoreButton, and it supplies the value for the
			// IAPRestoreButton comparison above.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms8;
			if (features != null && (terms8 = features.getIapRestoreButton()) != null) {
				} else {
				terms8 = ConfigProvider.getConfig(
						context).getFeatures().getIapRestoreButton();
				}
			if (terms8 instanceof Terms) {
				terms = (Terms) terms8;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				TVODSeeAllButton.class))) {
			// The TVOD see-all button value is read through getTvodSeeAllButton in the same order.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms9;
			if (features != null && (terms9 = features.getTvodSeeAllButton()) != null) {
				} else {
				terms9 = ConfigProvider.getConfig(
						context).getFeatures().getTvodSeeAllButton();
				}
			if (terms9 instanceof Terms) {
				terms = (Terms) terms9;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Chromecast.class))) {
			// The Chromecast value is fetched the same way; a non-Terms value leaves terms null.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms10;
			if (features != null && (terms10 = features.getChromecast()) != null) {
				} else {
				terms10 = ConfigProvider.getConfig(
						context).getFeatures().getChromecast();
				}
			if (terms10 instanceof Terms) {
				terms = (Terms) terms10;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Settings.class))) {
			// This is the last branch before the Terms comparison and runs only when every
			// comparison above it fails.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms11;
			if (features != null && (terms11 = features.getSettings()) != null) {
				} else {
				terms11 = ConfigProvider.getConfig(
						context).getFeatures().getSettings();
				}
			if (terms11 instanceof Terms) {
				terms = (Terms) terms11;
				}
			}
		else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Terms.class))) {
			// Both sides of the comparison above name Terms, so areEqual holds when the chain
			// reaches it and none of the later else-if tests are evaluated.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms12;
			// Example: features with a non-null terms entry give terms12 that entry and the config
			// is not read; with features null, terms12 comes from the config.
			if (features != null && (terms12 = features.getTerms()) != null) {
				} else {
				terms12 = ConfigProvider.getConfig(
						context).getFeatures().getTerms();
				}
			// A non-null Terms result is cast and kept; a null result leaves terms null and the
			// footer link unwired.
			if (terms12 instanceof Terms) {
				terms = (Terms) terms12;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Faq.class))) {
			// The FAQ entry is looked up the same way when its class comparison matches.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms13;
			if (features != null && (terms13 = features.getFaq()) != null) {
				} else {
				terms13 = ConfigProvider.getConfig(
						context).getFeatures().getFaq();
				}
			if (terms13 instanceof Terms) {
				terms = (Terms) terms13;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				SubscriptionFeature.class))) {
			// The SubscriptionFeature class is matched, but the value is read through
			// getSubscription in the same first-source-then-config order.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms14;
			if (features != null && (terms14 = features.getSubscription()) != null) {
				} else {
				terms14 = ConfigProvider.getConfig(
						context).getFeatures().getSubscription();
				}
			if (terms14 instanceof Terms) {
				terms = (Terms) terms14;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Watchlist.class))) {
			// For the Watchlist comparison the getter is getWatchList.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms15;
			if (features != null && (terms15 = features.getWatchList()) != null) {
				} else {
				terms15 = ConfigProvider.getConfig(
						context).getFeatures().getWatchList();
				}
			if (terms15 instanceof Terms) {
				terms = (Terms) terms15;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Pip.class))) {
			// The Pip value is read through getPip with the same fallback.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms16;
			if (features != null && (terms16 = features.getPip()) != null) {
				} else {
				terms16 = ConfigProvider.getConfig(
						context).getFeatures().getPip();
				}
			if (terms16 instanceof Terms) {
				terms = (Terms) terms16;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Share.class))) {
			// The Share value uses getShare and the same null fallback.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms17;
			if (features != null && (terms17 = features.getShare()) != null) {
				} else {
				terms17 = ConfigProvider.getConfig(
						context).getFeatures().getShare();
				}
			if (terms17 instanceof Terms) {
				terms = (Terms) terms17;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Login[].class))) {
			// This comparison uses an array class, matching the login-methods value read below;
			// the instanceof Terms test applies to that value as well.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms18;
			if (features != null && (terms18 = features.getLoginMethods()) != null) {
				} else {
				terms18 = ConfigProvider.getConfig(
						context).getFeatures().getLoginMethods();
				}
			if (terms18 instanceof Terms) {
				terms = (Terms) terms18;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Register[].class))) {
			// Register methods are handled like login methods: an array class in the comparison
			// and the same first-source-then-config read.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms19;
			if (features != null && (terms19 = features.getRegisterMethods()) != null) {
				} else {
				terms19 = ConfigProvider.getConfig(
						context).getFeatures().getRegisterMethods();
				}
			if (terms19 instanceof Terms) {
				terms = (Terms) terms19;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				RelatedThumbnails.class))) {
			// Related thumbnails use the same two-step lookup.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms20;
			if (features != null && (terms20 = features.getRelatedThumbnails()) != null) {
				} else {
				terms20 = ConfigProvider.getConfig(
						context).getFeatures().getRelatedThumbnails();
				}
			if (terms20 instanceof Terms) {
				terms = (Terms) terms20;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Welcome.class))) {
			// The Welcome value is read through getWelcome in the same order.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms21;
			if (features != null && (terms21 = features.getWelcome()) != null) {
				} else {
				terms21 = ConfigProvider.getConfig(
						context).getFeatures().getWelcome();
				}
			if (terms21 instanceof Terms) {
				terms = (Terms) terms21;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Newsletter.class))) {
			// The newsletter value follows the same pattern.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms22;
			if (features != null && (terms22 = features.getNewsletter()) != null) {
				} else {
				terms22 = ConfigProvider.getConfig(
						context).getFeatures().getNewsletter();
				}
			if (terms22 instanceof Terms) {
				terms = (Terms) terms22;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				ViewableViewFeature.class))) {
			// getViewableView supplies the value for the ViewableViewFeature comparison.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms23;
			if (features != null && (terms23 = features.getViewableView()) != null) {
				} else {
				terms23 = ConfigProvider.getConfig(
						context).getFeatures().getViewableView();
				}
			if (terms23 instanceof Terms) {
				terms = (Terms) terms23;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Banner.class))) {
			// Banner uses the same two-level read.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms24;
			if (features != null && (terms24 = features.getBanner()) != null) {
				} else {
				terms24 = ConfigProvider.getConfig(
						context).getFeatures().getBanner();
				}
			if (terms24 instanceof Terms) {
				terms = (Terms) terms24;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				CustomEntitlementFeature.class))) {
			// getCustomEntitlement supplies the value for the CustomEntitlementFeature comparison.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms25;
			if (features != null && (terms25 = features.getCustomEntitlement()) != null) {
				} else {
				terms25 = ConfigProvider.getConfig(
						context).getFeatures().getCustomEntitlement();
				}
			if (terms25 instanceof Terms) {
				terms = (Terms) terms25;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				PrivacyPolicy.class))) {
			// The privacy policy entry is looked up the same way; only a value that is a Terms
			// would set terms.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms26;
			if (features != null && (terms26 = features.getPrivacyPolicy()) != null) {
				} else {
				terms26 = ConfigProvider.getConfig(
						context).getFeatures().getPrivacyPolicy();
				}
			if (terms26 instanceof Terms) {
				terms = (Terms) terms26;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				SeeAllCollectionDisplay.class))) {
			// See-all collection display follows the same pattern.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms27;
			if (features != null && (terms27 = features.getSeeAllCollectionDisplay()) != null) {
				} else {
				terms27 = ConfigProvider.getConfig(
						context).getFeatures().getSeeAllCollectionDisplay();
				}
			if (terms27 instanceof Terms) {
				terms = (Terms) terms27;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				SearchResultDisplay.class))) {
			// Search result display uses the same lookup.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms28;
			if (features != null && (terms28 = features.getSearchResultDisplay()) != null) {
				} else {
				terms28 = ConfigProvider.getConfig(
						context).getFeatures().getSearchResultDisplay();
				}
			if (terms28 instanceof Terms) {
				terms = (Terms) terms28;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				SearchResultFilter.class))) {
			// Search result filter uses the same lookup.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms29;
			if (features != null && (terms29 = features.getSearchResultFilter()) != null) {
				} else {
				terms29 = ConfigProvider.getConfig(
						context).getFeatures().getSearchResultFilter();
				}
			if (terms29 instanceof Terms) {
				terms = (Terms) terms29;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Platform.class))) {
			// Unlike every other branch, this one skips getFeatures and reads only the app
			// config's platforms, taking the Android entry.
			Platforms platforms = ConfigProvider.getConfig(
					context).getPlatforms();
			Object terms30;
			// A null platforms object gives a null result, which the instanceof check rejects; no
			// other source is tried.
			if (platforms != null) {
				terms30 = platforms.getAndroid();
				} else {
				terms30 = null;
				}
			if (terms30 instanceof Terms) {
				terms = (Terms) terms30;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				CollectionTitle.class))) {
			// Collection title goes back to the usual first-source-then-config read.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms31;
			if (features != null && (terms31 = features.getCollectionTitle()) != null) {
				} else {
				terms31 = ConfigProvider.getConfig(
						context).getFeatures().getCollectionTitle();
				}
			if (terms31 instanceof Terms) {
				terms = (Terms) terms31;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				PaymentFeature.class))) {
			// The PaymentFeature class is matched but read through getPayment.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms32;
			if (features != null && (terms32 = features.getPayment()) != null) {
				} else {
				terms32 = ConfigProvider.getConfig(
						context).getFeatures().getPayment();
				}
			if (terms32 instanceof Terms) {
				terms = (Terms) terms32;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Font.class))) {
			// Font follows the same pattern.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms33;
			if (features != null && (terms33 = features.getFont()) != null) {
				} else {
				terms33 = ConfigProvider.getConfig(
						context).getFeatures().getFont();
				}
			if (terms33 instanceof Terms) {
				terms = (Terms) terms33;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				HideThumbnailChannelLogo.class))) {
			// The value for hiding the thumbnail channel logo is read the same way.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms34;
			if (features != null && (terms34 = features.getHideThumbnailChannelLogo()) != null) {
				} else {
				terms34 = ConfigProvider.getConfig(
						context).getFeatures().getHideThumbnailChannelLogo();
				}
			if (terms34 instanceof Terms) {
				terms = (Terms) terms34;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Mms.class))) {
			// The Mms value is read through getMms with the same fallback.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms35;
			if (features != null && (terms35 = features.getMms()) != null) {
				} else {
				terms35 = ConfigProvider.getConfig(
						context).getFeatures().getMms();
				}
			if (terms35 instanceof Terms) {
				terms = (Terms) terms35;
				}
			} else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Terms.class), Reflection.getOrCreateKotlinClass(
				Mux.class))) {
			// Final comparison in the chain; if it also fails, terms is still null when the URL
			// check runs.
			Features features = ConfigProvider.getFeatures(
					context);
			Object terms36;
			if (features != null && (terms36 = features.getMux()) != null) {
				} else {
				terms36 = ConfigProvider.getConfig(
						context).getFeatures().getMux();
				}
			if (terms36 instanceof Terms) {
				terms = (Terms) terms36;
				}
			}
		// The link is wired only when both a Terms entry and its URL are non-null; an empty URL
		// string still passes this check.
		if (terms != null) {
			// getUrl is read once into a local, so a click uses the URL read at this moment.
			String url = terms.getUrl();
			if (url != null) {
				// The listener goes on footerLinkLabel inside the included layout; the lambda
				// captures the URL and hands it to onLinkClick.
				binding.include.footerLinkLabel.setOnClickListener(v -> onLinkClick(this, url, v));
				}
			}

		// show() comes last, so the dialog appears only after its content, text, icon and
		// listeners are in place.
		show();
		}

	/**
	 * The caller's listener runs while the dialog is still showing; if it throws, dismiss is not
	 * reached.
	 */
	public static final void onAcceptClick(final Function0 $listener, TermsDialog this$0, View v) {
		Intrinsics.checkNotNullParameter($listener, "$listener");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		$listener.invoke();
		this$0.dismiss();
		}

	/**
	 * Opens the captured URL through openWebActivity with the dialog's context, and leaves the
	 * dialog open.
	 */
	public static final void onLinkClick(TermsDialog this$0, String $url, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($url, "$url");

		Context context = this$0.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		AppContextKt.openWebActivity(context, $url);
		}
	}
