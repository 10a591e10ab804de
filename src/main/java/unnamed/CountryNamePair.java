/*
 * Holds a code and name pair; both fields are set once in the constructor.
 */
package unnamed;

/** A country code and the name looked for in a server's country name. */
public final class CountryNamePair {
    public final String code;
    public final String name;

    public CountryNamePair(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
