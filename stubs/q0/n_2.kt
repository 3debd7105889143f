// Minified name of Compose's FontFamily; a typealias to the real type.
package q0

typealias n_2 = androidx.compose.ui.text.font.FontFamily
