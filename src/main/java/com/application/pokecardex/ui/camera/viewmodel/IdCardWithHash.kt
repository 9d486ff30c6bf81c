/*
 * Pairs an Int card id with a BigInteger holding bits, nothing else.
 */
package com.application.pokecardex.ui.camera.viewmodel

import java.math.BigInteger

data class IdCardWithHash(val idCard: Int, val bits: BigInteger)
