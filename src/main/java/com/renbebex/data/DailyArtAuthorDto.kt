/*
 * Wraps one author's name; the no-argument default leaves it null.
 */
package com.renbebex.data

data class DailyArtAuthorDto(
    val name: String? = null
)
