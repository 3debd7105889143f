/*
 * Carries one artwork record; every field has a default, so a record missing any value still
 * builds, with id zero.
 */
package com.renbebex.data

data class DailyArtArtworkDto(
    val id: Int = 0,
    val name: String? = null,
    val authors: List<DailyArtAuthorDto>? = null,
    val date: String? = null,
    val description: String? = null,
    val image: String? = null,
    val imageObject: DailyArtImageObjectDto? = null,
    val share_url: String? = null
)
