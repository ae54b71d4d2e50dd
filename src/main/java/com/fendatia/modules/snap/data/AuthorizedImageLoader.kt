/*
 * Glide extension that loads a URL with an "authorization" header holding the session manager's
 * OAuth header. It sends an empty value when that header is null, and the value is read once, when
 * the call is made.
 */
package com.fendatia.modules.snap.data

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.manager.ManagerRegistry

fun RequestManager.loadUrlAuthorized(url: String): RequestBuilder<Drawable> {
    return load(GlideUrl(url, LazyHeaders.Builder()
            .addHeader("authorization", ManagerRegistry.getSessionManager().oAuthAuthorizationHeader ?: "")
            .build()))
}
