package unnamed;

/** Where an ad request comes from. */
public interface RequestSource {
}
