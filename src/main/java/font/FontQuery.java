/*
 * An immutable value holding a font name and optional axes, turned into a query string on demand.
 */
package font;

/**
 * A request for one face of a downloadable font, written in the fonts provider's query syntax
 * ("name=Roboto&weight=700&italic=1.0"). Width, weight and italic are left out when null.
 */
public final class FontQuery {
    public final String name;
    public final Float width;
    public final Integer weight;
    public final Float italic;

    public FontQuery(final String name, final Float width, final Integer weight, final Float italic) {
        this.name = name;
        this.width = width;
        this.weight = weight;
        this.italic = italic;
    }

    public String toQueryString() {
        // The name is appended without escaping, so any & or = in it passes through as is.
        final StringBuilder sb = new StringBuilder("name=").append(name);
        // Parameters always go out in the order weight, width, italic, whatever the constructor
        // order; e.g. width 100f and weight 400 give "name=Roboto&weight=400&width=100.0", since a
        // Float prints with a decimal point.
        if (weight != null) {
            sb.append("&weight=").append(weight);
        }
        if (width != null) {
            sb.append("&width=").append(width);
        }
        if (italic != null) {
            sb.append("&italic=").append(italic);
        }
        return sb.toString();
    }
}
