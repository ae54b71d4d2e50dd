/*
 * Abstract binding for a scrollable content layout with three buttons, an icon, a frame, a scroll
 * view, an image and title and subtitle texts. A subclass constructor supplies all nine views,
 * which are exposed as public final fields; there is no view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ScrollContentBinding extends androidx.databinding.ViewDataBinding {

        protected ScrollContentBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.Button primaryButton, android.widget.Button secondaryButton, android.widget.Button tertiaryButton, android.widget.ImageView iconImage, android.widget.FrameLayout frameLayout, android.widget.ScrollView scrollView, android.widget.ImageView imageView, android.widget.TextView titleText, android.widget.TextView subtitleText) {
            super(bindingComponent, root, localFieldCount);
        // Each parameter goes to the field of the same name in parameter order, so the subclass
        // must pass the views in exactly this sequence, with buttons from primary to tertiary,
        // then icon, frame, scroll view, image, title and subtitle.
        this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.tertiaryButton = tertiaryButton;
            this.iconImage = iconImage;
            this.frameLayout = frameLayout;
            this.scrollView = scrollView;
            this.imageView = imageView;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
        }
        @NonNull
        public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final android.widget.Button tertiaryButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

}
