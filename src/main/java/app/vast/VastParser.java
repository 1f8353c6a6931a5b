/*
 * Turns a VAST ad response fetched from a URL into a list of AdData. parseVastTree fetches and
 * version-checks the root document, then parseVastDocument dispatches on its ad structure: linear
 * ads are read by parseAdData, wrapper ads are followed recursively through their tag URI with a
 * depth counter, and multi-node documents are split per node and sorted by sequence. A WrapperData
 * carries the AdData being filled and the current depth down the recursion, so impressions and
 * error URIs from every wrapper collect on the final ad. Failures ping the collected error URIs
 * with a code through trackErrors, and some also throw VastException.
 */
package app.vast;

import ads.AdData;
import ads.AdInfo;
import ads.AdPeriod;

import exceptions.VastException;

import util.AdDataValidator;
import util.AdUrlFetcher;
import util.VastLogger;
import util.VastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

import rx.Single;

import vast.AdRequestInfo;
import vast.VastDocument;
import vast.VastDocumentParser;

public final class VastParser {
    public final AdRequestInfo connector;
    /**
     * Wrapper depth at which further wrappers are refused; fixed at 6 by the constructor.
     */
    public final int maxWrapperDepth;
    public final String tag;
    /**
     * Exact strings compared with the document's version in isSupportedVersion.
     */
    public final List supportedVersions;
    /**
     * All fetching in the parser, including error pings, goes through this fetcher, which is built
     * from connector.
     */
    public final AdUrlFetcher urlFetcher;

    /**
     * Nothing runs until the Single is subscribed; the callable then calls parseVastTree, and a
     * VastException or XPath exception it throws is delivered as the Single's error.
     */
    public final Single parseAsync(final String url) {
        Single single = Single.fromCallable(new Callable() {
            @Override
            public final List call() throws VastException, XPathExpressionException {
                return VastParser.this.parseVastTree(url);
            }
        });
        return single;
    }

    /**
     * Appends rather than replaces: one AdInfo plus this document's impressions and error URLs
     * join the lists already on adData, so calling it for each wrapper and then the linear ad
     * leaves all of them on one AdData.
     */
    public final void populateAdData(VastDocument document, AdData adData) {
        VastDocumentParser documentParser = new VastDocumentParser(document.getDocument());
        AdInfo adInfo = new AdInfo(documentParser.getAdId(), documentParser.getAdTitle(), documentParser.getAdSystem());
        adData.getAdInfos().add(adInfo);
        List impressions = adData.getImpressions();
        List documentImpressions = documentParser.getImpressions();
        impressions.addAll((Collection) documentImpressions);
        List errorUris = adData.getErrorUris();
        List documentErrorUrls = documentParser.getErrorUrls();
        errorUris.addAll((Collection) documentErrorUrls);
    }

    /**
     * Mutates and returns the same WrapperData, so callers holding the original see the merged
     * data and the depth going, for example, from 2 to 3.
     */
    public final WrapperData advanceWrapper(VastDocument document, WrapperData wrapperData) {
        this.populateAdData(document, wrapperData.getAdData());
        wrapperData.setDepth(wrapperData.getDepth() + 1);
        return wrapperData;
    }

    public final boolean isSupportedVersion(VastDocument document) throws XPathExpressionException {
        List versions = this.supportedVersions;
        String version = document.getVastVersion();
        // A missing version becomes an empty string, which matches neither 2.0 nor 3.0, so such
        // documents are rejected.
        if (version == null) {
            version = "";
        }

        return versions.contains(version);
    }

    /**
     * When the document has error text, that text itself is the single URI pinged with 303 and the
     * accumulated error URIs are left out; without it, every accumulated error URI is pinged with
     * 900.
     */
    public final void handleEmptyTag(VastDocument document, WrapperData wrapperData) {
        final List errorUris = wrapperData.getAdData().getErrorUris();
        final String errorText = document.getErrorText();
        if (errorText != null) {
            this.trackErrors(303, kotlin.collections.CollectionsKt.listOf(new String[]{errorText}));
        } else {
            this.trackErrors(900, errorUris);
        }
    }

    /**
     * Each node gets its own WrapperData, so depth changes inside one node's wrapper chain stay
     * out of its siblings; results from all nodes are concatenated, then sorted with
     * AdDataComparator.
     */
    public final List parseMultipleNodes(VastDocument document, WrapperData wrapperData) throws VastException, XPathExpressionException {

        final List docList = new ArrayList<>();
        for (Node node : (List<Node>) document.getAds()) {
            // Mask 2 takes the parent's depth and keeps the new AdData built from the parent's
            // AdData.
            WrapperData wrapper = WrapperData.copyDefaults(wrapperData, new AdData(wrapperData.getAdData()), 0, 2, null);
            Number sequence = document.getSequence(node);
            // A node without a sequence gets -1, and the second value is the node count: three
            // nodes with sequences 2, 1 and none give periods (2, 3), (1, 3) and (-1, 3).
            wrapper.getAdData().setAdPeriod(new AdPeriod(sequence != null ? sequence.intValue() : -1, document.getAds().size()));
            docList.addAll((Collection) this.parseVastDocument(new VastDocument(node), wrapper));
        }

        // For the example above the ads come out in sequence order -1, 1, 2, so nodes without a
        // sequence go first.
        return kotlin.collections.CollectionsKt.sortedWith(docList, new AdDataComparator());
    }

    /**
     * Merges this document's tracking data into the AdData held by wrapperData, then fills in
     * playback fields. It pings errors and throws VastException when the duration parses to -1 or
     * no media file is selected, so a returned AdData has a duration other than -1 and a non-null
     * media file.
     */
    public final AdData parseAdData(final VastDocument document, final WrapperData wrapperData) throws VastException {
        AdData resultAd = wrapperData.getAdData();
        this.populateAdData(document, resultAd);
        final VastDocumentParser documentParser = new VastDocumentParser(document.getDocument());

        final String duration = documentParser.getDuration();
        final long durationMs = VastUtils.parseDuration(duration);
        resultAd.setDuration(durationMs);

        // trackAndThrow always throws, so the lines below run only when the duration is not -1.
        if (resultAd.getDuration() == -1L) {
            final List errorUris = resultAd.getErrorUris();
            this.trackAndThrow(errorUris, 400);
        }

        final String skipOffset = documentParser.getSkipOffset();
        // The skip offset is resolved against the duration stored just above, so that order
        // matters; a -1 result is stored as 0.
        final long skipOffsetMs = VastUtils.parseSkipOffset(skipOffset, resultAd.getDuration());
        resultAd.setSkipOffset(skipOffsetMs == -1L ? 0L : skipOffsetMs);
        resultAd.setMediaFiles(documentParser.getMediaFiles());
        AdDataValidator.validate(resultAd);
        // The media file is checked only after validate has run on the filled-in AdData; a null
        // one pings 403 and throws.
        if (resultAd.getMediaFile() == null) {
            final List errorUris = resultAd.getErrorUris();
            this.trackAndThrow(errorUris, 403);
        }

        // Click and tracking data are set only once both checks have passed.
        resultAd.setClickThroughUrl(documentParser.getClickThroughUrl());
        resultAd.setClickTrackingUrls(documentParser.getClickTrackingUrls());
        resultAd.setTrackingEvents(documentParser.getTrackingEvents());
        resultAd.setAdSystemName(documentParser.getAdSystem().getName());

        return resultAd;
    }

    /**
     * The first ad node alone decides: if it has a sequence, all nodes go through
     * parseMultipleNodes, otherwise only that first node is parsed. At least one ad node is
     * expected, since get(0) on an empty list throws.
     */
    public final List parseNodes(VastDocument document, WrapperData wrapperData) throws VastException, XPathExpressionException {
        return document.getSequence((Node) document.getAds().get(0)) != null ? this.parseMultipleNodes(document, wrapperData) : this.parseVastDocument(new VastDocument((Node) document.getAds().get(0)), wrapperData);
    }

    /**
     * Wrapper failures, non-linear ads and empty tags ping error URIs and return an empty list,
     * while a VastException from parseAdData propagates to the caller.
     */
    public final List parseVastDocument(VastDocument document, WrapperData wrapperData) throws VastException, XPathExpressionException {
        List resultList = (List) (new ArrayList());
        VastLogger.debug(this.tag, "parseVastDocument, type: " + document.getAdStructure() + " ,wrapper data depth: " + wrapperData.getDepth());

        int errorCode;
        switch (document.getAdStructure()) {
        // Structure 0 is parsed directly as an ad when the parser reports it linear; otherwise
        // code 201 is pinged and nothing is returned.
        case 0:
            VastDocumentParser documentParser = new VastDocumentParser(document.getDocument());
            if (documentParser.isLinear()) {
                AdData parsed = this.parseAdData(document, wrapperData);
                resultList.add(parsed);
            } else {
                List errorUris = wrapperData.getAdData().getErrorUris();
                this.trackErrors(201, errorUris);
            }
            break;
        case 1:
            // Wrapper ads are followed until the maximum wrapper depth is reached
            if (wrapperData.getDepth() >= this.maxWrapperDepth) {
                // With a limit of 6 and a root depth of 0, wrappers at depths 0 to 5 are followed;
                // the seventh wrapper in a chain arrives at depth 6 and is rejected here, before
                // its own error URIs are merged.
                errorCode = 302;
                return this.trackError(errorCode, wrapperData, resultList);
            }

            String vastAdTagUri = document.getVastAdTagUri();
            if (vastAdTagUri != null) {
                String vastText = this.urlFetcher.fetch(vastAdTagUri);
                if (vastText != null) {
                    // advanceWrapper runs before the version check, so a 102 ping also reaches
                    // this wrapper's error URIs, while the 100 and 301 pings reach only the URIs
                    // gathered from earlier documents.
                    WrapperData wrapper = this.advanceWrapper(document, wrapperData);
                    VastDocument doc = new VastDocument(vastText);
                    if (this.isSupportedVersion(doc)) {
                        return this.parseVastDocument(doc, wrapper);
                    }

                    errorCode = 102;
                } else {
                    errorCode = 301;
                }
            } else {
                errorCode = 100;
            }

            return this.trackError(errorCode, wrapperData, resultList);
        // Structure 2 goes through parseNodes, which may yield one or several ads.
        case 2:
            return this.parseNodes(document, wrapperData);
        // Any other structure yields an empty list after the error ping.
        default:
            this.handleEmptyTag(document, wrapperData);
        }

        return resultList;
    }

    /**
     * A null fetch result throws code -1 and an unsupported root version throws 102, neither
     * pinging any URI; otherwise parsing starts at depth 0 with a newly constructed AdData.
     */
    public final List parseVastTree(final String adUrl) throws VastException, XPathExpressionException {
        String vastText = this.urlFetcher.fetch(adUrl);
        if (vastText == null) {
            throw new VastException(-1);
        } else if (!this.isSupportedVersion(new VastDocument(vastText))) {
            throw new VastException(102);
        } else {
            return this.parseVastDocument(new VastDocument(vastText), new WrapperData(new AdData(), 0));
        }
    }

    /**
     * Pings the URLs with the code, then always throws a VastException carrying that same code.
     */
    public final void trackAndThrow(List urls, int throwCode) throws VastException {
        this.trackErrors(throwCode, urls);
        throw new VastException(throwCode);
    }

    /**
     * Returns resultList unchanged so callers can ping and return an empty result in one
     * statement.
     */
    public final List trackError(int errorCode, WrapperData wrapperData, List resultList) {
        List errorUris = wrapperData.getAdData().getErrorUris();
        this.trackErrors(errorCode, errorUris);
        return resultList;
    }

    /**
     * Builds all tracking URIs first, each from an error URI with the code applied by
     * VastUtils.replaceErrorCode, then fetches them in order through urlFetcher and ignores the
     * responses. An empty list pings nothing.
     */
    public final void trackErrors(int errorCode, List errorUris) {
        VastLogger.debug(this.tag, "trackErrors, code: " + errorCode);
        Iterable uris = (Iterable) errorUris;
        // collectionSizeOrDefault sizes the list to the input's size, or 10 when the input is not
        // a Collection.
        Collection trackingUris = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(uris, 10)));

        String uri;
        for (Object item : uris) {
            uri = (String) item;
            String trackingUri = VastUtils.replaceErrorCode(uri, errorCode);
            trackingUris.add(trackingUri);
        }

        for (Object item : (List) trackingUris) {
            uri = (String) item;
            this.urlFetcher.fetch(uri);
        }
    }

    /**
     * Every instance gets the same limits: depth 6 and versions 2.0 and 3.0.
     */
    public VastParser(AdRequestInfo connector) {
        this.connector = connector;
        this.tag = VastParser.class.getSimpleName();
        this.maxWrapperDepth = 6;
        this.supportedVersions = kotlin.collections.CollectionsKt.listOf(new String[]{"2.0", "3.0"});
        this.urlFetcher = new AdUrlFetcher(this.connector);
    }

    /**
     * State passed down the recursion: the AdData being filled and the number of wrappers followed
     * so far. advanceWrapper mutates it in place, so one instance serves a whole wrapper chain,
     * while multi-node documents make a fresh one per node.
     */
    public static final class WrapperData {
        public AdData adData;
        public int depth;

        public WrapperData(AdData adData, int depth) {
            this.adData = adData;
            this.depth = depth;
        }

        public final AdData getAdData() {
            return this.adData;
        }

        public final int getDepth() {
            return this.depth;
        }

        public final void setDepth(int depth) {
            this.depth = depth;
        }

        /**
         * Equal when both adData values are equal, null matching null, and the depths match.
         */
        @Override
        public boolean equals(final Object other) {
            if (this != other) {
                if (other instanceof WrapperData) {
                    WrapperData otherData = (WrapperData) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.adData, otherData.adData) && this.depth == otherData.depth) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // For example, a null adData with depth 3 hashes to 0 * 31 + 3 = 3.
            AdData data = this.adData;
            return (data != null ? data.hashCode() : 0) * 31 + this.depth;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("WrapperData(adData=");
            builder.append(this.adData);
            builder.append(", depth=");
            builder.append(this.depth);
            builder.append(")");
            return builder.toString();
        }

        public final WrapperData copy(AdData adData, int depth) {
            return new WrapperData(adData, depth);
        }

        // Bits in mask select which values are taken from the given wrapper instead of the arguments
        public static WrapperData copyDefaults(WrapperData wrapper, AdData adData, int depth, int mask, Object object) {
            // Mask 3 therefore yields a copy equal to wrapper, and mask 0 uses both arguments as
            // given.
            if ((mask & 1) != 0) {
                adData = wrapper.adData;
            }

            if ((mask & 2) != 0) {
                depth = wrapper.depth;
            }

            return wrapper.copy(adData, depth);
        }
    }
}
