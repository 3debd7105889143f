// Minified name of Compose's Alignment.Horizontal; a typealias to the real type.
package L

typealias b_2 = androidx.compose.ui.Alignment.Horizontal
