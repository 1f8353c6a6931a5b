/*
 * Six read-only values for the welcome screen: five plain strings and a FooterLink object. None
 * has a setter, so only reflective JSON reading fills them, and each is null when the JSON omits
 * it.
 */
package com.bradatra.android.mamo.api.model;

/** Texts of the welcome screen: the heading and its sub-line, the button labels, and the footer line with its link. */
public class Welcome {
    private String label;
    private String subLabel;
    private String signupLabel;
    private String loginLabel;
    private String footerLabel;
    private FooterLink footerLink;

    public String getLabel() {
        return label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getSignupLabel() {
        return signupLabel;
    }

    public String getLoginLabel() {
        return loginLabel;
    }

    public String getFooterLabel() {
        return footerLabel;
    }

    public FooterLink getFooterLink() {
        return footerLink;
    }
}
