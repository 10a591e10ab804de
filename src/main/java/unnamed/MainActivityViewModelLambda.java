package unnamed;

import arrow.spaces.act.MainActivity;

import kotlin.jvm.functions.Function0;

/** The main screen's view-model producers: kinds 0 and 3 the factory, 1 and 4 the store, 2 and 5 the creation extras. */
public final class MainActivityViewModelLambda implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityViewModelLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
