/*
 * Keeps a list of card ids with 64-bit picture hashes in a local file, downloading it again when
 * it is missing or over a week old. It then takes camera frames one at a time, crops each to the
 * on-screen card frame, hashes it and publishes the nearest cards. The screen must set
 * previewBounds, call setFrameBounds and call startScan before any frame is matched. Each newly
 * found top card raises the stored scan count, and reaching the limit stops analysis.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.camera.phash.hammingDistance
import com.application.pokecardex.ui.camera.phash.perceptualHash
import com.application.pokecardex.ui.camera.phash.toHexString
import com.application.pokecardex.ui.series.vm.ConditionsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * The scanner screen: its state, and where the card frame drawn over the preview sits on screen
 * (the part of the camera picture that is matched). The part of each frame inside the card frame is
 * hashed and matched by Hamming distance against the hashes of the scanner's database (downloaded
 * from the server); the closest cards are read from the card database. Without a subscription, the
 * scans are limited to FREE_SCANS.
 */
class CameraScanViewModel(
    val application: Application,
    val cartesRepository: CartesRepository,
    val seriesRepository: SeriesRepository,
    val ajoutsManager: AjoutsManager,
    val scanPreferences: ScanPreferences,
    val preferencesManager: PreferencesManager,
    val serviceAPI: ServiceAPI,
) : ViewModel() {

    /**
     * Seeded from preferences at construction. scanCountReached and showSubscription are worked
     * out later, through withLimit, by setPro or a match.
     */
    private val mutableState = MutableStateFlow(
        CameraScanState(
            scanCount = scanPreferences.getScanCount(),
            isFrench = preferencesManager.isFrench(),
            isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN,
            defaultLang = ajoutsManager.defaultLangueId()
        )
    )
    val state: StateFlow<CameraScanState> = mutableState.asStateFlow()

    private val mutableResults = MutableStateFlow<List<CarteDetailedEntity>>(emptyList())

    /** The cards closest to the last card seen, closest first. */
    val results: StateFlow<List<CarteDetailedEntity>> = mutableResults.asStateFlow()

    /**
     * Starts at 0 rather than null, so the database reads as not ready until loadDatabase has
     * parsed it.
     */
    private val mutableProgress = MutableStateFlow<Int?>(0)

    /** The download of the scanner's database in percent; null once the database is ready. */
    val downloadProgress: StateFlow<Int?> = mutableProgress.asStateFlow()

    private val mutablePaused = MutableStateFlow(false)
    val paused: StateFlow<Boolean> = mutablePaused.asStateFlow()

    /**
     * Replaced as a whole by loadDatabase. While it is empty (not loaded, failed, or an empty
     * file), analyze drops every frame.
     */
    private var hashes: List<IdCardWithHash> = emptyList()
    /**
     * True while one frame is being matched. analyze claims it with compareAndSet, so frames that
     * arrive meanwhile are dropped, not queued.
     */
    private val analysing = AtomicBoolean(false)

    /** The frame's bounds in window coordinates; null until the frame is laid out. */
    var frameBounds: Rect? = null
        private set

    /** The preview's bounds in window coordinates; null until the preview is laid out. */
    var previewBounds: Rect? = null

    fun setFrameBounds(rect: Rect) {
        frameBounds = rect
    }

    init {
        loadDatabase()
    }

    /**
     * Reads the scanner's database, downloading it first when there is none or it is older than
     * DB_MAX_AGE; a failed download shows the critical download error.
     */
    fun loadDatabase() {
        mutableState.update { it.copy(criticalDownloadError = false) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(application.filesDir, DB_FILE)
                // Example: a download 8 days ago is 691,200,000 ms old, which is past the
                // 604,800,000 ms of DB_MAX_AGE, so it is downloaded again.
                if (!file.exists() || System.currentTimeMillis() - scanPreferences.getLastDownloadTimestamp() > DB_MAX_AGE) {
                    download(file)
                }
                // Each non-blank line holds an id and a hex hash split by ';'. A line without ';'
                // or with a bad number throws into the catch, and the old hashes stay.
                hashes = file.readLines().filter { it.isNotBlank() }.map { line ->
                    val (idCard, hash) = line.split(';')
                    IdCardWithHash(idCard.trim().toInt(), BigInteger(hash.trim(), 16))
                }
                mutableProgress.value = null
            } catch (e: Exception) {
                // Failures in the download, the rename and the parsing all end here; the progress
                // value is left as it was.
                mutableState.update { it.copy(criticalDownloadError = true) }
            }
        }
    }

    private suspend fun download(file: File) {
        mutableProgress.value = 0
        val response = serviceAPI.downloadDb()
        val body = response.body()
        // A failed response, or one without a body, throws, and loadDatabase turns that into the
        // critical download error.
        if (!response.isSuccessful || body == null) throw IOException("download_db: ${response.code()}")
        // Bytes go to a '.part' file first, so the database file is only replaced once the whole
        // body is written; a failure midway leaves it untouched.
        val part = File(file.path + ".part")
        body.use {
            val total = it.contentLength()
            var read = 0L
            it.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        // Multiplying before dividing keeps the Long division from giving 0 until
                        // the end: 4 MB of 16 MB gives 25. An unknown length leaves the progress
                        // at 0.
                        if (total > 0) mutableProgress.value = (100 * read / total).toInt()
                    }
                }
            }
        }
        // The timestamp is stored only after the rename succeeds, so a failed download is retried
        // on the next load.
        if (!part.renameTo(file)) throw IOException("download_db: ${file.path}")
        scanPreferences.setLastDownloadTimestamp(System.currentTimeMillis())
    }

    /** The purchase state: a subscriber scans without limit. */
    fun setPro(isPro: Boolean) {
        mutableState.update { it.withLimit(isPro, it.scanCount ?: 0) }
    }

    private fun CameraScanState.withLimit(isPro: Boolean, count: Int): CameraScanState {
        // Example: a user who is not pro, with a count of 10, reaches the limit and is shown the
        // subscription. A pro user never reaches it.
        val reached = !isPro && count >= FREE_SCANS
        return copy(isPro = isPro, scanCount = count, scanCountReached = reached, showSubscription = reached)
    }

    fun startScan() = mutableState.update { it.copy(scanStarted = true) }

    fun togglePause() = mutablePaused.update { !it }

    fun toggleDebug() = mutableState.update { it.copy(debugMode = !it.debugMode, bitmap = null) }

    fun showTips(show: Boolean) = mutableState.update { it.copy(showBottomSheet = show) }

    fun closeCriticalError() = mutableState.update { it.copy(criticalError = false) }

    /** Takes a result out of the list. */
    fun removeResult(carte: CarteDetailedEntity) = mutableResults.update { results -> results.filter { it !== carte } }

    /** A quick add asks first (the warning), then adds one copy in that version. */
    fun quickAdd(carte: CarteDetailedEntity, idVersion: Int) =
        mutableState.update { it.copy(showWarningQuickAdd = PendingAjoutCarte(carte, idVersion)) }

    fun cancelQuickAdd() = mutableState.update { it.copy(showWarningQuickAdd = null) }

    /** Adds the card waiting in the warning: one copy, its version, the default language, mint. */
    fun confirmQuickAdd(onAdded: () -> Unit) {
        // Nothing happens without a pending card. The warning is cleared before the add starts, so
        // a second confirm finds nothing.
        val pending = state.value.showWarningQuickAdd ?: return
        mutableState.update { it.copy(showWarningQuickAdd = null) }
        viewModelScope.launch(Dispatchers.IO) {
            ajoutsManager.addCard(pending.carte.carte.toCarteEntity(), pending.idVersion, state.value.defaultLang, ConditionsFilter.NEUVE.id)
            launch(Dispatchers.Main) { onAdded() }
        }
    }

    /**
     * A camera frame (from the camera's thread): dropped while one is being matched, before the scan
     * is started, when paused, at the limit, or before the database is ready.
     */
    fun analyze(frame: Bitmap) {
        val current = state.value
        if (!current.scanStarted || paused.value || current.scanCountReached || hashes.isEmpty()) return
        if (!analysing.compareAndSet(false, true)) return
        viewModelScope.launch(Dispatchers.Default) {
            try {
                framePart(frame)?.let { match(it) }
            } catch (e: Exception) {
                // Any failure in cropping, hashing or lookup shows the critical error. The finally
                // block releases the flag so the next frame can be matched.
                mutableState.update { it.copy(criticalError = true) }
            } finally {
                analysing.set(false)
            }
        }
    }

    /**
     * The part of the frame inside the card frame. The preview fills its view with the frame,
     * centred, so a point of the view is found in the frame by that scale and offset.
     */
    private fun framePart(frame: Bitmap): Bitmap? {
        val bounds = frameBounds ?: return null
        val preview = previewBounds ?: return null
        // The larger ratio makes the frame fill the view. The other side overflows and is cropped
        // equally at both ends.
        val scale = max(preview.width().toFloat() / frame.width, preview.height().toFloat() / frame.height)
        // Example: a 1080x2160 preview over a 1080x1440 frame gives a scale of 1.5 and an offset
        // of (1080-720)/2 = 180. A card frame 150 px in starts at 180 + 100 = 280.
        val left = (frame.width - preview.width() / scale) / 2 + (bounds.left - preview.left) / scale
        val top = (frame.height - preview.height() / scale) / 2 + (bounds.top - preview.top) / scale
        val part = Rect(left.toInt(), top.toInt(), (left + bounds.width() / scale).toInt(), (top + bounds.height() / scale).toInt())
        // intersect clips the crop to the frame and returns false when they do not overlap, which
        // skips the frame.
        if (!part.intersect(0, 0, frame.width, frame.height)) return null
        return Bitmap.createBitmap(frame, part.left, part.top, part.width(), part.height())
    }

    private suspend fun match(part: Bitmap) {
        if (state.value.debugMode) mutableState.update { it.copy(bitmap = part) }
        // The hash goes through its hex form so that it has the same BigInteger form as the stored
        // hashes.
        val bits = BigInteger(toHexString(perceptualHash(part)), 16)
        // Every stored hash is compared, and ties keep database order. Example: distances 3, 12
        // and 7 give the ids at 3, then 7; 12 is over MAX_DISTANCE and is dropped.
        val closest = hashes.map { it to hammingDistance(bits, it.bits) }
            .filter { it.second <= MAX_DISTANCE }
            .sortedBy { it.second }
            .take(MAX_RESULTS)
            .map { it.first.idCard }
        // When no hash is within the distance, the previous results stay shown.
        if (closest.isEmpty()) return
        // One snapshot of the cards is taken, then they are put back in closest-first order using
        // each id's place in closest.
        val cards = cartesRepository.observeCartesByIds(closest, true).first()
            .sortedBy { closest.indexOf(it.carte.idCarte) }
        if (cards.isEmpty()) return
        // A new card found counts as a scan.
        if (cards.first().carte.idCarte != results.value.firstOrNull()?.carte?.idCarte) {
            // Only a change of top card counts, so holding the same card in view counts once. The
            // first match always counts, since the results start empty.
            scanPreferences.incrementScanCount()
            mutableState.update { it.withLimit(it.isPro, scanPreferences.getScanCount()) }
        }
        mutableResults.value = cards
    }

    companion object {
        /** Scans an unpaid user may make. */
        const val FREE_SCANS = 10

        /** Largest Hamming distance (of the 64 bits) at which a card's picture still matches. */
        const val MAX_DISTANCE = 10
        /**
         * At most this many cards are kept in results.
         */
        const val MAX_RESULTS = 5

        private const val DB_FILE = "scan_db"
        private const val DB_MAX_AGE = 7 * 24 * 60 * 60 * 1000L
    }
}
