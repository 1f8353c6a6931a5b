/*
 * Immutable value; sequence is a boxed Integer and so can be null, unlike the primitive total.
 */
package ads;

/** An ad's place in an ad pod: its sequence number and the pod's size. */
public final class AdPeriod {
    public final Integer sequence;
    public final int total;

    public AdPeriod(Integer sequence, int total) {
        this.sequence = sequence;
        this.total = total;
    }

    public Integer getSequence() {
        return sequence;
    }

    public int getTotal() {
        return total;
    }
}
