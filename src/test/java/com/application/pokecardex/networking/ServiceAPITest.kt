package com.application.pokecardex.networking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceAPITest {
    @get:Rule val local = LocalServerRule()

    @Test
    fun registerThenLogInWithTheRightPasswordOnly() {
        val created = local.serviceAPI.register("ondine", "staross", "ondine@azuria.example").blockingFirst()
        assertEquals("false", created.validUsername)
        assertNotEquals(0, created.inscription)

        val taken = local.serviceAPI.register("ondine", "autre", "autre@azuria.example").blockingFirst()
        assertEquals(0, taken.inscription)
        assertNotEquals("false", taken.validUsername)

        val ok = local.serviceAPI.login("ondine", "staross").blockingFirst()
        assertEquals(true, ok.state)
        assertEquals(created.inscription, ok.idUser)
        assertTrue(ok.saltAppli.isNotEmpty())

        val wrong = local.serviceAPI.login("ondine", "psykokwak").blockingFirst()
        assertEquals(false, wrong.state)
        assertTrue(wrong.errorCode == 10 || wrong.errorCode == 11)
    }

    @Test
    fun accountIsDeletedWithItsPasswordOnly() {
        local.connect("pierre", "onix")
        assertEquals(1, local.serviceAPI.deleteAccount("racaillou").blockingGet().state)
        assertEquals(0, local.serviceAPI.deleteAccount("onix").blockingGet().state)
        assertEquals(false, local.serviceAPI.login("pierre", "onix").blockingFirst().state)
    }
}
