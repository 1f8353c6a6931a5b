// Joins the Play billing stand-in (PlayBilling) at the host: a Robolectric shadow of the Billing library's BillingClient.Builder, so the app's own BillingClient.newBuilder(..).build() gets the stand-in (listed in src/test/resources/robolectric.properties).
package stubs.host;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {
    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        // This never checks its input, whereas the library's build throws when no purchases
        // listener was set.
        return new PlayBilling(listener);
    }
}
