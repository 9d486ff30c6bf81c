/*
 * Unpacks a zip entry by entry and refuses any entry that would land outside the destination
 * folder.
 */
package com.application.pokecardex.util

import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream

/**
 * Unpacks the zip at [zipPath] into the folder [destination], keeping the zip's folders.
 */
class Decompress(private val zipPath: String, private val destination: String) {

    fun extract() {
        // canonicalPath resolves ".." and links, so both sides of the check below are compared in
        // the same form.
        val root = File(destination).canonicalPath
        ZipInputStream(FileInputStream(zipPath).buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(destination, entry.name)
                val target = file.canonicalPath
                // The added separator stops a sibling such as out2 from passing as being inside
                // out. An entry such as ../x throws, and entries already written stay in place.
                if (target != root && !target.startsWith(root + File.separator)) {
                    throw SecurityException("Zip entry outside destination folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    // copyTo reads only to the end of the current entry; an existing file is
                    // overwritten.
                    file.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
