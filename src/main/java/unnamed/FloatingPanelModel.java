package unnamed;

import androidx.lifecycle.ViewModel;

/** The floating panel's view model; the panel names its class and keeps no state in it. */
public final class FloatingPanelModel extends ViewModel {
}
