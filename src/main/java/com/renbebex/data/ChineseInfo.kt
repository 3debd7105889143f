/*
 * Holds optional title, artist and description text, each null when absent.
 */
package com.renbebex.data

data class ChineseInfo(
    val title: String? = null,
    val artist: String? = null,
    val description: String? = null
)
