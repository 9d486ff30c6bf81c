/*
 * Callbacks, each given the row's SerieEntity, through which the series list hands download and
 * delete choices back to its host screen.
 */
package com.application.pokecardex.ui.scans

import com.application.pokecardex.database.entity.SerieEntity

/**
 * What a row of ScansSerieListAdapter asks of its screen: download a series' scans in HD or SD,
 * or delete the scans already downloaded.
 */
interface DownloadScanListener {
    fun onDownloadHd(serie: SerieEntity)
    fun onDownloadSd(serie: SerieEntity)
    fun onDeleteScans(serie: SerieEntity)
}
