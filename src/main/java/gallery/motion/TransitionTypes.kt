package gallery.motion

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** How content enters (Compose's EnterTransition). */
typealias EnterAnimation = EnterTransition

/** How content exits (Compose's ExitTransition). */
typealias ExitAnimation = ExitTransition

/** The enter/exit state of content (Compose's EnterExitState). */
typealias VisibilityState = EnterExitState
