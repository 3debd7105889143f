// Minified name of Compose's Applier; a typealias to the real type.
@file:JvmName("d_2Kt") // z/D_2.kt would otherwise give the same file class, D_2Kt.

package z

typealias d_2 = androidx.compose.runtime.Applier<*>
