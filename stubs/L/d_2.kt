// Minified name of Compose's Alignment; a typealias to the real type.
package L

typealias d_2 = androidx.compose.ui.Alignment
