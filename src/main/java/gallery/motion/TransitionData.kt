package gallery.motion

/**
 * Transition data of an enter or an exit: its slide and its scale. The compiled calls pass fade,
 * hold and effects at their defaults (none, false, none) and mask, the default-arguments mask,
 * marks them so; fades are added to the result with plus.
 */
class TransitionData(
    fade: Nothing?,
    val slide: Slide?,
    val scale: Scale?,
    hold: Boolean,
    effects: Nothing?,
    mask: Int
)
