/*
 * Pairs a playable flag with an optional FuturePlayability and compares instances by value. A null
 * future is allowed and handled in equals, hashCode and toString.
 */
package app.extensions;

public final class Playability {

    public final boolean playable;
    public final FuturePlayability playableInFuture;

    public Playability(boolean playable, FuturePlayability playableInFuture) {
        this.playable = playable;
        this.playableInFuture = playableInFuture;
    }

    public final boolean getPlayable() {
        return this.playable;
    }

    public final FuturePlayability getPlayableInFuture() {
        return this.playableInFuture;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Playability)) {
            return false;
        }
        Playability playability = (Playability) other;
        if (this.playable != playability.playable) {
            return false;
        }
        // areEqual is null-safe: two nulls are equal, and a null against a non-null is not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.playableInFuture, playability.playableInFuture)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Boolean.hashCode(this.playable) * 31;

        FuturePlayability futurePlayability = this.playableInFuture;
        // A null future adds 0; for example, playable false with no future gives 1237 * 31 =
        // 38347.
        return hashCode + (futurePlayability != null ? futurePlayability.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Playability(playable=" + this.playable + ", playableInFuture=" +
                this.playableInFuture + ')';
    }
}
