package com.bradatra.android.mamo.api.model;

/** Where a subscription is bought. */
public class SubscriptionFeature {
}
