// Local replacement of the app's backend ("BFF"): home feed layout, content containers, unread
// notification count and the analytics sink.
package backend

internal object MiscRoutes {

    val routes = listOf(
        // HomeFeedLayout: the tier's layout, else the default one.
        Route("GET", "v6/homefeed/layout") { c ->
            val layouts = c.state.data.child("homeFeed")
            ok(obj("layout" to (layouts.get(c.query("tier") ?: "")?.takeIf { it.isJsonArray } ?: layouts.list("default"))))
        },

        // ContentContainerResult: the containers published under a path.
        Route("GET", "v1/containers") { c ->
            val path = c.query("path") ?: badRequest("path is required")
            ok(obj("results" to c.state.data.list("contentContainers").objects().filter { it.str("path") == path }))
        },

        Route("GET", "notifications/count") { c ->
            ok(obj("numberOfUnreadNotifications" to (c.member().int("unreadNotifications") ?: 0)))
        },

        Route("POST", "v1/analytics") { c ->
            c.state.data.list("analytics").add(c.json)
            done()
        }
    )
}
