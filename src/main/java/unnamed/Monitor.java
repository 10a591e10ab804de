/*
 * Holds the two log channels given at construction. Subclasses report through warnings or errors;
 * neither can be replaced afterwards.
 */
package unnamed;

/** Where the database checks report: the owner hands in its warning and error channels. */
public abstract class Monitor {
    public final LogChannel warnings;
    public final LogChannel errors;

    protected Monitor(LogChannel warnings, LogChannel errors) {
        this.warnings = warnings;
        this.errors = errors;
    }
}
