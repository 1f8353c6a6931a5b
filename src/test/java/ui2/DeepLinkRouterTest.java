/*
 * Checks how DeepLinkRouter.resolveRoute maps a link to a DeepLinkType and the argument carried
 * with it. It covers a path segment as the argument, a query parameter as the argument, a
 * near-duplicate path name, and links that fall back to WELCOME.
 */
package ui2;

import static org.junit.Assert.assertEquals;

import app.startup.DeepLinkType;

import org.junit.Test;

/** The splash screen's deep-link parsing: a link's path gives the screen, the text after it the argument. */
public class DeepLinkRouterTest {
    @Test
    public void watchLinkCarriesTheAssetId() {
        // The asset id is expected to stop at the '&', so trailing tracking text such as "&utm=x"
        // is not part of the argument.
        DeepLinkType type = DeepLinkRouter.resolveRoute("https://example.test/watch/42&utm=x");
        assertEquals(DeepLinkType.WATCH, type);
        assertEquals("42", type.getArgument());
    }

    @Test
    public void collectionsIsNotTakenForCollection() {
        // Both paths share the prefix "collection", so the plural must not be matched by the
        // singular route.
        assertEquals(DeepLinkType.COLLECTIONS, DeepLinkRouter.resolveRoute("https://example.test/collections/7"));
        assertEquals(DeepLinkType.COLLECTION, DeepLinkRouter.resolveRoute("https://example.test/collection/7"));
    }

    @Test
    public void qrCodeLinkCarriesTheCode() {
        // For this route the argument comes from the "code" query parameter, not from the path.
        DeepLinkType type = DeepLinkRouter.resolveRoute("https://example.test/qrcode?code=AB12");
        assertEquals(DeepLinkType.QRCODE, type);
        assertEquals("AB12", type.getArgument());
    }

    @Test
    public void qrCodeLinkWithoutACodeOpensWelcome() {
        // A QR link with no code gives WELCOME rather than QRCODE with no argument.
        assertEquals(DeepLinkType.WELCOME, DeepLinkRouter.resolveRoute("https://example.test/qrcode"));
    }

    @Test
    public void unknownLinkOpensWelcome() {
        assertEquals(DeepLinkType.WELCOME, DeepLinkRouter.resolveRoute("https://example.test/nothing-here"));
    }
}
