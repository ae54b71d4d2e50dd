/*
 * Marker interface with no members; PhotosAdapter implements it and passes itself to setItem.
 */
package com.tortavik.lens.camera.adapter

internal interface PositionProvider
