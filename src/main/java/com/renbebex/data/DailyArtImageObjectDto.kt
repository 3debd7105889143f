/*
 * Groups alternative image URL fields, each nullable and null by default.
 */
package com.renbebex.data

data class DailyArtImageObjectDto(
    val url: String? = null,
    val large: String? = null,
    val medium: String? = null,
    val standard: String? = null,
    val small: String? = null,
    val thumb: String? = null,
    val slider: String? = null
)
