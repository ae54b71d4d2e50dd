/*
 * One content card: its type, optional image, title and text, the action it triggers, and an
 * optional date range with a flag for showing the dates.
 */
package com.fendatia.modules.messaging.data.dao.result;

import annotations.RequiredField;

import com.fendatia.modules.offers.data.dao.result.ContentfulDate;
import com.fendatia.modules.partners.data.dao.result.Image;

public class ContentContainer {

    public String id;

    /**
     * Only type, showDates and action carry the RequiredField marker; the remaining fields are
     * unmarked.
     */
    @RequiredField
    public ContentContainerType type;

    public Image image;

    public String title;

    @RequiredField
    public Boolean showDates;

    @RequiredField
    public ContentContainerAction action;

    public String text;

    public ContentfulDate startDate;

    public ContentfulDate endDate;
}
