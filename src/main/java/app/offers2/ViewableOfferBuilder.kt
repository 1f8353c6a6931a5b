/*
 * Appends row models for the login prompt and Google third-party offers to a list owned by the
 * caller, in the order the functions add them. addOfferItems keeps offers whose provider is
 * "GOOGLE" and groups them by parsed subtype. It hands each group to addGoogleOfferViews, which
 * decides whether a view is added and whether that view reflects the user's best entitlement. The
 * remaining functions are small value helpers.
 */
@file:JvmName("ViewableOfferBuilder")

package app.offers2

import android.util.Log
import com.bradatra.android.mamo.api.model.EntitlementInterfaceType
import com.bradatra.android.mamo.api.model.OfferInterfaceType
import com.bradatra.android.mamo.api.model.OfferInterfaceType.ThirdPartyType
import com.bradatra.android.mamo.api.model.PaymentFeature
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType
import com.bradatra.android.mamo.api.model.ViewableViewFeature
import java.util.concurrent.TimeUnit
import app.offers.SubtypeParser
import com.bradatra.android.mamo.ui.viewable.models.RowList
import com.bradatra.android.mamo.ui.viewable.models.TabModel
import com.bradatra.android.mamo.ui.viewable.models.ViewableLoginState
import com.bradatra.android.mamo.ui.viewable.models.ViewableThirdPartyOffer

/**
 * Adds a ViewableLoginState only for a logged-out user. The register button needs a platform with
 * registerEnabled and at least one register entry, while logins only need to be non-empty.
 */
fun addOptionItems(options: RowOptions, viewableViews: MutableList<Any>) {
    val showLogins =
        !options.logins.isNullOrEmpty()
    val showRegisterButton =
        options.platform?.let { it.registerEnabled && !options.registers.isNullOrEmpty() } ?: false
    if (!options.isLoggedIn) {
        viewableViews.add(
            ViewableLoginState(
                showLogins,
                showRegisterButton
            )
        )
    }
}

/**
 * Adds at most one ViewableThirdPartyOffer per call, for a single subtype group.
 */
private fun addGoogleOfferViews(
    googleOffers: List<ThirdPartyType>,
    options: RowOptions,
    viewableViewFeature: ViewableViewFeature?,
    viewableViews: MutableList<Any>,
    bestOffer: EntitlementInterfaceType?,
    paymentFeature: PaymentFeature?,
    type: ThirdPartyOfferSubType
) {
    val hasBestOffer = bestOffer != null
    // Only offers with an externalOfferId count toward showing the button. With two offers that
    // both lack it and no best offer, the call only logs "no google offer".
    val googleOfferIds =
        googleOffers.mapNotNull { it.externalOfferId }

    // Callers here pass options.viewableFeature as viewableViewFeature, so the logged value is the
    // same one tested.
    if (options.isLoggedIn && hasBestOffer && options.viewableFeature?.hideOfferForSubscriber == true) {
        Log.i(
            "hideOfferForSubscriber",
            viewableViewFeature?.hideOfferForSubscriber.toString()
        )
        return
    }

    if (hasBestOffer || googleOfferIds.isNotEmpty()) {
        if (paymentFeature?.content == null) {
            Log.i("don't show button", "payment is disabled in config")
            return
        }
        val entitlement: EntitlementInterfaceType? =
            bestOffer
        // Example: with a SUBSCRIPTION best offer, the PASS call adds nothing, and the
        // SUBSCRIPTION call adds one view flagged true with the entitlement's expiresInSeconds.
        if (entitlement != null) {
            val offer = entitlement.offer
            if (offer is ThirdPartyType) {
                val temp: ThirdPartyOfferSubType? = offer.subtype?.let { SubtypeParser.parse(it) }
                if (temp == type) {
                    viewableViews.add(
                        ViewableThirdPartyOffer(
                            googleOffers,
                            options.isLoggedIn,
                            true,
                            type,
                            entitlement.expiresInSeconds
                        )
                    )
                }
            }
        } else {
            // With no entitlement, the offers are shown flagged false with no expiry.
            viewableViews.add(
                ViewableThirdPartyOffer(
                    googleOffers,
                    options.isLoggedIn,
                    false,
                    type,
                    null
                )
            )
        }
    } else {
        Log.i("don't show button", "no google offer")
    }
}

/**
 * Returns false when given no arguments or only nulls.
 */
fun hasContent(vararg objects: Any?): Boolean =
    objects.any { it != null }

fun buildRowList(tabs: List<TabModel>): RowList? =
    if (tabs.isNotEmpty()) RowList(tabs) else null

/**
 * Treats the value as seconds and returns whole hours, truncated: 7200 gives "2", 5399 gives "1",
 * and null gives an empty string.
 */
fun formatHours(hours: Int?): String =
    hours?.let { TimeUnit.SECONDS.toHours(it.toLong()).toString() } ?: ""

fun addOfferItems(
    offers: List<OfferInterfaceType>?,
    bestOffer: EntitlementInterfaceType?,
    options: RowOptions,
    viewableViews: MutableList<Any>
) {
    val thirdPartyOffers: List<ThirdPartyType> =
        offers?.filterIsInstance<ThirdPartyType>() ?: emptyList()
    val allGoogleOffers =
        thirdPartyOffers.filter {
            // The match is exact and case-sensitive, so any other spelling of the provider drops
            // the offer.
            it.providerName == "GOOGLE"
        }

    // Process by type
    val subscriptionOffers =
        allGoogleOffers.filter {
            // An offer with a null subtype matches no group and gets no view.
            it.subtype?.let { subtype -> SubtypeParser.parse(subtype) } == ThirdPartyOfferSubType.SUBSCRIPTION
        }
    addGoogleOfferViews(
        subscriptionOffers,
        options,
        options.viewableFeature,
        viewableViews,
        bestOffer,
        options.paymentFeature,
        ThirdPartyOfferSubType.SUBSCRIPTION
    )

    val passOffers =
        allGoogleOffers.filter {
            it.subtype?.let { subtype -> SubtypeParser.parse(subtype) } == ThirdPartyOfferSubType.PASS
        }
    addGoogleOfferViews(
        passOffers,
        options,
        options.viewableFeature,
        viewableViews,
        bestOffer,
        options.paymentFeature,
        ThirdPartyOfferSubType.PASS
    )

    val rentalOffers =
        allGoogleOffers.filter {
            it.subtype?.let { subtype -> SubtypeParser.parse(subtype) } == ThirdPartyOfferSubType.RENTAL
        }
    // Rentals, and ESTs below, get one call per offer, so each can add its own view. Subscriptions
    // and passes are shown as one view per group.
    rentalOffers.forEach { offer ->
        addGoogleOfferViews(
            listOf(offer),
            options,
            options.viewableFeature,
            viewableViews,
            bestOffer,
            options.paymentFeature,
            ThirdPartyOfferSubType.RENTAL
        )

    }

    val estOffers =
        allGoogleOffers.filter {
            it.subtype?.let { subtype -> SubtypeParser.parse(subtype) } == ThirdPartyOfferSubType.EST
        }
    estOffers.forEach { offer ->
        addGoogleOfferViews(
            listOf(offer),
            options,
            options.viewableFeature,
            viewableViews,
            bestOffer,
            options.paymentFeature,
            ThirdPartyOfferSubType.EST
        )
    }

    // Handle a best offer that is a rental or EST offer
    if (bestOffer != null && bestOffer.offer is ThirdPartyType) {
        val bestEntitlementOfferSubtype =
            (bestOffer.offer as ThirdPartyType).subtype?.let { SubtypeParser.parse(it) }
        // An owned rental or EST still gets a view through this call, with an empty offer list,
        // because the best offer alone passes the show check in addGoogleOfferViews.
        if (bestEntitlementOfferSubtype == ThirdPartyOfferSubType.RENTAL || bestEntitlementOfferSubtype == ThirdPartyOfferSubType.EST) {
            addGoogleOfferViews(
                emptyList(),
                options,
                options.viewableFeature,
                viewableViews,
                bestOffer,
                options.paymentFeature,
                bestEntitlementOfferSubtype
            )
        }
    }
}
