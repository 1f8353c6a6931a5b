/*
 * Describes what the player should open: a ViewableType, a required viewable id, and an optional
 * playable id, collection id and list of linked viewables. equals, hashCode and toString cover all
 * five fields. playableId is the only field that can change after construction. The object travels
 * through a Parcel, with the type written as its enum name and the fields read back in the same
 * order they were written.
 */
package player2;

import android.os.Parcel;
import android.os.Parcelable;

import playback.ViewableType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerProperties implements Parcelable {

    public static final Creator<PlayerProperties> CREATOR = new PlayerPropertiesCreator();
    public final ViewableType type;
    public final String viewableId;
    /**
     * Mutable, and part of equals and hashCode. Changing it while the object is a key in a
     * hash-based collection makes that entry unreachable.
     */
    public String playableId;
    public final String collectionId;
    public final List linkedViewables;

    public PlayerProperties(
            ViewableType type, String viewableId, String playableId, String collectionId,
            List linkedViewables
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(viewableId, "viewableId");
        this.type = type;
        this.viewableId = viewableId;
        this.playableId = playableId;
        this.collectionId = collectionId;
        this.linkedViewables = linkedViewables;
    }

    // Default-argument constructor: set mask bits replace the matching optional values with null.
    public PlayerProperties(
            ViewableType type, String viewableId, String playableId, String collectionId,
            List linkedViewables,
            int mask, DefaultConstructorMarker marker
    ) {
        // Mask bits 4, 8 and 16 null out the third, fourth and fifth arguments. Bits 1 and 2 are
        // never read, so type and viewableId always pass through. For example, mask 12 nulls
        // playableId and collectionId but keeps linkedViewables.
        this(type, viewableId, (mask & 4) != 0 ? null : playableId,
                (mask & 8) != 0 ? null : collectionId,
                (mask & 16) != 0 ? null : linkedViewables);
    }

    public final ViewableType getType() {
        return this.type;
    }

    public final String getViewableId() {
        return this.viewableId;
    }

    public final String getPlayableId() {
        return this.playableId;
    }

    public final void setPlayableId(String playableId) {
        this.playableId = playableId;
    }

    public final String getCollectionId() {
        return this.collectionId;
    }

    public final List getLinkedViewables() {
        return this.linkedViewables;
    }

    public String toString() {
        return "PlayerProperties(type=" + this.type + ", viewableId=" + this.viewableId
                + ", playableId=" + this.playableId + ", collectionId=" + this.collectionId
                + ", linkedViewables=" + this.linkedViewables + ")";
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain. Each null optional field adds 0 before the next
        // multiplication.
        int result = this.type.hashCode();
        result = (result * 31 + this.viewableId.hashCode()) * 31;
        String value = this.playableId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.collectionId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        List list = this.linkedViewables;
        result = result + (list != null ? list.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        // The same reference skips every field check and returns true.
        if (this != other) {
            if (!(other instanceof player2.PlayerProperties)) {
                return false;
            }

            player2.PlayerProperties that = (player2.PlayerProperties) other;
            // Compared by reference, which is correct for enum constants.
            if (this.type != that.type) {
                return false;
            }

            if (!Intrinsics.areEqual(this.viewableId, that.viewableId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.playableId, that.playableId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.collectionId, that.collectionId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.linkedViewables, that.linkedViewables)) {
                return false;
            }
        }

        return true;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the constant's name so createFromParcel can restore it with valueOf. The write
        // order here must match the read order there.
        out.writeString(this.type.name());
        out.writeString(this.viewableId);
        out.writeString(this.playableId);
        out.writeString(this.collectionId);
        // A null list is written with a null marker, and createStringArrayList reads it back as
        // null.
        out.writeStringList(this.linkedViewables);
    }

    public static final class PlayerPropertiesCreator implements Creator {

        public final PlayerProperties createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads type, viewableId, playableId, collectionId and list in write order. A name
            // unknown to ViewableType makes valueOf throw IllegalArgumentException.
            return new player2.PlayerProperties(ViewableType.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        public final PlayerProperties[] newArray(int size) {
            return new player2.PlayerProperties[size];
        }
    }
}
