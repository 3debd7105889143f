// Minified name of Compose's Canvas; a typealias to the real type.
package R

typealias j_2 = androidx.compose.ui.graphics.Canvas
