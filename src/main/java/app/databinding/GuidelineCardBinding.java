/*
 * Abstract binding that exposes a card layout's views: a container card, two guidelines, two
 * images, a title and three text labels. It declares no view model and only stores what a subclass
 * passes to the protected constructor, so this class itself applies no data to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Parameters follow this order, not the field order: container, start guideline, icon, end
     * guideline, title, image, then the three labels. Swapping two arguments of the same type
     * still compiles but wires the wrong view.
     */
    protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardContainer, Guideline startGuideline, ImageView iconImage, Guideline endGuideline, TextView titleText, ImageView imageView, TextView textLabel1, TextView textLabel2, TextView textLabel3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.startGuideline = startGuideline;
        this.iconImage = iconImage;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.imageView = imageView;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
    }

}
