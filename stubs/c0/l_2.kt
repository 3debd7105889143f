// Minified name of Compose's LayoutCoordinates; a typealias to the real type.
package c0

typealias l_2 = androidx.compose.ui.layout.LayoutCoordinates
