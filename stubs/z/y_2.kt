// Stand-in for Compose's internal DefaultChoreographerFrameClock: k is the choreographer it posts to.
package z

import android.view.Choreographer

object y_2 {
    @JvmStatic val k: Choreographer get() = Choreographer.getInstance()
}
