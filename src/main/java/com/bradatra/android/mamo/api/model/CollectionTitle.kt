/*
 * Maps the two title flags to an android.graphics.Typeface style constant.
 */
package com.bradatra.android.mamo.api.model

import android.graphics.Typeface

/**
 * The Typeface style of collection titles (NORMAL, BOLD, ITALIC or BOLD_ITALIC), or null when the
 * partner config sets neither bold nor italic.
 */
fun CollectionTitle.typeface(): Int? {
    if (bold == null && italic == null) return null
    // A single null flag counts as false: bold true with italic null gives BOLD, and two explicit
    // false values give NORMAL rather than null.
    val isBold = bold == true
    val isItalic = italic == true
    return when {
        isBold && isItalic -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}
