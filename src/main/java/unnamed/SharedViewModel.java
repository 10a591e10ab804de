package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model the main screen shares its timer work under; it holds no state of its own. */
public final class SharedViewModel extends ViewModel {
}
