package unnamed;

import androidx.lifecycle.ViewModel;

/** The connection report screen's view model; it holds no state of its own. */
public final class ConnectionViewModel extends ViewModel {
}
