/*
 * Subclasses FileProvider without changes, so it behaves exactly like FileProvider.
 */
package com.tortavik.lens.extrahelpers

import androidx.core.content.FileProvider

class TortavikLensFileProvider : FileProvider()
