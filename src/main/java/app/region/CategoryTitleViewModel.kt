package app.region

/**
 * The title of a section of a feed or list (e.g. "Your saved offers", "Bonus offers").
 */
open class CategoryTitleViewModel(var titleText: String)
