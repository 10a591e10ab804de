package unnamed;

/** How the app shows its full-screen ads; the stand-in has no settings. */
public final class AdSettings {
}
