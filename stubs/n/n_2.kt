// Minified name of Compose's AnimatedContentTransitionScope; a typealias to the real type.
package n

typealias n_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>
