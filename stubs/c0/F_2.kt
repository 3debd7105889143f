// Minified name of Compose's ContentScale; a typealias to the real type.
package c0

typealias F_2 = androidx.compose.ui.layout.ContentScale
