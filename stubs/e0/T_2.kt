// Stand-in for Compose's internal NodeCoordinator companion: k is onCommitAffectingLayer, which a
// stand-in cannot reach.
package e0

object T_2 {
    val k: (W_2) -> Unit get() = TODO("internal to Compose")
}
