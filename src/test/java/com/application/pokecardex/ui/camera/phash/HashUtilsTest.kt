package com.application.pokecardex.ui.camera.phash

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class HashUtilsTest {

    private fun picture(paint: (Int, Int) -> Int): Bitmap {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) bitmap.setPixel(x, y, paint(x, y))
        return bitmap
    }

    private fun hash(bitmap: Bitmap) = BigInteger(toHexString(perceptualHash(bitmap)), 16)

    @Test
    fun samePictureMatchesItselfAndDiffersFromAnother() {
        val stripes = picture { x, _ -> if (x < 32) Color.BLACK else Color.WHITE }
        val bands = picture { _, y -> if (y % 16 < 8) Color.BLACK else Color.WHITE }

        assertEquals(16, toHexString(perceptualHash(stripes)).length)
        assertEquals(0, hammingDistance(hash(stripes), hash(picture { x, _ -> if (x < 32) Color.BLACK else Color.WHITE })))
        assertTrue(hammingDistance(hash(stripes), hash(bands)) > 10)
    }
}
