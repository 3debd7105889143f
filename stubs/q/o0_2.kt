// Stand-in for an internal Compose text state under its minified name: C of J is the layout coordinates.
package q

interface o0_2 {
    val J: Layout

    interface Layout {
        var C: c0.l_2?
    }
}
