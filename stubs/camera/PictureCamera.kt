// Stand-in for the device's back camera, which these machines lack: its frames are the picture files named by
// the system property "camera.pictures" (paths joined by the path separator, ':' here), taken in turn, one
// frame every FRAME_MILLIS on a thread of its own, as a camera's analyser gets them; the preview view shows
// each frame scaled to fill it (centre crop). Without the property it gives no frame and shows nothing.
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class PictureCamera(context: Context) {

    /** The preview, drawn as a camera's preview is: filling its view, centred. */
    val previewView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private var executor: ScheduledExecutorService? = null

    /** Starts handing frames to the analyser (on the camera's thread) and to the preview. */
    fun start(analyzer: (Bitmap) -> Unit) {
        val pictures = System.getProperty(PICTURES_PROPERTY).orEmpty().split(File.pathSeparator)
            .filter { it.isNotBlank() }
            .mapNotNull { path -> File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
        if (pictures.isEmpty()) return
        var index = 0
        executor = Executors.newSingleThreadScheduledExecutor().apply {
            scheduleWithFixedDelay({
                val frame = pictures[index++ % pictures.size]
                previewView.post { previewView.setImageBitmap(frame) }
                analyzer(frame)
            }, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Stops the frames; none is handed on once it returns. The frame in hand is let finish: an interrupt in the
     * middle of its native graphics calls would leave a pending exception there, which aborts the process.
     */
    fun stop() {
        executor?.apply {
            shutdown()
            awaitTermination(1, TimeUnit.SECONDS)
        }
        executor = null
    }

    companion object {
        const val PICTURES_PROPERTY = "camera.pictures"
        const val FRAME_MILLIS = 200L
    }
}
