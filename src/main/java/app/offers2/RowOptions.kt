package app.offers2

import app.ui.binding.PartnerTheme
import com.bradatra.android.mamo.api.model.Login
import com.bradatra.android.mamo.api.model.OfflineDownload
import com.bradatra.android.mamo.api.model.PaymentFeature
import com.bradatra.android.mamo.api.model.Platform
import com.bradatra.android.mamo.api.model.Register
import com.bradatra.android.mamo.api.model.Share
import com.bradatra.android.mamo.api.model.ViewableViewFeature
import com.bradatra.android.mamo.api.model.Watchlist

/** The feature configs, theme and session state the row builders of the details page read. */
class RowOptions(
    val share: Share?,
    val watchlist: Watchlist?,
    val downloadManager: OfflineDownload?,
    val logins: Array<Login>?,
    val registers: Array<Register>?,
    val platform: Platform?,
    val config: PartnerTheme,
    val isLoggedIn: Boolean,
    val broadcastId: String?,
    val viewableFeature: ViewableViewFeature?,
    val paymentFeature: PaymentFeature?
)
