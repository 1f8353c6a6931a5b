/*
 * One web page tab: its URL, its title, whether it is the default, and a navigation flag.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.annotations.SerializedName;

/** One web page tab of a viewable, read from the viewable's webview JSON. */
public class WebviewMetadata {
    private String webviewUrl;
    private String webviewTitle;
    /**
     * The JSON key is "default", a Java keyword, so SerializedName maps it onto isDefault.
     */
    @SerializedName("default")
    private Boolean isDefault;
    private Boolean webViewNavigation;

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public String getWebviewTitle() {
        return webviewTitle;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public Boolean getWebViewNavigation() {
        return webViewNavigation;
    }
}
