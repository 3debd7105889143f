// Minified name of Compose's AnimatedContentScope; a typealias to the real type.
package n

typealias k_2 = androidx.compose.animation.AnimatedContentScope
