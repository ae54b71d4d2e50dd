/*
 * Loads an encrypted model from the app's assets into a direct, native-order ByteBuffer. loadModel
 * is the entry point: a null key is logged and yields an empty result without opening any asset.
 * Otherwise loadModel calls mapModelFile, which maps the asset's bytes read-only and passes them
 * to decryptModel. decryptModel first unwraps the supplied key with the shared EncryptionHelper,
 * then decrypts the bytes with it.
 */
package com.tortavik.lens.cpp.tensorflow

import android.content.Context
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.security.NoSuchAlgorithmException

class TensorFlowModelLoader(
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger
) {

    private val cryptoHelper = EncryptionHelper(logger)

    @Throws(NoSuchAlgorithmException::class)
    private fun decryptModel(byteBuffer: ByteBuffer, modelKey: String): ByteBuffer {
        val passPhrase = "Something went wrong. Please try again later."
        val hashedKey = cryptoHelper.sha256(passPhrase)
        val decryptedKeyString = cryptoHelper.cipherDecryptString(modelKey, hashedKey)
        val secretKey = cryptoHelper.parseStringToSecretKey(decryptedKeyString)
        // Sized to the buffer's capacity, so the bulk get reads the whole mapping from a freshly
        // mapped buffer at position 0.
        val bytes = ByteArray(byteBuffer.capacity())
        byteBuffer[bytes]
        val decryptedData = cryptoHelper.decryptData(secretKey, bytes)
        val resultBuffer = ByteBuffer.allocateDirect(decryptedData.size)
        resultBuffer.order(ByteOrder.nativeOrder())
        resultBuffer.put(decryptedData)
        return resultBuffer
    }

    private fun mapModelFile(modelName: String, modelKey: String): TensorFlowModelData {
        val assetFileDescriptor = context.assets.openFd(modelName)
        try {
            val fileInputStream = FileInputStream(assetFileDescriptor.fileDescriptor)
            try {
                val fileChannel = fileInputStream.channel
                val startOffset = assetFileDescriptor.startOffset
                val declaredLength = assetFileDescriptor.declaredLength
                // startOffset and declaredLength bound the asset within its containing file; the
                // mapping stays usable after the stream and descriptor are closed.
                val buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
                return TensorFlowModelData(
                    decryptModel(buffer, modelKey),
                    declaredLength
                )
            } finally {
                fileInputStream.close()
            }
        } finally {
            assetFileDescriptor.close()
        }
    }

    fun loadModel(model: ModelSpec, key: String?): TensorFlowModelData =
        if (key == null) {
            logger.d(TENSOR_FLOW_MODEL_LOADER_CLASS, missingKeyMessage(model.name))
            TensorFlowModelData(ByteBuffer.allocate(0), 0L)
        } else {
            exportLogs.appendLog("Loading ${model.name}")
            mapModelFile(model.name, key)
        }

    private fun missingKeyMessage(model: String) = "The key for the $model is null"

    data class TensorFlowModelData(val model: ByteBuffer, val size: Long)

    private companion object {

        const val TENSOR_FLOW_MODEL_LOADER_CLASS = "TensorFlowModelLoader"
    }
}
