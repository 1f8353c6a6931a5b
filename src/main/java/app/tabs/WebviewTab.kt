/*
 * A RecyclerView row that inflates the web page layout into itself and drives it from a web view
 * client: the loading callback toggles the request view, and the failure callback toggles the
 * retry row and sets its text. Binding loads the item's URL through loadUrlWithSession.
 */
package app.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WebPageBinding
import app.di.LayoutIds
import app.events.EventCallback
import app.events.SectionAdapter
import app.extensions.loadUrlWithSession
import app.extensions.setVisibleOrGone
import com.bradatra.android.mamo.ui.viewable.models.WebviewItem
import ui2.CustomWebViewClient

/**
 * A web page tab of the details page. Loading shows the request view; a failed load shows the
 * error text with a button that loads the page again. Page changes and loaded resources are
 * reported to [sectionAdapter], which keeps the back/forward bar in step.
 */
class WebviewTab(context: Context, sectionAdapter: SectionAdapter) : FrameLayout(context), EventCallback<WebviewItem> {

    private val binding: WebPageBinding

    init {
        // The row spans the list's width and takes the height of its content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.viewable_tab_webview, this, true)
        // The retry row stays hidden until the client reports a failure.
        binding.buttonContainer.setVisibleOrGone(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = CustomWebViewClient(
            sectionAdapter,
            context,
            { loading: Boolean -> binding.requestView.setLoadingVisible(loading) },
            { failed: Boolean, message: String? ->
                binding.buttonContainer.setVisibleOrGone(failed)
                // A null message leaves the title empty.
                binding.titleText.text = message
            }
        )
        // Reload repeats the current page's request, so a retry loads the same URL again.
        binding.actionButton.setOnClickListener { binding.webView.reload() }
    }

    override fun onEvent(model: WebviewItem, extra: String?) {
        // A rebind of the same tab keeps the page the user has moved to.
        if (binding.webView.tag != model.url) {
            // The tag is set before loading, so the check above compares against the URL last
            // requested, not the page the user moved to.
            binding.webView.tag = model.url
            binding.webView.loadUrlWithSession(model.url)
        }
    }
}
