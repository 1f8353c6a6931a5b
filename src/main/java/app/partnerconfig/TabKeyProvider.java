package app.partnerconfig;

/**
 * Supplies the API client key for the production and the test (integration) API;
 * RootTabs.DefaultImpls.resolveTabKey chooses between the two using the tablet flag.
 */
public interface TabKeyProvider {
    String getClientKey();

    String getTestClientKey();
}
