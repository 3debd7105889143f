// Stand-in for Compose's internal AlignmentLines: a its owner, b dirty, i the lines' last positions,
// c(coordinator) a coordinator's lines, d(coordinator, line) a line's position; A_2.a is its private
// addAlignmentLine, which a stand-in cannot reach.
package e0

import androidx.compose.ui.layout.AlignmentLine

interface A_2 {
    val a: a_2
    val b: Boolean
    val i: Map<AlignmentLine, Int>

    fun c(coordinator: W_2): Map<AlignmentLine, Int>
    fun d(coordinator: W_2, line: AlignmentLine): Int

    companion object {
        fun a(lines: A_2, line: AlignmentLine, position: Int, coordinator: W_2): Unit = TODO("private to AlignmentLines")
    }
}
