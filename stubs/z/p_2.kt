// Minified facade of Compose runtime functions the compiled layouts call (invalidApplier, Updater.set, updateChangedFlags; PublishedApi internal), each handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags

object p_2 {
    @JvmStatic fun A() = invalidApplier()

    /** Updater.set: applies the setter to the node when inserting or when the value differs from the remembered one. */
    @JvmStatic fun J(setter: e0.d_2, value: Any?, composer: Composer) = Updater<Any>(composer).set(value, setter)

    @JvmStatic fun K(flags: Int): Int = updateChangedFlags(flags)
}
