/*
 * Data binding adapters: imageIconTint tints an ImageButton from a color resource id, and
 * cardInfoViewModel hands a PartnerInfoViewModel to a PartnerInfoCardView.
 */
package app.binding;

import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import app.screens.PartnerInfoViewModel;

import com.fendatia.modules.partners.ui.view.PartnerInfoCardView;

public class PartnerBindingAdapters {

    @BindingAdapter("imageIconTint")
    public static void setImageViewResource(ImageButton imageButton, int resourceId){
        // resourceId must name a color resource; it is resolved through the button's context and
        // applied as a color filter.
        imageButton.setColorFilter(ContextCompat.getColor(imageButton.getContext(), resourceId));
    }

    @BindingAdapter("cardInfoViewModel")
    public static void setCardInfoViewModel(PartnerInfoCardView partnerInfoCardView, PartnerInfoViewModel partnerInfoViewModel){
        partnerInfoCardView.bindViewModel(partnerInfoViewModel);
    }
}
