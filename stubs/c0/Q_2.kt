// Minified name of Compose's SubcomposeLayoutState.PrecomposedSlotHandle; a typealias to the real type.
package c0

typealias Q_2 = androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle
