/*
 * Models one view change: an action that Gson serializes as type, a selector whose part before '@'
 * names the view, content whose shape depends on the action, and a screen orientation. Instances
 * come from Gson, the copy constructor or the LegacyOffer translation, and deepEquals compares
 * them while ignoring id.
 */
package com.adobe.target.mobile.model;

import androidx.annotation.Keep;

import com.adobe.target.mobile.core.MapCopier;
import com.adobe.target.mobile.core.ViewConstants;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@Keep
public class Offer {
    public long id;
    @SerializedName("type")
    private ViewConstants.Actions action;
    private String selector;
    /**
     * Holds a String for HTML or image-source changes and a property-to-value map for setStyle, so
     * readers must check action before casting.
     */
    private Object content;
    private int screenOrientation;

    public Offer() {
    }

    /**
     * Create a copy of the obj; the content map of a setStyle offer is copied as well
     *
     * @param obj source to copy
     */
    public Offer(final Offer obj) {
        this.id = obj.id;
        this.action = obj.action;
        this.selector = obj.selector;
        this.screenOrientation = obj.screenOrientation;

        // Only setStyle content is rewrapped in a new HashMap, giving the copy its own map object;
        // any other content reference is shared with the source.
        if (obj.action == ViewConstants.Actions.setStyle) {
            this.content = new HashMap<String, Object>(MapCopier.copy(obj.content));
        } else {
            this.content = obj.content;
        }
    }

    /**
     * Create Offer object from LegacyOffer object for backwards compatibility
     *
     * @param legacyOffer source to copy
     */
    Offer(final LegacyOffer legacyOffer) {
        this.id = legacyOffer.id;
        this.selector = legacyOffer.getSelector();
        this.screenOrientation = legacyOffer.getScreenOrientation();
        // Switching on a null action throws NullPointerException, so the legacy action must be
        // set; the undo actions return with content left null.
        switch(legacyOffer.getAction()) {
            case undoSetAttribute:
                this.action = ViewConstants.Actions.undoSetImageSource;
                return;
            case undoSetContent:
                this.action = ViewConstants.Actions.undoSetHtml;
                return;
            case setContent:
                this.action = ViewConstants.Actions.setHtml;
                this.content = legacyOffer.getContent();
                break;
            case setAttribute:
                this.action = ViewConstants.Actions.setImageSource;
                // Any non-src attribute still yields setImageSource but leaves content null; e.g.
                // attribute src with value a.png gives content a.png.
                if (legacyOffer.getAttribute() != ViewConstants.Attributes.src) {
                    return;
                }
                this.content = legacyOffer.getValue();
                break;
            case setStyle:
                this.action = legacyOffer.getAction();
                final HashMap<String, String> styles = new HashMap<>();
                // A legacy offer carries a single style, so the map has one entry; e.g. property
                // color with value red gives {color=red}.
                styles.put(legacyOffer.getProperty(), legacyOffer.getValue());
                this.content = styles;
                return;
            default:
                this.action = legacyOffer.getAction();
                this.content = legacyOffer.getContent();
        }
    }

    public boolean deepEquals(final Offer offer) {
        // Each field matches when both sides are null or equals holds, so map content compares by
        // entries; id is not compared, and offer must be non-null.
        return (getAction() == null && offer.getAction() == null || getAction() != null && getAction().equals(offer.getAction())) &&
                (getSelector() == null && offer.getSelector() == null || getSelector() != null && getSelector().equals(offer.getSelector())) &&
                (getContent() == null && offer.getContent() == null || getContent() != null && getContent().equals(offer.getContent())) &&
                getScreenOrientation() == offer.getScreenOrientation();
    }

    public ViewConstants.Actions getAction() {
        return action;
    }

    public Object getContent() {
        return content;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getSelector() { return selector; }

    public String getViewName() {
        // Takes the text before the first '@' and lowercases it: Home@Banner gives home, a
        // selector without '@' is lowercased whole, and a null selector throws.
        return this.getSelector().split("@")[0].toLowerCase();
    }

    public void setAction(final ViewConstants.Actions action) {
        this.action = action;
    }

    public void setContent(final Object content) {
        this.content = content;
    }

    public void setScreenOrientation(final int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setSelector(final String selector) {
        this.selector = selector;
    }

    @Override
    public String toString() {
        return "Offer{"
                + "id=" + id
                + ", action='" + action + '\''
                + ", selector='" + selector + '\''
                + ", content='" + content + '\''
                + ", screenOrientation=" + screenOrientation
                + '}';
    }
}
