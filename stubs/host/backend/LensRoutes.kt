// Local replacement of the capture SDK's service (com.tortavik.lens, base URL BackendServer.lensUrl):
// its client-ID validation is a licence server, and this stand-in always refuses.
package backend

internal object LensRoutes {

    private val refusal = obj("is_valid" to 0, "message" to "The client ID is not authorized")

    val routes = listOf(
        Route("POST", "lens/api/v8/partner/validate-client") { ok(refusal) },
        Route("POST", "lens/api/v7/validate-client") { ok(refusal) }
    )
}
