// Stand-in for Compose's internal AlignmentLinesOwner: k() isPlaced, a() its alignment lines, j()
// layoutChildren, m() its inner coordinator.
package e0

interface a_2 {
    fun k(): Boolean
    fun a(): A_2
    fun j()
    fun m(): W_2
}
