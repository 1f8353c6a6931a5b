/*
 * Holds one untyped content value; its presence, not its shape, decides whether offers show.
 */
package com.bradatra.android.mamo.api.model;

/** How paid offers are presented; without content no offer is shown. */
public class PaymentFeature {
    private Object content;

    public Object getContent() {
        return content;
    }
}
