/*
 * Models the blocks of a start page or content list as a small class hierarchy that Gson reads.
 * The @JsonAdapter deserializer looks at "typeName" and returns the subclass to build. Link
 * collections and promo blocks have their own classes, and the two featured kinds share
 * FeaturedCollection. Every other name falls back to a plain collection of viewables, so a new
 * kind still loads as a collection. Collection blocks add paging helpers over their viewables.
 */
package com.bradatra.android.mamo.api.model;

import com.bradatra.android.mamo.api.model.collectionUI.BlockUI;
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI;
import com.google.gson.annotations.JsonAdapter;

/**
 * A block of a start page or content list. The JSON names its kind in "typeName"; Gson picks the
 * subtype from it: a link collection, a promo block, or else a collection of viewables.
 */
@JsonAdapter(BlockInterface.Deserializer.class)
public abstract class BlockInterface {
    private String id;
    private String bradatraId;
    private String typeName;
    private String title;

    public String getId() {
        return id;
    }

    public String getBradatraId() {
        return bradatraId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    /** A block holding a collection of viewables; collectionUI is its display settings as a JSON string. */
    public static class CollectionBlockInterface extends BlockInterface {
        private String collectionUI;
        private String image;
        private ViewableConnection viewables;
        /** collectionUI parsed, set by whoever shows the block; not part of the JSON. */
        public transient CollectionUI featuredItemUIConfig;

        public String getCollectionUI() {
            return collectionUI;
        }

        /** The collection's header image, if it has one. */
        public String getImage() {
            return image;
        }

        public ViewableConnection getViewables() {
            return viewables;
        }

        /** The number of viewables this page of the collection holds. */
        public int size() {
            // A missing connection or missing edges count as 0, so callers need no null checks.
            // For example, 12 edges give 12: the size of this page, not the collection's total.
            if (viewables == null || viewables.getEdges() == null) {
                return 0;
            }
            return viewables.getEdges().size();
        }

        /** Whether the collection has more viewables than this page holds. */
        public boolean hasNextPage() {
            // Boolean.TRUE.equals treats a null hasNextPage as false, the same as a missing
            // connection or pageInfo.
            return viewables != null && viewables.getPageInfo() != null
                    && Boolean.TRUE.equals(viewables.getPageInfo().getHasNextPage());
        }

        /** A featured collection (hero items, or a carousel of them). */
        public static class FeaturedCollection extends CollectionBlockInterface {
        }
    }

    /** A block of links to collections or views (genres, for instance). */
    public static class LinkCollection extends BlockInterface {
        private LinkConnection links;

        public LinkConnection getLinks() {
            return links;
        }
    }

    /** A designed promotional block: a background image and a call to action. */
    public static class PromoBlock extends BlockInterface {
        private String image;
        private String ctaTarget;
        private String ctaValueType;
        private BlockUI designedBlockUI;

        public String getImage() {
            return image;
        }

        /**
         * Converts the raw string on every call; the mapping itself lives in
         * PromoBlockCTATarget.from.
         */
        public PromoBlockCTATarget getCtaTargetEnum() {
            return PromoBlockCTATarget.from(ctaTarget);
        }

        public PromoBlockCTAType getCtaValueTypeEnum() {
            return PromoBlockCTAType.from(ctaValueType);
        }

        public BlockUI getDesignedBlockUI() {
            return designedBlockUI;
        }
    }

    /** Reads a block as the subtype its "typeName" names. */
    static final class Deserializer extends TypeNameDeserializer<BlockInterface> {
        Deserializer() {
            super("block");
        }

        @Override
        Class<? extends BlockInterface> subtype(String typeName) {
            // Matching is exact and case-sensitive, so "linkCollection" falls through to the
            // default and is read as a plain collection.
            switch (typeName) {
                case "LinkCollection":
                    return LinkCollection.class;
                case "PromoBlock":
                    return PromoBlock.class;
                case "FeaturedCollection":
                // Both featured names map to one class, so a carousel and a single featured
                // collection differ only in their typeName.
                case "FeaturedCarouselCollection":
                    return CollectionBlockInterface.FeaturedCollection.class;
                // Every other name lands here, so this mapping never rejects a block kind.
                default:
                    return CollectionBlockInterface.class;
            }
        }
    }
}
