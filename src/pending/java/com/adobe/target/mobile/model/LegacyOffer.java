/*
 * Carries one visual change in the older offer shape, where the action decides which of the loose
 * fields matter, and converts lists of them into the current Offer type. Setters and getters are
 * plain field access, while convert hands each entry to Offer's package-private constructor. That
 * constructor reads action, selector, orientation, content, attribute, property and value, but
 * never the bitmap or drawable.
 */
package com.adobe.target.mobile.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.adobe.target.mobile.core.ViewConstants;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LegacyOffer {
    public long id;
    /**
     * Selects the translation in Offer: setContent uses content, setAttribute uses attribute and
     * value, and setStyle uses property and value.
     */
    private ViewConstants.Actions action;
    private String selector;
    private ViewConstants.Attributes attribute;
    private String value;
    private String property;
    private String content;
    private Bitmap bitmap;
    private Drawable drawable;
    private int screenOrientation;

    public LegacyOffer() {    }

    /**
     * Builds a new list in input order with one Offer per entry, so an empty input gives an empty
     * list; an entry with a null action cannot be converted because Offer switches on the action.
     */
    public static List<Offer> convert(final List<LegacyOffer> legacyOffers) {
        List<Offer> offers = new ArrayList<>();
        for (LegacyOffer legacyOffer: legacyOffers) {
            offers.add(new Offer(legacyOffer));
        }

        return offers;
    }

    public ViewConstants.Actions getAction() {
        return action;
    }

    public ViewConstants.Attributes getAttribute() {
        return attribute;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getProperty() {
        return property;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getSelector() {
        return selector;
    }

    public String getValue() {
        return value;
    }

    public void setAction(final ViewConstants.Actions action) {
        this.action = action;
    }

    public void setAttribute(final ViewConstants.Attributes attribute) {
        this.attribute = attribute;
    }

    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setDrawable(final Drawable drawable) {
        this.drawable = drawable;
    }

    public void setProperty(final String property) {
        this.property = property;
    }

    public void setScreenOrientation(final int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setSelector(final String selector) {
        this.selector = selector;
    }

    public void setValue(final String value) {
        this.value = value;
    }

}
