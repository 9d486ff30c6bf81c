/*
 * Plain pair of a notation and a SocieteEntity; it is not a Room table.
 */
package com.application.pokecardex.database.entity

data class NotationWithSociete(
    val notation: NotationEntity,
    val societe: SocieteEntity
)
