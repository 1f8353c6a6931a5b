/*
 * Immutable value whose public final fields the constructor sets once; the getters only mirror
 * them. AdsPresenterImpl shows the title of an ad's first AdInfo.
 */
package ads;

/** Who an ad is, at one level of a wrapper chain: its id, title and ad system. */
public final class AdInfo {
    public final String id;
    public final String title;
    public final AdSystem adSystem;

    public AdInfo(String id, String title, AdSystem adSystem) {
        this.id = id;
        this.title = title;
        this.adSystem = adSystem;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public AdSystem getAdSystem() {
        return adSystem;
    }
}
