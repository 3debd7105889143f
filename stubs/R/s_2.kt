// Minified name of Compose's CompositingStrategy; a typealias to the real type.
package R

typealias s_2 = androidx.compose.ui.graphics.CompositingStrategy
