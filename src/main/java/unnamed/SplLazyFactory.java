/*
 * A Provider chosen by kind. Kind 0 inflates a new SplBinding from the activity's inflater on
 * every get; any other kind returns null.
 */
package unnamed;

import arrow.spaces.act.SPLActivity;

/** The splash's lazy values: kind 0 its binding; kind 1 its second lazy, which nothing reads. */
public final class SplLazyFactory implements Provider {
    private final SPLActivity activity;
    private final int kind;

    public SplLazyFactory(SPLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return SplBinding.inflate(activity.getLayoutInflater());
        }
        return null;
    }
}
