// Minified name of Compose's MutableInteractionSource; a typealias to the real type.
package r

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
