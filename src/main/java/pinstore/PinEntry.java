package pinstore;

/**
 * A parental PIN the user entered for one playable.
 */
public final class PinEntry {

    private final String pin;
    private final String id;

    public PinEntry(String pin, String id) {
        this.pin = pin;
        this.id = id;
    }

    public String getPin() {
        return pin;
    }

    public String getId() {
        return id;
    }
}
