/*
 * Save callbacks for a capture session; each method has an empty default body, so an implementer
 * overrides only the ones it handles.
 */
package com.tortavik.lens.camera.listener

interface DocumentProcessingListener {
    fun onSaveDocument() {}
    fun onSaveDictateDocument() {}
    fun onSavePDFDocument() {}
}
