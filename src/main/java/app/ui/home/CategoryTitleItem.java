/*
 * Wraps a CategoryTitleViewModel so a section title can sit in the home component list as an
 * AnalyticsTrackable.
 */
package app.ui.home;

import app.region.AnalyticsTrackable;
import app.region.CategoryTitleViewModel;

public class CategoryTitleItem implements AnalyticsTrackable {
    private final CategoryTitleViewModel categoryTitleVM;

    public CategoryTitleItem(CategoryTitleViewModel categoryTitleVM) {
        this.categoryTitleVM = categoryTitleVM;
    }

    public CategoryTitleViewModel getCategoryTitleVM() {
        return categoryTitleVM;
    }
}
