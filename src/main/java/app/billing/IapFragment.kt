/*
 * Shows the in-app purchase offers as a full-screen dialog and starts a store purchase when one is
 * tapped. It is built from a host activity, a list of third-party offers and an optional title.
 * Once the shared BillingViewModel2 reports a live billing connection, it asks for store product
 * details for those offers. It then observes the merged offers and passes them, with the original
 * offer list, to SubsAdapter, whose clicks go to purchase. onCreateView must run first so that
 * onViewCreated can use the binding, and dismissing the dialog asks the view model to refresh.
 */
package app.billing

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.IapAnalytics
import app.databinding.FragmentIapBinding
import app.di.AppStrings
import app.di.LayoutIds
import app.extensions.setVisibleOrGone
import app.localization.getFragmentString
import app.localization.getLocalizedString
import app.misc.StringIds
import app.offers.SubtypeParser
import app.res.DrawableRes
import app.ui.binding.config
import app.ui.util.AppContextKt
import cast.CastBaseActivity
import com.android.billingclient.api.SkuDetails
import com.bradatra.android.mamo.api.model.OfferInterfaceType
import com.bradatra.android.mamo.api.model.PrivacyPolicy
import com.bradatra.android.mamo.api.model.Terms
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType
import com.bradatra.android.mamo.common.views.BradatraTextView

class IapFragment : SafeDialogFragment {
    val castActivity: CastBaseActivity
    /**
     * Every element is cast to OfferInterfaceType.ThirdPartyType in logging, matching and
     * querying, so any other element type throws ClassCastException.
     */
    private val offerList: List<*>
    private val title: String?

    companion object

    private lateinit var binding: FragmentIapBinding

    var viewModel: BillingViewModel2
        private set

    @JvmOverloads constructor(activity: CastBaseActivity, offerList: List<*>, title: String? = null) : super() {
        this.castActivity = activity
        this.offerList = offerList
        this.title = title
        // The view model is scoped to the activity rather than the fragment, so the activity and
        // its other fragments share the same billing state.
        this.viewModel = ViewModelProviders.of(activity).get<BillingViewModel2>(BillingViewModel2::class.java)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.toolbar.setNavigationIcon(DrawableRes.ic_arrow_back_light)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // With a title the description names it in quotes, so a title Pilot becomes "Pilot";
        // without one it uses the app name instead.
        if (title != null) {
            binding.descriptionText.text = getFragmentString(this, StringIds.iap_app_store_title_episode, "\"" + title + "\"")
        } else {
            binding.descriptionText.text = getFragmentString(this, StringIds.iap_app_store_title, getFragmentString(this, AppStrings.app_name))
        }
        observeSubscriptions()
        for (sku in offerList.withIndex())
            Log.d("IapFragment", sku.index.toString() + " " + (sku.value as OfferInterfaceType.ThirdPartyType).externalOfferId)
        // The header text view doubles as the Terms link and only gets text and a click handler
        // when the Terms config carries a url.
        context?.config<Terms>()?.let {
            it.url?.let {
                val terms = binding.headerText
                terms.text = getFragmentString(this, StringIds.settings_action_terms)
                terms.setVisibleOrGone(true)
                terms.setOnClickListener { v -> openTermsUrl(terms, it, v) }
            }
        } ?: binding.headerText.setVisibleOrGone(false)
        context?.config<PrivacyPolicy>()?.let {
            it.url?.let {
                // The price text view doubles as the Privacy Policy link, following the same rule
                // as the Terms link above.
                val privacy = binding.priceText
                privacy.text = getFragmentString(this, StringIds.iap_app_store_privacy_policy)
                privacy.setVisibleOrGone(true)
                privacy.setOnClickListener {v -> openPrivacyUrl(privacy, it, v) }
            }
        } ?: binding.priceText.setVisibleOrGone(false)

        // The app name fills both placeholders of the Google Play rules string.
        binding.appStorePlayRules.text = getLocalizedString(requireContext(),
                StringIds.partner_google_play_rules, getFragmentString(this, AppStrings.app_name), getFragmentString(this, AppStrings.app_name))
        IapAnalytics.INSTANCE.trackOfferListView()
    }


    private fun onNavigationClick(view: View) {
        dismiss()
    }

    private fun openTermsUrl(view: BradatraTextView, url: String, v: View) {
        AppContextKt.openWebActivity(view.context, url)
    }

    private fun openPrivacyUrl(view: BradatraTextView, url: String, v: View) {
        AppContextKt.openWebActivity(view.context, url)
    }

    fun setupList(view: RecyclerView, adapter: SkuDetailsAdapter) {
        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter
    }

    /**
     * z is true when the product should be bought as a consumable. The offer is found by matching
     * its externalOfferId against the store sku. If no offer matches, no purchase flow starts, but
     * the click is still tracked and logged.
     */
    private fun purchase(it: SkuDetails, z: Boolean) {
        IapAnalytics.INSTANCE.trackOfferListButton(it.sku)
        val offer = this.offerList.find { offer -> (offer as OfferInterfaceType.ThirdPartyType).externalOfferId == it.sku } as OfferInterfaceType.ThirdPartyType?
        if(offer != null) {
            viewModel.launchPurchaseFlow(castActivity, offer.id, it, z)
        }
        Log.d(this.tag, "starting purchase flow for SkuDetail:\n $it, isConsumable" + z)
    }

    private fun observeSubscriptions() {
        val adapter = SubsAdapter()
        setupList(binding.subsList, adapter)
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        // Each update also hands over offerList so the adapter can pair store details with offers.
        viewModel.getMergedOffers().observe(viewLifecycleOwner) { list ->
            for (sku in list.withIndex())
                Log.d("IapFragment", "testSub list " + sku.index + " " +(sku.value as SkuDetails).sku)
            adapter.updateOffers(list, offerList)
        }
    }

    inner class SubsAdapter() : SkuDetailsAdapter() {
        /**
         * item.first is the offer and item.second is its SkuDetails. An offer with a null subtype
         * yields null here, which is not SUBSCRIPTION, so it is bought as a consumable.
         */
        override fun onOfferClick(item: Pair<*, *>) {
            // Every offer that is not a subscription is bought as a consumable
            (item.second as SkuDetails).let {det ->
                purchase(
                    det,
                    (item.first as OfferInterfaceType.ThirdPartyType).subtype?.let { SubtypeParser.parse(it) } != ThirdPartyOfferSubType.SUBSCRIPTION
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must assign the lateinit binding before onViewCreated reads it, or that access
        // throws.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_iap, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is refreshed before the base dismiss logic runs.
        viewModel.refresh()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        // Products are queried each time the connection state emits true. The cast of offerList to
        // a typed list is unchecked, so a wrong element type only fails later when an element is
        // used.
        viewModel.connectionState.observe(castActivity) {
            if (it) {
                viewModel.queryProducts(offerList as List<OfferInterfaceType.ThirdPartyType>)
            }
        }
    }
}
