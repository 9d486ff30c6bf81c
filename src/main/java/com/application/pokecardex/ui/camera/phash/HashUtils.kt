package com.application.pokecardex.ui.camera.phash

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.graphics.createBitmap
import androidx.core.graphics.get
import androidx.core.graphics.scale
import androidx.core.graphics.set
import java.math.BigInteger
import kotlin.math.cos
import kotlin.math.sqrt

fun toGrayscale(bitmap: Bitmap): Bitmap {
    val gray = createBitmap(bitmap.width, bitmap.height)
    // On passe en niveaux de gris
    for (y in 0 until bitmap.width) {
        for (x in 0 until bitmap.height) {
            val pixel = bitmap.getPixel(y, x)
            // niveau de gris pondéré selon red, green et blue
            val grayPixel = (Color.red(pixel) * 19595 + Color.green(pixel) * 38470 + Color.blue(pixel) * 7471 + (1 shl 15)) ushr 16
            gray[y, x] = Color.rgb(grayPixel, grayPixel, grayPixel)
        }
    }
    return gray
}

fun dct1d(input: DoubleArray): DoubleArray {
    // Normalisation
    val n = input.size
    val result = DoubleArray(n)
    val scale = sqrt(2.0 / n)

    for (u in input.indices) {
        var sum = 0.0
        for (x in input.indices) {
            sum += input[x] * cos(Math.PI * u * (2 * x + 1) / (2 * n))
        }
        // Orthonormal DCT-II: the DC term gets an extra 1/sqrt(2). Empty input returns an empty
        // array.
        result[u] = if (u == 0) sum * scale / sqrt(2.0) else sum * scale
    }
    return result
}

fun flatten(array: Array<DoubleArray>): DoubleArray {
    return array.flatMap { it.toList() }.toDoubleArray()
}

fun hammingDistance(hex1: BigInteger, hex2: BigInteger): Int {
    val xor = hex1.xor(hex2)
    return xor.bitCount()
}

fun toHexString(hash: Array<BooleanArray>): String {
    val sb = StringBuilder()
    for (row in hash) {
        var byte = 0
        var count = 0
        for (bit in row) {
            // Bits are packed most significant first; a row whose length is not a multiple of 8 is
            // padded with zero low bits.
            if (bit) byte = byte or (1 shl (7 - count))
            count++
            if (count == 8) {
                sb.append("%02x".format(byte))
                byte = 0
                count = 0
            }
        }
        if (count > 0) sb.append("%02x".format(byte))
    }
    return sb.toString()
}

fun perceptualHash(
    bitmap: Bitmap,
    hashSize: Int = 8,
    highFreqFactor: Int = 4
): Array<BooleanArray> {
    require(hashSize >= 2) { "Hash size must be greater than or equal to 2" }

    // retaille du bitmap en fonction du highFreqFactor et hashSize
    val size = hashSize * highFreqFactor
    // With the defaults the image becomes 32x32, and only the 8x8 lowest frequencies are kept.
    val scaled = bitmap.scale(size, size)
    // Bitmap en niveaux de gris à partir de retaillage
    val gray = toGrayscale(scaled)

    // création d'un tableau de la taille de la hauteur du bitmap
    val pixels = Array(size) { IntArray(size) }
    for (y in 0 until size) {
        for (x in 0 until size) {
            // gray[x, y] reads column x, row y; after grayscale the three channels are equal, so
            // the low byte is the gray level.
            pixels[y][x] = gray[x, y] and 0xFF
        }
    }

    // On applique un algo en deux étapes sur le tableau des pixels :
    // 1. DCT par ligne
    // 2. DCT par colonne
    val dctRows = Array(size) { DoubleArray(size) }
    for (y in 0 until size) {
        val row = pixels[y].map { it.toDouble() }.toDoubleArray()
        val transformed = dct1d(row)
        for (x in 0 until size) {
            dctRows[y][x] = transformed[x]
        }
    }

    // 3. Extraire la sous-matrice hashSize x hashSize
    val dct = Array(hashSize) { DoubleArray(hashSize) }
    // The column DCT runs only on the first hashSize columns, because the other coefficients are
    // discarded.
    for (x in 0 until hashSize) {
        val column = DoubleArray(size) { y -> dctRows[y][x] }
        val transformed = dct1d(column)
        for (y in 0 until hashSize) {
            dct[y][x] = transformed[y]
        }
    }

    // Seuil
    val flat = flatten(dct)
    // Upper median: for 64 values this is the 33rd, so at most 32 bits are true and values equal
    // to it give false.
    val median = flat.sorted().toList()[flat.size / 2]

    // hash final
    val hash = Array(hashSize) { BooleanArray(hashSize) }
    for (y in 0 until hashSize) {
        for (x in 0 until hashSize) {
            hash[y][x] = dct[y][x] > median
        }
    }

    return hash
}
