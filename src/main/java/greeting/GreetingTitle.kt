/*
 * Maps each greeting period to the string resource id of its title.
 */
package greeting

import com.fendatia.R

enum class GreetingTitle (val greetingMessageResId: Int) {
    MORNING(R.string.greetings_title_morning),
    NOON(R.string.greetings_title_noon),
    EVENING(R.string.greetings_title_evening)
}
