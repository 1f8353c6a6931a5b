package com.bradatra.android.mamo.ui.promoblock

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager whose three overridden flags always return false.
 */
class PromoBlockLayoutManager(context: Context) : LinearLayoutManager(context) {

  override fun X1(): Boolean {
    return false
  }

  override fun u(): Boolean {
    return false
  }

  override fun v(): Boolean {
    return false
  }

}
