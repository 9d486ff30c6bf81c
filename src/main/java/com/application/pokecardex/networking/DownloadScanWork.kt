/*
 * A WorkManager worker that downloads one card series as a zip archive, unpacks it into the app's
 * external pictures folder, and reports progress through local broadcasts and a notification.
 * doWork reads the input that createWorkRequest packs, loads the series row from Room, posts a
 * starting notification and then runs the whole download synchronously on the worker thread.
 * downloadSerie builds a Retrofit client from the Remote Config base URL, retrying itself after an
 * IOException; saveResponseBody streams to a temp zip and finishDownload unpacks it. The
 * notification builder and manager are set in doWork and shared by every later step; notification
 * id 0 shows progress and id 1 the final message.
 */
package com.application.pokecardex.networking

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.pokecardex.R
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.request.BodyDownload
import com.application.pokecardex.util.Decompress
import com.application.pokecardex.util.Utils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownloadScanWork(
        appContext: Context,
        workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Zero means no series was given, and doWork then fails at once.
     */
    private var serieId = 0
    private var serieName = ""
    /**
     * Quality 1 leaves an HD marker file after extraction; any other value leaves an SD marker.
     */
    private var quality = 2
    private val context: Context = appContext
    private var isJapanese = false
    /**
     * Stays null until doWork sets it, so every use goes through safe calls.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * Counts failed attempts within one doWork run; it is reset at the start and read by the
     * recursive retries in downloadSerie.
     */
    private var retryCount = 0

    override fun doWork(): Result {
        retryCount = 0

        // These keys must match the ones written by createWorkRequest.
        serieId = inputData.getInt("EXTRA_ID_SERIE", 0)
        // A missing series name fails the work before any database or network access.
        serieName = inputData.getString("EXTRA_NAME_SERIE") ?: return Result.failure()
        quality = inputData.getInt("EXTRA_QUALITY", 2)
        isJapanese = inputData.getBoolean("EXTRA_IS_JAPANESE", false)

        if (serieId != 0) {
            // Japanese series are read from a separate database file from the rest.
            val database = if (isJapanese)
                Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database-japan").build()
            else
                Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database").build()
            // The query runs on the io scheduler and is only consumed by the blockingGet below.
            val singleSerie: Single<SerieEntity> = database
                    .seriesDao
                    .getSerieById(serieId)
                    .subscribeOn(Schedulers.io())

            // On Android O and later the channel must exist before the first notify, or the
            // notification is dropped.
            createDownloadsChannel()

            notificationManager = NotificationManagerCompat.from(context)

            // The channel id must equal the one registered in createDownloadsChannel.
            notificationBuilder = NotificationCompat.Builder(context, "downloads_channel")
                    .setSmallIcon(R.drawable.ic_stat_ic_launcher_white)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setColor(ContextCompat.getColor(context, R.color.primary))
                    .setContentTitle(context.getString(R.string.notification_title))
                    .setContentText(context.getString(R.string.notification_started))
                    .setSound(null)
                    .setAutoCancel(true)

            val pendingIntent = PendingIntent.getActivity(context,
                    0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder?.setContentIntent(pendingIntent)

            // Id 0 is the in-progress notification, which updateProgress overwrites and the final
            // states cancel.
            notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }

            // The series is read and downloaded on the worker thread before doWork returns.
            try {
                // Network errors are caught inside downloadSerie and never reach this catch, so
                // only failures of the series query turn into Result.failure.
                onSerieReceived(singleSerie.blockingGet())
            } catch (e: Exception) {
                ignoreError(e)
                return Result.failure()
            }
        } else {
            return Result.failure()
        }

        return Result.success()
    }

    private fun onSerieReceived(serie: SerieEntity) {
        downloadSerie(serie)
    }

    private fun ignoreError(error: Throwable) {
        // Errors are ignored
    }

    private fun createDownloadsChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            // Same id as the notification builder in doWork uses.
            val id = "downloads_channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(id, name, importance)
            // Passing null silences the channel, matching setSound(null) on the builder.
            channel.setSound(null, null)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Copies the body to a temp zip in 4096-byte chunks, sending progress at most about every half
     * second, and then hands the file to finishDownload; throws IOException on read or write
     * errors, which downloadSerie treats as a failed attempt.
     */
    @Throws(IOException::class)
    private fun saveResponseBody(body: ResponseBody, serie: SerieEntity) {
        if (Utils.isExternalStorageWritable()) {
            val data = ByteArray(4096)
            var count: Int
            var rawCountProgress: Long = 0
            val lengthOfFile = body.contentLength()
            val input: InputStream = BufferedInputStream(body.byteStream(), 8192)
            val external =
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // finishDownload rebuilds this same temp file name to unpack and delete it.
            val output: OutputStream = FileOutputStream(File(external, "temp" + serie.displayCode + ".zip"))

            var lastTimeSent = System.currentTimeMillis()
            var counter = 1

            // Bytes are turned into megabytes with two decimals, e.g. 5,242,880 bytes gives 5.0.
            val totalFileAsMo =
                    Utils.round((lengthOfFile / 1024.0.pow(2.0)).toFloat(), 2)

            /*
              Download
             */
            while (input.read(data).also { count = it } != -1) {
                rawCountProgress += count

                val currentFileAsMo =
                        Utils.round((rawCountProgress / 1024.0.pow(2.0)).toFloat(), 2)
                // Multiplying the Long count by 100 before dividing keeps precision, e.g.
                // 2,621,440 * 100 / 5,242,880 gives 50.
                val progress = (rawCountProgress * 100 / lengthOfFile).toInt()

                // lastTimeSent is never reset, so the threshold grows by 500 ms per update (500,
                // 1000, 1500 ms after start), giving about two updates per second.
                if (System.currentTimeMillis() - lastTimeSent > 500 * counter) {
                    counter++
                    updateProgress(DownloadInfo(progress, currentFileAsMo, totalFileAsMo, serieId), serie)
                }
                output.write(data, 0, count)
            }

            // Unpacking and the completion notices run here, once the read loop has reached the
            // end of the stream.
            finishDownload(serie)

            output.flush()
            output.close()
            input.close()
        } else {
            // Nothing is downloaded to disk in this case; listeners get progress code -2.
            notifyStorageUnavailable()
        }
    }

    /**
     * Runs one download attempt: builds an OkHttp client with 15 s connect and 25 s read timeouts,
     * asks the server for the series zip and saves it. After an IOException it calls itself again,
     * until the third failure reports a timeout.
     */
    private fun downloadSerie(serie: SerieEntity) {
        val builder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)

        // base_url is read from the active Remote Config values, with the bundled
        // remote_config_defaults as fallback.
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()

        val baseUrlApi = remoteConfig.getString("base_url")

        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrlApi)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
        val serviceAPI = retrofit.create(PokecardexAPI::class.java)


        // Tells the server which catalogue the series belongs to, matching the database chosen in
        // doWork.
        val serverName = if (isJapanese) "JAPAN" else "WORLD"
        // this call will be used to download a corresponding file from the server.
        val call: Call<ResponseBody> = serviceAPI
                .downloadZip(BodyDownload(
                        context,
                        serie.displayCode,
                        quality,
                        Utils.getDeviceId(context),
                        serverName
                ))
        try {
            // Runs synchronously on the worker thread; Retrofit leaves body null for a non-2xx
            // response, so such a response ends the work without saving or notifying.
            val response: Response<ResponseBody> = call.execute()
            response.body()?.let { saveResponseBody(it, serie) }
        } catch (e: IOException) {
            // Trace: first failure sets 1 and retries, second sets 2 and retries, third sets 3 and
            // notifies timeout, so there are at most three attempts.
            retryCount++
            //prevents endless downloading in case user have intermittent network
            if (retryCount > 2) {
                notifyTimeout()
            } else {
                // Each retry builds a new client and request, while retryCount carries over
                // because it is a field.
                downloadSerie(serie)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Sends code -2, then swaps the progress notification (id 0) for a final one under id 1.
     */
    private fun notifyStorageUnavailable() {
        broadcastProgress(DownloadInfo(-2, 0f, 0f, serieId))

        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.getString(R.string.external_storage_unavailable))
        notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
    }

    /**
     * Shows an extraction message, unpacks the temp zip into the series folder, deletes the zip,
     * records the chosen quality and then announces completion with code 100.
     */
    private fun finishDownload(serie: SerieEntity) {
        notificationBuilder?.setProgress(100, 100, false)
        notificationBuilder?.setContentText(context.getString(R.string.notification_extraction))
        notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }

        if (Utils.isExternalStorageWritable()) {
            // With no external directory the method returns here, so no completion broadcast or
            // final notification is sent.
            val external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
            val path: String = external.toString() + "/" + "temp" + serie.displayCode + ".zip"

            //We created a new folder for Japanese cards
            val destination: String
            if (isJapanese) {
                // Japanese series are unpacked under JP/<displayCode>/, others directly under
                // <displayCode>/.
                destination = external.toString() + "/JP/" + serie.displayCode + "/"
            } else {
                destination = external.toString() + "/" + serie.displayCode + "/"
            }

            val decompressor = Decompress(path, destination)
            decompressor.extract()

            File(external, "temp" + serie.displayCode + ".zip").delete()

            // Both markers are deleted first so only the one for the current quality remains;
            // quality 1 creates HD, everything else (including the default 2) creates SD.
            val fileHD = File(destination, "HD")
            val fileSD = File(destination, "SD")
            try {
                fileHD.delete()
                fileSD.delete()
                if (quality == 1) {
                    fileHD.createNewFile()
                } else {
                    fileSD.createNewFile()
                }
            } catch (e: IOException) {
                // Do nothing
            }
        }

        // Progress 100 with zero sizes tells listeners the series is finished.
        broadcastProgress(DownloadInfo(100, 0f, 0f, serieId))

        // The series name is shown in French when the device is French and in the US name
        // otherwise.
        val serieName = if (Utils.isFrench(context)) serie.nomSerieFR else serie.nomSerieUS

        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.getString(R.string.notification_end, serieName))
        notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
    }

    /**
     * Receivers must register for the message_progress action and read the DownloadInfo extra;
     * codes used are 0 to 100 for progress, -1 for timeout and -2 for unavailable storage.
     */
    private fun broadcastProgress(downloadInfo: DownloadInfo) {
        val localIntent = Intent("message_progress")
        localIntent.putExtra("DownloadInfo", downloadInfo)
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
    }

    /**
     * Sends the progress to listeners and rewrites notification 0 with the percentage and the
     * current and total sizes in megabytes.
     */
    private fun updateProgress(downloadInfo: DownloadInfo, serie: SerieEntity) {
        broadcastProgress(downloadInfo)

        notificationBuilder?.setProgress(100, downloadInfo.progress, false)
        val serieName = if (Utils.isFrench(context)) serie.nomSerieFR else serie.nomSerieUS
        notificationBuilder?.setContentText(context.getString(R.string.notification_progress,
                serieName, downloadInfo.currentFileSize, downloadInfo.totalFileSize))
        notificationBuilder?.build()?.let { notificationManager?.notify(0, it) }
    }

    /**
     * Sends code -1 after the third failed attempt and replaces the progress notification with a
     * timeout message under id 1.
     */
    private fun notifyTimeout() {
        broadcastProgress(DownloadInfo(-1, 0f, 0f, serieId))

        notificationManager?.cancel(0)
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setContentText(context.getString(R.string.notification_timeout))
        notificationBuilder?.build()?.let { notificationManager?.notify(1, it) }
    }

    companion object {
        /**
         * Packs the parameters under the keys doWork reads; serieId must be nonzero and serieName
         * is required, or the work fails immediately.
         */
        fun createWorkRequest(quality: Int, serieName: String, serieId: Int, isJapanese: Boolean): OneTimeWorkRequest {
            val data = Data.Builder()
                    .putString("EXTRA_NAME_SERIE", serieName)
                    .putInt("EXTRA_QUALITY", quality)
                    .putInt("EXTRA_ID_SERIE", serieId)
                    .putBoolean("EXTRA_IS_JAPANESE", isJapanese)
                    .build()

            return OneTimeWorkRequest.Builder(DownloadScanWork::class.java)
                    .setInputData(data)
                    .build()
        }
    }
}
