package com.application.pokecardex.objets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AjoutV3Test {
    @Test
    fun rowsOfTheSameCardVersionConditionAndLanguageMerge() {
        val first = AjoutV3(10, 2, 5, 1, 3, 1)
        val same = AjoutV3(10, 2, 9, 1, 3, 1)
        assertEquals(first, same)
        assertEquals(first.hashCode(), same.hashCode())
        first.ajouterQuantite(same.quantite)
        assertEquals(2, first.quantite)

        assertNotEquals(first, AjoutV3(10, 2, 5, 1, 4, 1))
        assertNotEquals(first, AjoutV3(10, 2, 5, 2, 3, 1))
    }
}
