/*
 * Abstract binding for a loading placeholder with four LoadingGradientView loaders and two image
 * views. It has no view model and only keeps the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.LoadingGradientView;

public abstract class LoadingGradientBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final LoadingGradientView firstLoader;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LoadingGradientView secondLoader;

    @NonNull
    public final LoadingGradientView thirdLoader;

    @NonNull
    public final LoadingGradientView fourthLoader;

    /**
     * The argument order is first and second loader, both images, then third and fourth loader,
     * which differs from the field order above. Same-typed arguments can be swapped without a
     * compile error.
     */
    protected LoadingGradientBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingGradientView firstLoader, LoadingGradientView secondLoader, ImageView firstImage, ImageView secondImage, LoadingGradientView thirdLoader, LoadingGradientView fourthLoader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdLoader = thirdLoader;
        this.fourthLoader = fourthLoader;
    }

}
