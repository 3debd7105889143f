// Minified name of the State an InfiniteTransition's animateFloat returns; a typealias to the real type.
package o

typealias E_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Float, androidx.compose.animation.core.AnimationVector1D>
