package unnamed;

/** Takes a banner (w20) once the job that made it is done. */
public interface ab2 {
    void b(w20 banner);
}
