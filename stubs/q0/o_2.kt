// Stand-in for Compose's internal FontFamilyResolverImpl: a resolves a typeface request.
package q0

import androidx.compose.runtime.State

interface o_2 {
    fun a(request: G_2): State<Any>
}
