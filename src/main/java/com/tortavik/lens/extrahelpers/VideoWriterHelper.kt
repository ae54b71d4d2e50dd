/*
 * Records camera frames into one AVI log file through a single process-wide OpenCV VideoWriter
 * held in this object. initVideoWriter refreshes the enabled flag from preferences. It creates the
 * writer only when logging is on in settings and no writer exists yet. saveVideoWriter writes a
 * clone of each frame while the writer is open, logging failures instead of throwing them.
 * closeVideWriter releases the writer so a later init can start a new one, so calls are expected
 * in the order init, saves, close.
 */
package com.tortavik.lens.extrahelpers

import android.content.Context
import com.tortavik.lens.helpers.FilesHelper
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.videoio.VideoWriter

object VideoWriterHelper {
    private var videoWriter: VideoWriter? = null
    private var hasError: Boolean = false
    private var isEnabled = false

    fun initVideoWriter(width: Double, height: Double, frameRate: Double, context: Context) {
        // This is refreshed on every call, even when a writer already exists, so a changed
        // preference gates later saves.
        isEnabled = AppPreferences(context).isLogVideoOn
        // The null check keeps a live writer from being recreated over the same file.
        if (TortavikLensHelper.settings.saveLogsIsOn && isEnabled && videoWriter == null) {
            Logger.d("VideoWriterHelper", VideoWriterHelperLiterals.frameRatePrefix + frameRate)
            val file = FilesHelper.getFileByName(context, "tortavik_logs_video.avi")
            // The frame size comes from width and height, and the frame rate comes from
            // VideoWriterHelperLiterals. The frameRate argument appears only in the log line
            // above.
            videoWriter = VideoWriter(file.path,
                    VideoWriter.fourcc(VideoWriterHelperLiterals.fourccChar0, VideoWriterHelperLiterals.fourccChar1, VideoWriterHelperLiterals.fourccChar2, VideoWriterHelperLiterals.fourccChar3),
                    VideoWriterHelperLiterals.frameRate, Size(width, height))
        }
    }

    fun saveVideoWriter(mat: Mat) {
        // If the file could not be opened, isOpened is false and frames are dropped without any
        // log.
        if (isEnabled && videoWriter?.isOpened == true) {
            try {
                if (hasError)
                    throw Exception(VideoWriterHelperLiterals.errorMessage)

                // The frame is written from a clone that is released right after the write.
                val clone = mat.clone()
                videoWriter!!.write(clone)
                clone.release()
                Logger.d("VideoWriterHelper", VideoWriterHelperLiterals.savedFrameMessage)
            } catch (e: Exception) {
                Logger.e("VideoWriterHelper", VideoWriterHelperLiterals.saveErrorPrefix + e.message)
            }
        }
    }

    /**
     * The reference is cleared, so a later initVideoWriter call can create a new writer.
     */
    fun closeVideWriter() {
        videoWriter?.release()
        videoWriter = null
    }
}
