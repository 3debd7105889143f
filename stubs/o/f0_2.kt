// Minified name of Compose's TweenSpec; a typealias to the real type.
package o

typealias f0_2<T> = androidx.compose.animation.core.TweenSpec<T>
