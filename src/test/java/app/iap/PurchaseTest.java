/*
 * Tests in-app purchases on a tablet configuration. A details page's offer button opens the buy
 * sheet, which pairs the server's offers with the billing client's SKU details. The confirmation
 * dialog then goes through its states, and the server grants the offer once a receipt arrives.
 * PlayBilling drives the billing side: a chosen purchase stays pending until markPaid.
 * TestHost.call asks the server directly whether anything was granted. The helpers share the
 * screen field, so openBuySheet runs before buyCheapest, and stop tears that screen down before
 * the server stops.
 */
package app.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.IapFragment;
import app.billing.PurchaseConfirmationDialog;
import app.billing.SkuDetailsAdapter;
import app.format.BillingRepository;
import app.tabs.TabAdapter;
import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.settings.MyPlanActivity;
import com.bradatra.android.mamo.ui.settings.SettingTVodActivity;
import com.bradatra.android.mamo.ui.settings.SettingsIapView;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.viewable.section.ViewableIAPButtonSection;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;
import com.bradatra.android.mamo.ui.viewable.models.ViewableThirdPartyOffer;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import start.TestHost;
import state.Pending;
import state.Purchased;
import stubs.host.PlayBilling;

/**
 * Buying through the Play Store's stand-in: a details page's offer button opens the buy sheet, the
 * store answers unpaid, and only once the test pays does the receipt reach the server and grant the
 * offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class PurchaseTest {
    /**
     * Directory of the served data files; one test rewrites viewables.json in it.
     */
    private Path data;
    /**
     * The activity under test, torn down in stop; null if a test never stores one.
     */
    private ActivityController<?> screen;

    @Before
    public void start() throws Exception {
        // The app's billing repository is a process-wide singleton: each test starts with none, as a fresh process.
        java.lang.reflect.Field instance = BillingRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which is ignored for a static field.
        instance.set(null, null);
        PlayBilling.reset();
        data = TestHost.startServer();
        TestHost.signIn();
        // The splash stores the partner config and the localization, as the start does.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Only the splash's side effects are needed: the activity it starts is checked for but
        // never built.
        assertNotNull(TestHost.nextStartedActivity());
    }

    @After
    public void stop() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
            // Lets the work posted by destroy run while the server is still up.
            TestHost.idle(200);
        }
        TestHost.stopServer();
        PlayBilling.reset();
    }

    /**
     * Opens the details page of the movie sold as passes and, once its pass button shows the
     * cheapest pass's price, taps it (the button shows on tablets); gives the buy sheet.
     */
    private View openBuySheet() throws Exception {
        // The asset the server refuses to play until a pass is granted, as the paid test shows.
        Intent intent = ViewableViewActivity.createIntent(RuntimeEnvironment.getApplication(), "movie-not-bought");
        screen = Robolectric.buildActivity(ViewableViewActivity.class, intent).setup();
        ViewableViewActivity details = (ViewableViewActivity) screen.get();
        // If the row never loads, offerRow gives null and the next line throws.
        ViewableThirdPartyOffer offer = offerRow(details);
        assertEquals(ThirdPartyOfferSubType.PASS, offer.getSubType());
        assertFalse(offer.isEntitled());
        TestHost.idle(500);
        ViewableIAPButtonSection button = TestHost.find(details.getWindow().getDecorView(), ViewableIAPButtonSection.class);
        // A pass is an in-app product: no subscription period, its price alone.
        assertEquals("From €1.99", button.binding.discountView.getText().toString());
        // The click adds the buy sheet as an IapFragment under the tag looked up below.
        button.binding.rootLayout.performClick();
        TestHost.idle(1000);
        IapFragment sheet = (IapFragment) details.getSupportFragmentManager().findFragmentByTag("IapFragment");
        assertNotNull(sheet);
        // The fragment's view, which callers search for the offer list and the links.
        return sheet.getView();
    }

    /** The details page's offer row, once it has loaded. */
    private static ViewableThirdPartyOffer offerRow(ViewableViewActivity details) throws Exception {
        // Reads the page's private adapter by reflection. It polls up to 100 × 50 ms, rescanning
        // all rows each round, since they arrive asynchronously.
        java.lang.reflect.Field rows = ViewableViewActivity.class.getDeclaredField("adapter");
        rows.setAccessible(true);
        for (int i = 0; i < 100; i++) {
            TestHost.idle(50);
            for (Object row : ((TabAdapter) rows.get(details)).getItems()) {
                if (row instanceof ViewableThirdPartyOffer) return (ViewableThirdPartyOffer) row;
            }
        }
        return null;
    }

    /** Picks the sheet's first (cheapest) offer; the store holds the purchase unpaid. */
    private PurchaseConfirmationDialog buyCheapest(View sheet) throws Exception {
        RecyclerView list = TestHost.find(sheet, RecyclerView.class);
        SkuDetailsAdapter adapter = (SkuDetailsAdapter) list.getAdapter();
        // The adapter's click handler is called directly rather than through a row view. Item 0 is
        // the cheapest, pass_day, per the first test.
        adapter.onOfferClick(adapter.getItem(0));
        TestHost.idle(1000);
        ViewableViewActivity details = (ViewableViewActivity) screen.get();
        // Null if the confirmation dialog was not shown.
        return (PurchaseConfirmationDialog) details.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog");
    }

    private static String sku(SkuDetailsAdapter adapter, int position) {
        // Each item is a Pair whose second element is the store's SkuDetails.
        return ((SkuDetails) ((Pair) adapter.getItem(position)).getSecond()).getSku();
    }

    @Test
    public void theBuySheetPairsTheOffersWithTheStoreAndTheStoreAnswersUnpaid() throws Exception {
        View sheet = openBuySheet();
        RecyclerView list = TestHost.find(sheet, RecyclerView.class);
        SkuDetailsAdapter adapter = (SkuDetailsAdapter) list.getAdapter();
        // The server's two passes with the store's details, cheapest first.
        assertEquals(2, adapter.getItemCount());
        assertEquals("pass_day", sku(adapter, 0));
        assertEquals("pass_week", sku(adapter, 1));
        // The sheet's links are found by their visible text.
        assertNotNull(TestHost.findText(sheet, "Terms"));
        assertNotNull(TestHost.findText(sheet, "Privacy policy"));

        PurchaseConfirmationDialog dialog = buyCheapest(sheet);
        // The store holds the purchase unpaid: the app has it pending, also once the closed sheet's
        // restore has run, and the server grants nothing.
        TestHost.idle(1000);
        assertEquals("Payment pending", dialog.binding.footer.getText().toString());
        // The app's entitlement state is read from the same singleton that start cleared.
        assertEquals(new Pending("pass_day"), BillingRepository.Companion.getOrCreate(RuntimeEnvironment.getApplication()).getEntitlementState().getValue());
        // The server's entitlement id is hyphenated while the store's SKU uses an underscore; each
        // check uses its own form.
        assertFalse(TestHost.call("GET", "api/metadata/v1/entitlements", null).contains("pass-day"));
        // A null body stands for the refused entitlement here, as the paid test's non-null result
        // shows.
        assertNull(TestHost.call("POST", "api/entitlement/v2/playables/movie-not-bought", "{}"));
    }

    @Test
    public void oncePaidTheReceiptGrantsThePassAndTheMovieCanBePlayed() throws Exception {
        buyCheapest(openBuySheet());
        // Marking the purchase paid lets the app send the receipt; two seconds cover that round
        // trip.
        PlayBilling.markPaid("pass_day");
        TestHost.idle(2000);
        ViewableViewActivity details = (ViewableViewActivity) screen.get();
        PurchaseConfirmationDialog dialog = (PurchaseConfirmationDialog) details.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog");
        assertEquals("Purchase complete", dialog.binding.footer.getText().toString());
        assertTrue(TestHost.call("GET", "api/metadata/v1/entitlements", null).contains("pass-day"));
        // The dialog's action reloads the page, which now shows the pass owned.
        dialog.binding.card.performClick();
        TestHost.idle(1000);
        assertTrue(offerRow(details).isEntitled());
        assertNotNull(TestHost.call("POST", "api/entitlement/v2/playables/movie-not-bought", "{}"));
    }

    @Test
    public void aRefusedReceiptShowsTheFailureAndGrantsNothing() throws Exception {
        buyCheapest(openBuySheet());
        // The backend no longer sells the pass when the receipt comes.
        Path viewables = data.resolve("viewables.json");
        // Renames the SKU in the served offers, so the server no longer recognises the receipt's
        // pass_day.
        Files.write(viewables, new String(Files.readAllBytes(viewables), "UTF-8").replace("\"pass_day\"", "\"pass_gone\"").getBytes("UTF-8"));
        PlayBilling.markPaid("pass_day");
        // A refused receipt is not retried; the failure comes after the retry delay.
        TestHost.idle(5000);
        ViewableViewActivity details = (ViewableViewActivity) screen.get();
        PurchaseConfirmationDialog dialog = (PurchaseConfirmationDialog) details.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog");
        assertEquals("Purchase failed", dialog.binding.footer.getText().toString());
        assertFalse(TestHost.call("GET", "api/metadata/v1/entitlements", null).contains("pass-day"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void inLandscapeTheStartPageShowsItsCarouselAndTheOfferButtonOpensTheBuySheet() throws Exception {
        RecyclerView rows = TestHost.startTabHost().findViewById(com.bradatra.android.mamo.R.id.startPageRecyclerView);
        // The carousel is the third row.
        rows.scrollToPosition(2);
        TestHost.idle(500);
        // The carousel's pager holds two pages.
        assertEquals(2, TestHost.find(rows, ViewPager2.class).getAdapter().getItemCount());
        // The details page is built on its own, not reached from the start page.
        assertNotNull(openBuySheet());
    }

    @Test
    public void myPlanListsThePlansAndItsRestoreReturns() throws Exception {
        screen = Robolectric.buildActivity(MyPlanActivity.class).setup();
        MyPlanActivity plan = (MyPlanActivity) screen.get();
        TestHost.idle(1000);
        assertNotNull(TestHost.findText(plan.binding.recyclerView, "Sports pass"));
        // The card's click runs the restore, after which the status must be Purchased.
        plan.binding.cardView.performClick();
        TestHost.idle(1000);
        assertTrue(plan.viewModel.getStatus().getValue() instanceof Purchased);
    }

    @Test
    public void theSettingsRentalsSeeAllListsTheRentals() throws Exception {
        // The EPG's intro pulses forever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity.class);
        screen = Robolectric.buildActivity(BottomNavigationActivity.class, tabs).setup();
        BottomNavigationActivity host = (BottomNavigationActivity) screen.get();
        ((TabLayout) host.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(4).select();
        SettingsIapView purchases = null;
        // Polls up to 100 × 50 ms until the purchases view exists and its footer has a click
        // listener, which marks it as bound to data.
        for (int i = 0; i < 100 && (purchases == null || !purchases.binding.footerText.hasOnClickListeners()); i++) {
            TestHost.idle(50);
            purchases = TestHost.find(host.getWindow().getDecorView(), SettingsIapView.class);
        }
        purchases.binding.footerText.performClick();
        // The intent is recorded rather than run, so the test builds the rentals activity from it.
        Intent next = TestHost.nextStartedActivity();
        assertEquals(SettingTVodActivity.class.getName(), next.getComponent().getClassName());
        SettingTVodActivity rentals = Robolectric.buildActivity(SettingTVodActivity.class, next).setup().get();
        TestHost.idle(500);
        // The served data holds two rentals.
        assertEquals(2, rentals.binding.recyclerList.getAdapter().getItemCount());
        assertNotNull(TestHost.findText(rentals.binding.recyclerList, "Movie One, 48 hours"));
    }
}
