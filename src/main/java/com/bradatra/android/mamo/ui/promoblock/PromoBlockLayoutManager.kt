/*
 * A vertical LinearLayoutManager that blocks scrolling on both axes and turns off predictive item
 * animations; the promo block's nested list uses it.
 */
package com.bradatra.android.mamo.ui.promoblock

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class PromoBlockLayoutManager(context: Context) : LinearLayoutManager(context) {

  override fun supportsPredictiveItemAnimations(): Boolean {
    return false
  }

  override fun canScrollHorizontally(): Boolean {
    return false
  }

  override fun canScrollVertically(): Boolean {
    return false
  }

}
