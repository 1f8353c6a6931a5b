package com.bradatra.android.mamo.api.model;

/** A block of a start page or content list. */
public abstract class BlockInterface {

    /** A block holding a collection of viewables; collectionUI is its display settings as a JSON string. */
    public abstract static class CollectionBlockInterface extends BlockInterface {
        private String collectionUI;

        public String getCollectionUI() {
            return collectionUI;
        }
    }
}
