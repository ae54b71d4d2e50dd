/*
 * Treats a property descriptor without a getter as a plain Java field.
 */
package app.util

import app.descriptors.PropertyDescriptor

internal fun PropertyDescriptor.isJavaField(): Boolean = getter == null
