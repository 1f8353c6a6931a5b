/*
 * Immutable pair of strings fixed by the constructor; nothing here checks either of them for null.
 */
package ads;

/** The ad server that served an ad, as VAST names it. */
public final class AdSystem {
    public final String name;
    public final String version;

    public AdSystem(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
