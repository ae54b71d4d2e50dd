package com.tortavik.lens.extrahelpers

import org.opencv.core.Mat

/**
 * Interface to be implemented by the caller class to receive status of OCR process
 */
interface OcrCaptureCallback {

    /**
     * This method is called when there is new progress on the OCR process
     * @param averageConfidence The average confidence of the OCR
     * @param ocrText The text extracted from the OCR process
     */
    fun onCaptureOCRProgress(averageConfidence: Double, ocrText: String) {}

    /**
     * This method is called when the OCR process finishes
     * @param averageConfidence The average confidence of the OCR
     * @param ocrText The text extracted from the OCR process
     * @param ocrImage The image processed by the OCR process
     */
    fun onCaptureOCRDone(averageConfidence: Double, ocrText: String, ocrImage: Mat) {}

    /**
     * This method is called when there is new progress on the Auto OCR process
     * @param averageConfidence The average confidence of the OCR
     * @param ocrText The text extracted from the OCR process
     */
    fun onAutoCaptureOCRProgress(averageConfidence: Double, ocrText: String) {}

    /**
     * This method is called when the Auto OCR process finishes
     * @param averageConfidence The average confidence of the OCR
     * @param ocrText The text extracted from the OCR process
     * @param ocrImage The image processed by the OCR process
     */
    fun onAutoCaptureOCRDone(averageConfidence: Double, ocrText: String, ocrImage: Mat) {}

    /**
     * This method is called when the Auto OCR process is waiting for a good frame
     */
    fun onAutoCaptureWaiting() {}
}
