package unnamed;

/** A banner handed to a BannerTarget. */
public interface Banner {
}
