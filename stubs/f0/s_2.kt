// Stand-in for Compose's AndroidComposeView (internal): snapshotObserver is its OwnerSnapshotObserver,
// whose a runs block observing reads for target.
package f0

interface s_2 {
    val snapshotObserver: Observer

    interface Observer {
        fun a(target: e0.W_2, onChanged: (e0.W_2) -> Unit, block: P.n_2)
    }
}
