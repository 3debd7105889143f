// Minified name of Compose's AlignmentLine; a typealias to the real type.
package c0

typealias k_2 = androidx.compose.ui.layout.AlignmentLine
