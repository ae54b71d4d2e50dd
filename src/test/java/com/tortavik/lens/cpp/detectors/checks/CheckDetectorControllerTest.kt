/*
 * Exercises CheckDetectorController with ScriptedDetector in place of the native detector, so each
 * call returns whatever code the test last set. The controller gets the same recording listener
 * for both listener parameters, a no-op log exporter and logger, and settings built from null,
 * false and true. The test checks that returned codes turn into listener events. It also checks
 * that each frame first selects the front or back scan according to the static isBackSide flag,
 * which the after-hook resets because it is shared across instances.
 */
package com.tortavik.lens.cpp.detectors.checks

import com.tortavik.lens.cpp.detectors.AutoCaptureListener
import com.tortavik.lens.cpp.detectors.models.CheckDetectorSettings
import com.tortavik.lens.cpp.detectors.models.DetectionStatus
import com.tortavik.lens.cpp.detectors.models.DetectorMode
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.ByteBuffer

/**
 * The controller's frame rules run in Kotlin over the native detector's return codes; the native
 * detector itself is replaced by one that answers a scripted code.
 */
@RunWith(RobolectricTestRunner::class)
class CheckDetectorControllerTest {

    /**
     * code is mutable, so one detector can answer different codes on successive calls.
     */
    private class ScriptedDetector(var code: Int) : CheckDetectorContract {
        val calls = mutableListOf<String>()
        /**
         * Records the buffer capacity from the latest auto-capture call, so the test can compare
         * it with the length of the byte array passed in.
         */
        var frameSize = 0
        override fun processFrame(matBuffer: ByteBuffer, width: Int, height: Int) = code
        override fun processFrameWithAutoCapture(matBuffer: ByteBuffer, width: Int, height: Int): Int {
            frameSize = matBuffer.capacity()
            return code
        }
        override fun getRect(mat: Mat) = Unit
        /**
         * Side selections are recorded in call order as "front" or "back".
         */
        override fun scanBack() { calls += "back" }
        override fun scanFront() { calls += "front" }
        override fun setOrientation(orientation: Int) = Unit
        override fun getAutoCaptureProgress() = 0f
        override fun close() = Unit
        override fun cropImage(inputMat: Mat, outMat1: Mat, outMat2: Mat, outMat3: Mat,
                               outputProbabilities: FloatArray, outputRotationProbabilities: FloatArray) = 0
    }

    /**
     * Listener callbacks in order; an error carries its action name after a colon.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AutoCaptureListener {
        override fun onWaiting() { events += "waiting" }
        override fun onProgress(progress: Float) { events += "progress" }
        override fun onDone() { events += "done" }
        override fun onCornersDetected(mat: Mat, matWidth: Int, matHeight: Int) { events += "corners" }
        override fun onError(action: String) { events += "error:$action" }
    }

    private fun controller(detector: ScriptedDetector) = CheckDetectorController(
        CheckDetectorSettings(null, false, true),
        RuntimeEnvironment.getApplication(),
        object : LogExporter { override fun appendLog(message: String) = Unit },
        object : Logger { override fun d(tag: String, message: String) = Unit },
        listener,
        listener,
        detector,
    )

    @After
    fun frontSide() {
        // isBackSide is shared through the controller's class, so leaving it true would change
        // which side later tests scan.
        CheckDetectorController.isBackSide = false
    }

    @Test
    fun autoCaptureCodesReachTheListenerAndTheSideFollowsTheFlag() {
        val detector = ScriptedDetector(DetectionStatus.Done.ordinal)
        val controller = controller(detector)

        controller.processFrameWithAutoCapture(ByteArray(6), 2, 2)
        // A 6-byte array reaches the detector as a buffer of capacity 6.
        assertEquals(6, detector.frameSize)
        detector.code = DetectionStatus.NoModelDetected.ordinal
        CheckDetectorController.isBackSide = true
        controller.processFrameWithAutoCapture(ByteArray(6), 2, 2)
        // This code is DetectorMode's ordinal, not a DetectionStatus one, yet the listener is
        // expected to report it as error:FastModelFalse.
        detector.code = DetectorMode.FastModelFalse.ordinal
        controller.processFrame(ByteArray(6), 2, 2)

        assertEquals(listOf("done", "error:NoModelDetected", "error:FastModelFalse"), events)
        // Front for the first auto-capture frame, then back after the flag is set, and back again
        // for the plain processFrame call, so both frame paths select a side.
        assertEquals(listOf("front", "back", "back"), detector.calls)
    }
}
