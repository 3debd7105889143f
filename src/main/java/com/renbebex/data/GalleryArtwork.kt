/*
 * Holds one artwork; the display getters pick the non-blank Chinese text, else the English value.
 */
package com.renbebex.data

data class GalleryArtwork(
    val id: Int,
    val titleEn: String,
    val titleZh: String? = null,
    val artist: String? = null,
    val artistZh: String? = null,
    val date: String? = null,
    val descriptionEn: String? = null,
    val descriptionZh: String? = null,
    val imageUrl: String,
    val remoteImageUrl: String? = null,
    val shareUrl: String? = null,
    val isFallback: Boolean = false
) {
    /**
     * A titleZh of " " is blank, so titleEn is shown.
     */
    val displayTitle: String
        get() = titleZh?.takeIf { it.isNotBlank() } ?: titleEn

    /**
     * Ends in an empty string when artist is also null.
     */
    val displayArtist: String
        get() = artistZh?.takeIf { it.isNotBlank() } ?: (artist ?: "")

    /**
     * Same rule for descriptions; the result is never null.
     */
    val displayDescription: String
        get() = descriptionZh?.takeIf { it.isNotBlank() } ?: (descriptionEn ?: "")
}
