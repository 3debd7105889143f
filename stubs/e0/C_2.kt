// Stand-in for Compose's internal LayoutNode: B() isAttached; C_2.y is requireOwner, which a stand-in
// cannot reach.
package e0

interface C_2 {
    fun B(): Boolean

    companion object {
        fun y(node: C_2): Any = TODO("internal to Compose")
    }
}
