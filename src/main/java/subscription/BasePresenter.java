package subscription;

/** Base presenter interface. */
public interface BasePresenter {

    /**
     * Extended by SizedBlock. What releasing means is left to implementors.
     */
    void unsubscribe();

    void dispose();
}
