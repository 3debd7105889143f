// Stand-in for Compose's internal NodeCoordinator: t wrappedBy, r its layout node, I
// lastLayerDrawingWasSkipped.
package e0

interface W_2 {
    val t: W_2?
    val r: C_2
    var I: Boolean
}
