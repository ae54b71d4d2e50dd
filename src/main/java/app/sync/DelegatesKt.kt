package app.sync

import kotlin.reflect.KProperty

/**
 * For property delegation
 */
operator fun <T> ValueProvider<T?>.getValue(thisRef: Any?, p: KProperty<*>) = invoke()

/**
 * For property delegation
 */
operator fun <T> ComputedValue<T?>.getValue(thisRef: Any?, p: KProperty<*>) = invoke()
