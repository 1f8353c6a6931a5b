/*
 * Holds whether an item is playable, together with a date and a seconds count, and compares
 * instances by value. equals, hashCode and toString each use all three fields.
 */
package app.extensions;

public final class FuturePlayability {

    public final boolean playable;
    public final long playableAtDate;
    public final long secondsUntilPlayable;

    public FuturePlayability(boolean playable, long playableAtDate, long secondsUntilPlayable) {
        this.playable = playable;
        this.playableAtDate = playableAtDate;
        this.secondsUntilPlayable = secondsUntilPlayable;
    }

    public final boolean getPlayable() {
        return this.playable;
    }

    public final long getPlayableAtDate() {
        return this.playableAtDate;
    }

    public final long getSecondsUntilPlayable() {
        return this.secondsUntilPlayable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here is an exact type test.
        if (!(other instanceof FuturePlayability)) {
            return false;
        }
        FuturePlayability futurePlayability = (FuturePlayability) other;
        if (this.playable != futurePlayability.playable) {
            return false;
        }
        if (this.playableAtDate != futurePlayability.playableAtDate) {
            return false;
        }
        return this.secondsUntilPlayable == futurePlayability.secondsUntilPlayable;
    }

    @Override
    public int hashCode() {
        // Example: playable true, date 0 and seconds 5 give (1231 * 31 + 0) * 31 + 5 = 1182996,
        // since true hashes to 1231 and small longs hash to themselves.
        return (((Boolean.hashCode(this.playable) * 31) +
                Long.hashCode(this.playableAtDate)) * 31) + Long.hashCode(this.secondsUntilPlayable);
    }

    @Override
    public String toString() {
        return "FuturePlayability(playable=" + this.playable + ", playableAtDate=" +
                this.playableAtDate + ", secondsUntilPlayable=" + this.secondsUntilPlayable + ')';
    }
}
