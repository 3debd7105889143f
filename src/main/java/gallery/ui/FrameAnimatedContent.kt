/*
 * For each target frame of an animated content transition, emits one layout node that fills its
 * parent and composes the frame's image and info inside it. The node is built by hand. Groups are
 * opened, the node is created or reused, its measure policy, composition locals and composite key
 * hash are applied, and the modifier update runs before any child. Image clicks call onOpen, the
 * info's back action calls onBack, and the detail flag comes from the shared UI state.
 */
@file:OptIn(InternalComposeApi::class)

package gallery.ui


import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import c0.P_2


/**
 * AnimatedContent 的内容：在填满的 Box 中组合目标画框的作品图片和作品信息。
 */
class FrameAnimatedContent(
    onOpen: () -> Unit,
    @JvmField val uiState: GalleryUiState,
    onBack: () -> Unit,
) : kotlin.jvm.internal.Lambda<Unit>(4), (AnimatedContentScope, ArtworkFrame, Composer, Int) -> Unit {
    @JvmField
    val onOpen: () -> Unit = onOpen

    @JvmField
    val onBack: () -> Unit = onBack

    /**
     * Neither scope nor changed is read, so this body never skips on its own.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        targetFrame: ArtworkFrame,
        composer: Composer,
        changed: Int,
    ) {
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
        composer.startReplaceableGroup(733328855)
        val measurePolicy: MeasurePolicy = s.k_2.c(Alignment.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val createNode = e0.e_2.b
        val skippableUpdate = P_2.g(fillMaxSize)
        // z.p_2.A() is called before any node is emitted when the applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            z.p_2.A()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; otherwise the node already in this slot is
        // reused.
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        z.p_2.J(e0.e_2.e, measurePolicy, composer)
        z.p_2.J(e0.e_2.d, localMap, composer)
        val setCompositeKeyHash = e0.e_2.f
        // The key hash is applied on insert and afterwards only when it differs from the
        // remembered one, so unchanged recompositions do not apply it again.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // Runs after the node's properties are set and before the children, wrapping the composer
        // as a SkippableUpdater.
        skippableUpdate.invoke(SkippableUpdater<Any>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        GalleryScreens.ArtworkImage(
            targetFrame.artwork,
            targetFrame.layout,
            targetFrame.imageWidth,
            targetFrame.imageHeight,
            onOpen,
            composer,
            0,
        )
        // showDetail comes from the shared state, not from the frame, so every target frame sees
        // the same value.
        GalleryScreens.ArtworkInfo(
            targetFrame.artwork,
            targetFrame.layout,
            uiState.showDetail,
            onBack,
            composer,
            6,
        )
        // Closes, in reverse order, the content's group, the node, and the two groups opened
        // before it.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
