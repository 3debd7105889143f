// Minified name of Compose's MeasurePolicy; a typealias to the real type.
package c0

typealias C_2 = androidx.compose.ui.layout.MeasurePolicy
