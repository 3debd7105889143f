// Stand-in for Compose's internal GlobalSnapshotManager: b is its flag that an apply notification was sent.
package f0

import java.util.concurrent.atomic.AtomicBoolean

object o0_2 {
    @JvmField val b = AtomicBoolean(false)
}
