/*
 * Wraps a native fraud detector tied to an existing document detector handle. Construction loads
 * an object model and an LCD model with the given key. It then creates the native instance from
 * both buffers and fixed rate and queue constants, and attaches it to the document detector.
 * Queries for detected objects and LCD probabilities are timed, and the timing message goes to
 * both the log exporter and the logger.
 */
package com.tortavik.lens.cpp.detectors.documents

import com.tortavik.lens.cpp.__common.timeMessage
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.LdvModel
import com.tortavik.lens.cpp.tensorflow.OdvModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import java.nio.ByteBuffer

class FraudDetector(
    cropSecretKey: String?,
    modelLoader: TensorFlowModelLoader,
    private val documentDetectorHandle: Long,
    private val exportLogs: LogExporter,
    private val logger: Logger,
) {

    private external fun initFraudDetector(
        objectModelBuffer: ByteBuffer?,
        objectModelSize: Long,
        lcdModelBuffer: ByteBuffer?,
        lcdModelSize: Long,
        frameRateLCD: Long,
        frameRateObject: Long,
        queueSize: Long,
    ): Long

    private external fun attachFraudDetector(fraudDetector: Long, documentDetector: Long)

    private external fun findObjects(labels: IntArray, fraudDetector: Long): Array<Array<ObjectResult>>

    private external fun findLCDProbabilities(fraudDetector: Long): Pair<Array<Float>, Array<Float>>?

    private external fun closeFraudDetector(fraudDetector: Long)

    /**
     * Assigned once in the init block, which runs after the two model initializers below because
     * they appear earlier in the class.
     */
    private val fraudDetectorHandle: Long
    /**
     * If loadModel returns null for either model, the !! uses in init throw.
     */
    private var objectModel: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(
        OdvModel,
        cropSecretKey,
    )
    private var lcdModel: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(
        LdvModel,
        cropSecretKey,
    )

    fun getDetectedObjects(): Array<Array<ObjectResult>> {
        val startTime = System.currentTimeMillis()
        // Requests label ids 0 through 90 inclusive, 91 values in all.
        val results = findObjects((0..90).toList().toIntArray(), fraudDetectorHandle)
        val message = timeMessage("getDetectedObjects", startTime, System.currentTimeMillis())
        exportLogs.appendLog(message)
        logger.d("FraudDetector", message)
        return results
    }

    /**
     * Returns null whenever the native call does; DocumentDetectorContractImpl turns that null
     * into a pair of empty arrays.
     */
    fun getLCDProbabilities(): Pair<Array<Float>, Array<Float>>? {
        val startTime = System.currentTimeMillis()
        val probabilities = findLCDProbabilities(fraudDetectorHandle)
        val message = timeMessage("getLCDProbabilities", startTime, System.currentTimeMillis())
        exportLogs.appendLog(message)
        logger.d("FraudDetector", message)
        return probabilities
    }

    /**
     * Closes the native instance and drops the model buffer references.
     */
    fun close() {
        closeFraudDetector(fraudDetectorHandle)
        objectModel = null
        lcdModel = null
    }

    init {
        fraudDetectorHandle =
            initFraudDetector(
                objectModel!!.model,
                objectModel!!.size,
                lcdModel!!.model,
                lcdModel!!.size,
                LCD_FRAME_RATE,
                OBJECT_FRAME_RATE,
                QUEUE_SIZE,
            )
        // Attaching needs both handles, so it runs only after the fraud detector is created.
        attachFraudDetector(fraudDetectorHandle, documentDetectorHandle)
    }

    companion object {
        /**
         * Passed by position to initFraudDetector: LCD rate first, then object rate, then queue
         * size.
         */
        private const val LCD_FRAME_RATE = 300L
        private const val OBJECT_FRAME_RATE = 300L
        private const val QUEUE_SIZE = 30L
    }
}
