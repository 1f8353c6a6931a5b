package app.partnerconfig;

/**
 * Supplies the tab key for each form factor. RootTabs.DefaultImpls.resolveTabKey chooses between
 * the two using the tablet flag.
 */
public interface TabKeyProvider {
    String getPhoneTabKey();

    String getTabletTabKey();
}
