/*
 * The ad kinds AdsManager handles; BANNER is the only one it loads as a view.
 */
package unnamed;

/** The kinds of ad the app shows. */
public enum AdType {
    BANNER,
    BC,
    REWARDED
}
