// Minified name of Compose's ContentTransform; a typealias to the real type.
package n

typealias u_2 = androidx.compose.animation.ContentTransform
