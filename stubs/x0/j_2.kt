// Minified name of Compose's IntSize; a typealias to the real type.
package x0

typealias j_2 = androidx.compose.ui.unit.IntSize
