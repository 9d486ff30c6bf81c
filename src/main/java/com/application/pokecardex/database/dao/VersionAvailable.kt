/*
 * A flat query row naming a version available for a card; comment may be null.
 */
package com.application.pokecardex.database.dao

data class VersionAvailable(
    val idCard: Int,
    val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String,
    val onlyEnglish: Boolean,
    val comment: String?
)
