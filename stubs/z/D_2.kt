// Minified name of Compose's DisposableEffectScope; a typealias to the real type.
package z

typealias D_2 = androidx.compose.runtime.DisposableEffectScope
