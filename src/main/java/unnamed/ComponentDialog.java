/*
 * Lets a Dialog act as lifecycle owner, saved-state owner and back-press host for Jetpack code
 * shown inside it. Lifecycle events are driven from the Dialog callbacks. Saved state is restored
 * in onCreate and written in onSaveInstanceState. Back presses go to a lazily built
 * OnBackPressedDispatcher. Before any content view is set, the decor view is tagged with this
 * dialog so that view-tree lookups from the content find it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.vprivnet.qp.R;

public class ComponentDialog extends Dialog implements LifecycleOwner, SavedStateRegistryOwner {
    /**
     * Created on demand by getLifecycle, onCreate or onStart, and dropped after onStop sends
     * ON_DESTROY, so a dialog shown again starts with a fresh registry rather than a destroyed
     * one.
     */
    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateRegistryController savedStateController = SavedStateRegistryController.create(this);
    public final LazyValue onBackPressedDispatcher = new LazyValue(new BackDispatcherProvider(this, 0));
    public final LazyValue backInvokedHelper = new LazyValue(new BackDispatcherProvider(this, 1));

    public ComponentDialog(Context context, int i) {
        super(context, i);
    }

    // Falls back to the plain Dialog back handling for the given dialog.
    public static final void superOnBackPressed(ComponentDialog dialog) {
        dialog.callSuperOnBackPressed();
    }

    /**
     * Each tag stores this dialog under a view-tree owner key on the decor view; every
     * content-view setter calls this first, so the tags already exist when the content is
     * attached.
     */
    public final void setViewTreeOwners() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        Window window2 = getWindow();
        View decorView2 = window2.getDecorView();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        Window window3 = getWindow();
        View decorView3 = window3.getDecorView();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
        Window window4 = getWindow();
        View decorView4 = window4.getDecorView();
        decorView4.setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    public final OnBackPressedDispatcher getBackInvokedHelper() {
        return (OnBackPressedDispatcher) this.backInvokedHelper.getValue();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        setViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateController.getSavedStateRegistry();
    }

    @Override
    public final void onBackPressed() {
        ((OnBackPressedDispatcher) this.onBackPressedDispatcher.getValue()).onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The platform OnBackInvokedDispatcher exists only from API 33, so older devices rely on
        // onBackPressed alone.
        if (Build.VERSION.SDK_INT >= 33) {
            getBackInvokedHelper().setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
        }
        // Saved state is restored before ON_CREATE is sent, so observers that react to creation
        // can already read the registry.
        this.savedStateController.performRestore(bundle);
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        // The Dialog's own bundle serves as the container, so saved-state entries travel with the
        // window state it already holds.
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        this.savedStateController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }
        // Handling ON_RESUME moves the registry through the started state as well, so observers
        // see start and resume in order.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }
        // ON_DESTROY is sent from onStop rather than on dismissal; clearing the field afterwards
        // makes the next getLifecycle or onStart call build a new registry.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry != null) {
            return registry;
        }
        LifecycleRegistry newRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry = newRegistry;
        return newRegistry;
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        setViewTreeOwners();
        super.setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        setViewTreeOwners();
        super.setContentView(i);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        setViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    /**
     * A static method cannot call super, so superOnBackPressed goes through this instance helper
     * to reach Dialog's default back handling.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
