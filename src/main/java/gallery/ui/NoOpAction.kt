/*
 * Zero-argument action; EMPTY and NOOP are shared instances that differ only in variant, and
 * invoking either has no effect.
 */
package gallery.ui

/** 什么也不做的动作。 */
class NoOpAction(arity: Int, @JvmField val variant: Int) : kotlin.jvm.internal.Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField val EMPTY = NoOpAction(0, 0)
        @JvmField val NOOP = NoOpAction(0, 1)
    }
}
