// Minified name of Compose's TransformOrigin; a typealias to the real type.
package R

typealias B_2 = androidx.compose.ui.graphics.TransformOrigin
