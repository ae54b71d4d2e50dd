/*
 * Function object that returns its input string unchanged as a CharSequence.
 */
package com.tortavik.lens.camera.views

object IdentityStringMapper : ((String) -> CharSequence) {
    override fun invoke(text: String): CharSequence {
        return text
    }
}
