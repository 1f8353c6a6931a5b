/*
 * Turns a promo block's layout objects into plain TextView rows. The list is filtered once when
 * the adapter is built, so the rows are fixed for its life. Each bind sets the text, an optional
 * colour and a click handler that passes the row's target to the action its type selects.
 */
package collectionui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject

/**
 * The lines of a designed promo block: one text row per layout object. A layout object's type names
 * what a tap does ("contentList", "viewableList" or "cta") and its field to render is the target (a
 * view id, a collection id or a URL); a "title" line shows the block's title. With showMetadata
 * false only the lines that act on a tap are shown.
 */
class BlockAdapter(
  layoutObjects: List<LayoutObject>,
  private val promoBlock: BlockInterface.PromoBlock,
  showMetadata: Boolean,
  private val contentListAction: (Context, String) -> Unit,
  private val viewableListAction: (Context, String) -> Unit,
  private val ctaAction: (Context, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * With showMetadata true every object is kept, title included; with false only contentList,
   * viewableList and cta rows remain.
   */
  private val items = layoutObjects.filter { showMetadata || actionOf(it) != null }

  private fun actionOf(item: LayoutObject): ((Context, String) -> Unit)? = when (item.type) {
    "contentList" -> contentListAction
    "viewableList" -> viewableListAction
    "cta" -> ctaAction
    else -> null
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    val textView = holder.itemView as TextView
    // Rows other than title join their fields with the given separator, or with a space when none
    // is set; null fields leave the row without text.
    textView.text = if (item.type == "title") promoBlock.title else item.fieldsToRender?.joinToString(item.fieldsToRenderSeparator ?: " ")
    ColorParser.parseColor(item.color)?.let { textView.setTextColor(it) }
    val action = actionOf(item)
    val target = item.fieldToRender
    // The listener is replaced on every bind, so a recycled row without an action or a target
    // loses the click handler of its previous item.
    textView.setOnClickListener(if (action != null && target != null) { view -> action(view.context, target) } else null)
  }
}
