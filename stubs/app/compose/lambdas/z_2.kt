// Stand-in for Compose's SnapshotStateObserver, whose state is private: h is isPaused, f the lock of the
// observed maps, i the map of the scopes being observed.
package app.compose.lambdas

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

interface z_2 {
    val h: Boolean
    val f: Any
    val i: ScopeMap?

    // Its ObservedScopeMap: b the current scope, d its token, c its read set, f the read sets by scope;
    // c(value, token, scope, reads) records a read.
    interface ScopeMap {
        val b: Any?
        val d: Int
        var c: MutableObjectIntMap<Any>?
        val f: MutableScatterMap<Any, MutableObjectIntMap<Any>>

        fun c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>)
    }
}
