// Stand-in for Compose's internal LayoutNodeSubcompositionsState: v the slot ids composed after the
// lookahead, n how many of them are current.
package c0

import androidx.compose.runtime.collection.MutableVector

interface y_2 {
    val v: MutableVector<Any?>
    val n: Int
}
