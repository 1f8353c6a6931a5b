package com.bradatra.android.mamo.api.model;

/** How paid offers are presented. */
public class PaymentFeature {
}
