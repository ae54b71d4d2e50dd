package app.databinding;

import android.view.View;

/**
 * Abstract binding for a loading placeholder row, with no views, variables or methods beyond the
 * constructor.
 */
public abstract class RewardsProductRowLoadingBinding extends androidx.databinding.ViewDataBinding {

    protected RewardsProductRowLoadingBinding(Object bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
        }
}
