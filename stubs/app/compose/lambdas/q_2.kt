// Minified facade of Compose's SnapshotKt: t is readable, the record of state valid in the current snapshot.
package app.compose.lambdas

import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.readable

object q_2 {
    @JvmStatic fun t(record: StateRecord, state: StateObject): StateRecord = record.readable(state)
}
