package app.databinding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Written for CardHeaderBinding: the header line of a cash-rewards card, the item's name.
 */
public class CardHeaderView extends AppCompatTextView {
    public CardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
