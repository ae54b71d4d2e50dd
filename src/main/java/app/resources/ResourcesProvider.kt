/*
 * Hands out strings, plurals, colors and pixel sizes by forwarding each call to the one Context it
 * wraps or to that Context's Resources.
 */
package app.resources

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups for code that holds no Context (view models, repositories, exceptions).
 */
class ResourcesProvider(private val context: Context) {

    /**
     * Read from the context on every access and never cached, so it follows whatever configuration
     * the context currently has.
     */
    val resources: Resources
        get() = context.resources

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The spread passes each argument to the format string on its own, not the whole array as one
     * argument.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * quantity only picks the plural form; the number shown comes from formatArgs, so callers pass
     * it twice, e.g. (id, 3, 3).
     */
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        resources.getQuantityString(resId, quantity, *formatArgs)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    /**
     * The size is converted to whole pixels, and any non-zero size gives at least 1 pixel.
     */
    fun getDimensionPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)
}
