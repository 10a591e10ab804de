/*
 * Subclasses supply show(); each builder gets its own DialogParams, typed as Object.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/** Builds and shows an alert dialog from its params. */
public abstract class DialogBuilder {
    public final Object params = new DialogParams();

    public abstract AlertDialog show();
}
