// Stand-in for the companion of Compose's internal FocusedBoundsObserverNode: a is its traverse key.
package p

object G_2 {
    @JvmField val a = Any()
}
