// Minified name of Compose's Brush; a typealias to the real type.
package R

typealias p_2 = androidx.compose.ui.graphics.Brush
