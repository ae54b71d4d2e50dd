/*
 * Abstract binding for an offer card with a SaveToCardView, an OfferMechanismTypeView, two linear
 * layouts and a bindable OfferCardViewModel. It only stores what a subclass passes in and declares
 * no setter, getter or inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferCardViewModel;
import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;

public abstract class SaveToCardBinding extends ViewDataBinding {

    @NonNull
    public final OfferMechanismTypeView offerMechanismView;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final SaveToCardView saveToCardView;

    @Bindable
    protected OfferCardViewModel viewModel;

    /**
     * The two LinearLayout arguments come last and share a type, so they must be passed as layout1
     * then layout2.
     */
    protected SaveToCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SaveToCardView saveToCardView, OfferMechanismTypeView offerMechanismView, LinearLayout layout1, LinearLayout layout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveToCardView = saveToCardView;
        this.offerMechanismView = offerMechanismView;
        this.layout1 = layout1;
        this.layout2 = layout2;
    }

}
