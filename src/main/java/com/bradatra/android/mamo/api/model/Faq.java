package com.bradatra.android.mamo.api.model;

/** The partner's help (FAQ) page. */
public class Faq {
}
