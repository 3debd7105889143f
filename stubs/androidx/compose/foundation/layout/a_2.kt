// Stand-in for Compose's BoxScopeInstance (internal) under its minified name: a is the instance, whose a(alignment) is Modifier.align(alignment).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class a_2 private constructor() {
    fun a(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }

    companion object {
        @JvmField val a = a_2()
    }
}
