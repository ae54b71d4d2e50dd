/*
 * Pairs an index, used to look up a label, with its score.
 */
package com.tortavik.lens.cpp.detectors.documents

data class ObjectResult(val value: Int, val score: Float)
