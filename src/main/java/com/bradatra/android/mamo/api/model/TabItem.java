/*
 * Describes one navigation tab, filled either through the no-argument constructor or built in code
 * with all seven values. url, linkTarget and webViewNavigation matter only for "link" tabs and are
 * read as plain values. Nothing here checks that the type and the fields agree.
 */
package com.bradatra.android.mamo.api.model;

/** One tab of the navigation menu; its type picks the screen ("contentList", "epg", "search", ...). */
public class TabItem {
    private String title;
    private String type;
    private String identifier;
    private String iconUrl;
    private String url;
    private String linkTarget;
    private Boolean webViewNavigation;

    public TabItem() {
    }

    /** A tab built by the app itself (a content list opened outside the menu, say). */
    public TabItem(String title, String type, String iconUrl, String identifier, String url, String linkTarget,
            Boolean webViewNavigation) {
        this.title = title;
        this.type = type;
        // iconUrl is the third argument and identifier the fourth, the reverse of the field order,
        // so swapping them compiles yet mislabels the tab.
        this.iconUrl = iconUrl;
        this.identifier = identifier;
        this.url = url;
        this.linkTarget = linkTarget;
        this.webViewNavigation = webViewNavigation;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The page a "link" tab opens. */
    public String getUrl() {
        return url;
    }

    /** Where a "link" tab opens its page (see TabItemLinkTarget). */
    public String getLinkTarget() {
        return linkTarget;
    }

    /** Whether back walks the web history of the tab's page; null when not configured. */
    public Boolean getWebViewNavigation() {
        return webViewNavigation;
    }
}
