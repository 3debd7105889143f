package gallery.motion

import androidx.compose.animation.AnimatedContentTransitionScope

/**
 * The AnimatedContent scope whose content alignment places the contents.
 */
class ContentTransitionScope(val rootScope: AnimatedContentTransitionScope<*>)
