/*
 * A callback with one method, which receives the finished banner.
 */
package unnamed;

/** Takes a banner once the job that made it is done. */
public interface BannerTarget {
    void onBanner(Banner banner);
}
