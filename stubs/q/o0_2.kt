// Stand-in for an internal Compose text state under its minified name: C of J is the layout coordinates.
package q

import androidx.compose.ui.layout.LayoutCoordinates

interface o0_2 {
    val J: Layout

    interface Layout {
        var C: LayoutCoordinates?
    }
}
