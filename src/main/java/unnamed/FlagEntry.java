/*
 * Links a country code to a drawable resource id; both are fixed once built.
 */
package unnamed;

/** A country code and its flag drawable. */
public final class FlagEntry {
    public final String isoCode;
    public final int drawableRes;

    public FlagEntry(String isoCode, int drawableRes) {
        this.isoCode = isoCode;
        this.drawableRes = drawableRes;
    }
}
