/*
 * Starts ContentListActivity for a view ID, and can be passed wherever a (Context, String) -> Unit
 * callback is expected.
 */
package com.bradatra.android.mamo.ui.promoblock

import android.content.Context
import com.bradatra.android.mamo.ui.contentlist.ContentListActivity

object ContentListLauncher : (Context, String) -> Unit {

  override fun invoke(context: Context, viewId: String) {
    context.startActivity(ContentListActivity.createIntent(context, viewId, ""))
  }

}
