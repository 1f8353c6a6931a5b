/*
 * Models every catalogue item as one abstract base holding shared identity, text and artwork, with
 * concrete subclasses for channels, shows and four kinds of video. Whenever a field or list is
 * typed ViewableInterface, Gson uses the class-level adapter: Deserializer picks the subclass from
 * typeName, and the context fills that subclass's fields. Channel, Show and VideoViewable
 * implement Node, so code can ask any of them for an entitlement without knowing which one it has.
 * Edge and Collection nest viewables inside lists, so related and collected items go through the
 * same dispatch.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;

/**
 * Anything the catalogue can show on its own page: a channel, a show, or a video (movie, episode,
 * program, trailer). The JSON names its kind in "typeName"; Gson picks the subtype from it.
 */
@JsonAdapter(ViewableInterface.Deserializer.class)
public abstract class ViewableInterface {
    /**
     * The class keeps two separate identifiers and never derives one from the other.
     */
    private String id;
    private String bradatraId;
    /**
     * typeName is also an ordinary field, so after dispatch it still holds the name that chose the
     * subclass, e.g. "Episode" on a VideoViewable.Episode.
     */
    private String typeName;
    private String title;
    private String description;
    private String image;
    private String poster;
    private String posterFeatured;
    private String headerImage;
    /**
     * Tags arrive as ready-made labelled lists, each a ViewableTagToRender.
     */
    private List<ViewableTagToRender> tagsToRender;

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

    /**
     * Among the shared fields, only title and headerImage have setters, so code can adjust these
     * two after parsing while every other field stays as read.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterFeatured() {
        return posterFeatured;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public List<ViewableTagToRender> getTagsToRender() {
        return tagsToRender;
    }

    /** A viewable that can carry the user's entitlement to it. */
    public interface Node {
        /**
         * Gives one way to ask a Channel, Show or any VideoViewable for its entitlement without
         * casting; the result is null when the JSON carried none.
         */
        EntitlementInterfaceType getEntitlement();
    }

    /** One item of a list of viewables. */
    public static class Edge {
        /**
         * The field is declared as the abstract base, so each node goes through Deserializer and
         * comes back as its concrete subclass.
         */
        private ViewableInterface node;

        public ViewableInterface getNode() {
            return node;
        }
    }

    /** A named collection a viewable belongs to, with its viewables. */
    public static class Collection {
        private String title;
        private String typeName;
        /**
         * A full connection, so a collection carries its own page info next to its edges.
         */
        private ViewableConnection viewables;

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public ViewableConnection getViewables() {
            return viewables;
        }
    }

    /** A video that plays on its own: movie, episode, program or trailer. */
    public abstract static class VideoViewable extends ViewableInterface implements Node {
        /**
         * These fields are shared by all four video kinds. Show and Channel do not inherit them:
         * they declare their own copies of genres, offers, inMyList, entitlement, collections and
         * webview.
         */
        private Playable defaultPlayable;
        private List<String> genres;
        private List<OfferInterfaceType> offers;
        /**
         * The boxed Boolean has three states: true, false, and null when the JSON left the flag
         * out. Unboxing it without a check throws on null.
         */
        private Boolean inMyList;
        private EntitlementInterfaceType entitlement;
        private List<Collection> collections;
        private String durationHuman;
        private String webview;
        /**
         * Related items are typed as the base, so the list can mix shows, channels and videos,
         * each dispatched by its own typeName.
         */
        private List<ViewableInterface> related;
        /**
         * The production year is kept as text; nothing here parses it into a number.
         */
        private String productionYear;
        private ProvidedBy providedBy;

        public Playable getDefaultPlayable() {
            return defaultPlayable;
        }

        public void setDefaultPlayable(Playable defaultPlayable) {
            this.defaultPlayable = defaultPlayable;
        }

        public List<String> getGenres() {
            return genres;
        }

        public List<OfferInterfaceType> getOffers() {
            return offers;
        }

        public Boolean getInMyList() {
            return inMyList;
        }

        @Override
        public EntitlementInterfaceType getEntitlement() {
            return entitlement;
        }

        public List<Collection> getCollections() {
            return collections;
        }

        public String getDurationHuman() {
            return durationHuman;
        }

        /** JSON text: a list of web views to show on the page. */
        public String getWebview() {
            return webview;
        }

        public List<ViewableInterface> getRelated() {
            return related;
        }

        public String getProductionYear() {
            return productionYear;
        }

        public ProvidedBy getProvidedBy() {
            return providedBy;
        }

        /**
         * Movie adds a trailer string and a list of linked viewables, each item again dispatched
         * by typeName.
         */
        public static class Movie extends VideoViewable {
            private String trailer;
            private List<ViewableInterface> linkedViewables;

            public String getTrailer() {
                return trailer;
            }

            public List<ViewableInterface> getLinkedViewables() {
                return linkedViewables;
            }
        }

        /**
         * Program and Trailer add no fields; they give the typeName switch distinct classes to
         * return, so code can tell them apart with instanceof.
         */
        public static class Program extends VideoViewable {
        }

        public static class Trailer extends VideoViewable {
        }

        public static class Episode extends VideoViewable {
            private Show show;
            /**
             * Episode and season numbers are boxed, so a missing value reads as null rather than
             * 0.
             */
            private Integer episodeNumber;
            private Integer seasonNumber;
            private Integer duration;
            private String shortDescription;

            public Show getShow() {
                return show;
            }

            public Integer getEpisodeNumber() {
                return episodeNumber;
            }

            public Integer getSeasonNumber() {
                return seasonNumber;
            }

            public Integer getDuration() {
                return duration;
            }

            public String getShortDescription() {
                return shortDescription;
            }
        }
    }

    /** A series: its seasons and the episode the page opens on. */
    public static class Show extends ViewableInterface implements Node {
        /**
         * Seasons stay in JSON order; the class neither sorts them nor indexes them by number.
         */
        private List<Season> seasons;
        /**
         * Holds the whole Episode object rather than an id.
         */
        private VideoViewable.Episode selectedEpisode;
        private List<String> genres;
        private String productionYear;
        private EntitlementInterfaceType entitlement;
        private List<Collection> collections;
        private String webview;
        private Boolean inMyList;
        private List<OfferInterfaceType> offers;

        public List<Season> getSeasons() {
            return seasons;
        }

        public VideoViewable.Episode getSelectedEpisode() {
            return selectedEpisode;
        }

        public List<String> getGenres() {
            return genres;
        }

        public String getProductionYear() {
            return productionYear;
        }

        @Override
        public EntitlementInterfaceType getEntitlement() {
            return entitlement;
        }

        public List<Collection> getCollections() {
            return collections;
        }

        public String getWebview() {
            return webview;
        }

        public Boolean getInMyList() {
            return inMyList;
        }

        public List<OfferInterfaceType> getOffers() {
            return offers;
        }
    }

    /** A live channel: its stream and its broadcasts (the schedule). */
    public static class Channel extends ViewableInterface implements Node {
        /**
         * The channel's own stream; Channel does not extend VideoViewable, so it has no
         * defaultPlayable.
         */
        private Playable playable;
        /**
         * The JSON supplies three schedule views: broadcasts, broadcastsFromLive and a single
         * broadcastById. Nothing here keeps them consistent, and setBroadcasts replaces only the
         * first.
         */
        private List<Broadcast> broadcasts;
        private List<Broadcast> broadcastsFromLive;
        private Broadcast broadcastById;
        /**
         * Two logo variants, dark and light; choosing between them is left to the caller.
         */
        private String logoDark;
        private String logoLight;
        private Boolean inMyList;
        private EntitlementInterfaceType entitlement;
        private List<String> genres;
        private List<Collection> collections;
        private List<OfferInterfaceType> offers;
        private ProvidedBy providedBy;
        private String webview;

        public Playable getPlayable() {
            return playable;
        }

        public List<Broadcast> getBroadcasts() {
            return broadcasts;
        }

        public void setBroadcasts(List<Broadcast> broadcasts) {
            this.broadcasts = broadcasts;
        }

        public List<Broadcast> getBroadcastsFromLive() {
            return broadcastsFromLive;
        }

        public Broadcast getBroadcastById() {
            return broadcastById;
        }

        public String getLogoDark() {
            return logoDark;
        }

        public String getLogoLight() {
            return logoLight;
        }

        public Boolean getInMyList() {
            return inMyList;
        }

        /**
         * Lets code change the flag locally without parsing the channel again.
         */
        public void setInMyList(Boolean inMyList) {
            this.inMyList = inMyList;
        }

        @Override
        public EntitlementInterfaceType getEntitlement() {
            return entitlement;
        }

        public List<String> getGenres() {
            return genres;
        }

        public List<Collection> getCollections() {
            return collections;
        }

        public List<OfferInterfaceType> getOffers() {
            return offers;
        }

        public ProvidedBy getProvidedBy() {
            return providedBy;
        }

        public String getWebview() {
            return webview;
        }
    }

    /** Reads a viewable as the subtype its "typeName" names. */
    static final class Deserializer extends TypeNameDeserializer<ViewableInterface> {
        Deserializer() {
            // Sets the word used in the parse error for this hierarchy.
            super("viewable");
        }

        @Override
        Class<? extends ViewableInterface> subtype(String typeName) {
            // The match is exact and case-sensitive, unlike ThumbnailType's lookup. "movie", or a
            // missing typeName read as "", reaches default and returns null, which makes
            // TypeNameDeserializer throw.
            switch (typeName) {
                case "Channel":
                    return Channel.class;
                case "Show":
                    return Show.class;
                case "Movie":
                    return VideoViewable.Movie.class;
                case "Episode":
                    return VideoViewable.Episode.class;
                case "Program":
                    return VideoViewable.Program.class;
                case "Trailer":
                    return VideoViewable.Trailer.class;
                default:
                    return null;
            }
        }
    }
}
