/*
 * Immutable value object for one offer row, holding title, time-left text, price, plan period and
 * SKU, with value equality and Parcelable support. writeToParcel and the nested creator must stay
 * in step: the strings are written and read in the same field order, and period travels as a
 * presence flag followed by its enum name. Reordering either side alone would shift every later
 * field on the read side.
 */
package app.offers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class OfferItem implements Parcelable {
    /**
     * The platform uses this creator to rebuild items from a Parcel, so it must mirror
     * writeToParcel exactly.
     */
    public static final Parcelable.Creator<OfferItem> CREATOR = new OfferItemCreator();
    public final String title;
    public final String timeLeft;
    public final String price;
    public final PlanPeriod period;
    public final String sku;

    public OfferItem(String title, String timeLeft, String price, PlanPeriod period, String sku) {
        this.title = title;
        this.timeLeft = timeLeft;
        this.price = price;
        this.period = period;
        this.sku = sku;
    }

    public final PlanPeriod getPeriod() {
        return period;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSku() {
        return sku;
    }

    public final String getTimeLeft() {
        return timeLeft;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfferItem)) {
            return false;
        }
        OfferItem other = (OfferItem) o;
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (!Objects.equals(timeLeft, other.timeLeft)) {
            return false;
        }
        if (!Objects.equals(price, other.price)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison suffices and also treats two null
        // periods as equal.
        if (period != other.period) {
            return false;
        }
        if (!Objects.equals(sku, other.sku)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, so items
        // that are equal always produce the same hash.
        int result = title.hashCode() * 31;
        String timeLeft = this.timeLeft;
        result = (result + (timeLeft == null ? 0 : timeLeft.hashCode())) * 31;
        String price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        PlanPeriod period = this.period;
        result = (result + (period == null ? 0 : period.hashCode())) * 31;
        String sku = this.sku;
        return result + (sku != null ? sku.hashCode() : 0);
    }

    @Override
    public String toString() {
        String title = this.title;
        String timeLeft = this.timeLeft;
        String price = this.price;
        PlanPeriod period = this.period;
        String sku = this.sku;
        return "OfferViewItem(title=" + title + ", timeLeft=" + timeLeft + ", price=" + price + ", period=" + period + ", sku=" + sku + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(timeLeft);
        out.writeString(price);
        PlanPeriod period = this.period;
        // Flag 0 marks a null period and 1 a present one followed by its name, so a null period
        // survives the round trip.
        if (period == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(period.name());
        }
        out.writeString(sku);
    }

    public static final class OfferItemCreator implements Parcelable.Creator<OfferItem> {
        @Override
        public final OfferItem createFromParcel(Parcel parcel) {
            OfferItem item;
            // Java evaluates the arguments left to right, which matches the write order: title,
            // timeLeft, price, the period flag and its name, then sku.
            item = new OfferItem(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : PlanPeriod.valueOf(parcel.readString()), parcel.readString());
            return item;
        }

        @Override
        public final OfferItem[] newArray(int size) {
            return new OfferItem[size];
        }
    }
}
