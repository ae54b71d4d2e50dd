/*
 * Turns a JSON message from the web page into a typed action: a token request, a route change
 * carrying a title string resource, or an image payload. The JSON is parsed through JSEvent with
 * Gson. The first matching key wins, checked in the order token, route, image. Any other message
 * yields null.
 */
package app.webbridge

import androidx.annotation.StringRes
import com.google.gson.Gson

internal sealed class EventAction {

    internal class ImageEvent(
        val imageBase64: String
    ) : EventAction()

    internal class RouteEvent(
        @StringRes val titleResourceId: Int
    ) : EventAction()

    internal object TokenEvent : EventAction()

    internal companion object {

        // Unknown or missing route values fall back to the game page.
        private fun findRoute(routeValue: String?): RoutePage {
            return when (routeValue) {
                RoutePage.ABOUT.value -> RoutePage.ABOUT
                RoutePage.PRIZES.value -> RoutePage.PRIZES
                RoutePage.LOTTERY.value -> RoutePage.LOTTERY
                RoutePage.GAME.value -> RoutePage.GAME
                RoutePage.FAQ.value -> RoutePage.FAQ
                else -> RoutePage.GAME
            }
        }

        /**
         * Empty input makes Gson return null, while malformed JSON throws JsonSyntaxException
         * instead of returning null.
         */
        fun fromEventJson(eventJSON: String): EventAction? {
            val jsEvent: JSEvent? = Gson().fromJson(eventJSON, JSEvent::class.java)
            return when {
                jsEvent == null -> null
                // Gson leaves the map unset when the object has no event field.
                (jsEvent.event as Map<*, *>?) == null -> null
                jsEvent.event.containsKey("token") -> TokenEvent
                jsEvent.event.containsKey("route") -> {
                    // A route key holding JSON null gives null here, which findRoute maps to GAME;
                    // {"event":{"route":"shop"}} also yields the game title.
                    val routeValue: String? = jsEvent.event["route"]
                    val route = findRoute(routeValue)
                    RouteEvent(route.titleId)
                }

                // A null image value becomes an empty string instead of dropping the event.
                jsEvent.event.containsKey("image") -> ImageEvent(
                    jsEvent.event["image"] ?: ""
                )

                else -> null
            }
        }

    }


}
