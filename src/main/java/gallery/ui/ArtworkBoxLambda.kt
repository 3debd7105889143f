/*
 * Composes the text overlay for one GalleryArtwork inside the receiver passed as p1, picking one
 * of two layouts from layoutVariant. "v2a" and "v2b" set the title along a side strip; every other
 * value stacks title, heading and caption in a column. Both branches follow the same path: a layer
 * under showSubtitle, then a clickable group wired to onClick and interactionSource, then, when
 * subtitle is not blank, a scrollable box wired to descriptionInteraction. Lambdas that capture
 * revealAlpha, onClick, sizes or the text height state are cached in composer slots, keyed by what
 * each one captures. Every startReplaceableGroup and startReusableNode has a matching end in
 * reverse order, which the composer needs to keep its slot table aligned.
 */
@file:OptIn(InternalComposeApi::class)

package gallery.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.compose.lambdas.SwitchLambda
import c0.P_2
import callbacks.ForwardingLambda
import com.renbebex.data.GalleryArtwork
import kotlin.jvm.internal.Lambda
import p.k0_2
import z.W_2

/**
 * All eleven values are read-only fields, so new text, flags or callbacks need a new instance;
 * Lambda(3) declares the arity that the three-argument invoke below implements.
 */
class ArtworkBoxLambda(
    @JvmField val layoutVariant: String,
    @JvmField val title: String,
    @JvmField val showSubtitle: Boolean,
    @JvmField val revealAlpha: State<Any?>,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val onClick: () -> Unit,
    @JvmField val subtitle: String,
    @JvmField val descriptionInteraction: MutableInteractionSource,
    @JvmField val artwork: GalleryArtwork,
    @JvmField val caption: String,
    @JvmField val heading: String,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.layout.b_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the bits under mask 0xe are zero, 4 or 2 is added depending on
        // composer.changed(scope). For example, changed 16 with an unchanged scope gives dirty 18,
        // and 18 and 0x5b is 18, so the body is skipped if composer.skipping also holds.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Only an exact 18 under mask 0x5b passes, so bits 1 and 4 must be set and bits 0, 3 and 6
        // clear; any other pattern composes the body even when the composer could skip.
        // skipToGroupEnd leaves every group below unstarted.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val variant = layoutVariant
            val rotatedLayout = variant == "v2a"
            val endAlignment: Alignment = Alignment.BottomEnd
            val startAlignment: Alignment = Alignment.BottomStart
            // rememberedValue returns Composer.Empty for a slot that has never been written, so
            // each comparison against emptyValue below fills its slot on the first composition
            // even when no key changed.
            val emptyValue: Any = Composer.Empty
            // TopStart is the content alignment for all three boxes this method creates: the
            // subtitle box under the column, and the outer box and the caption box in the strip
            // branch.
            val contentAlignment: Alignment = Alignment.TopStart
            // Only "v2a" and "v2b" reach the strip branch; any other string, including an empty
            // one or an unknown name, falls through to the column layout, where "v3a" only changes
            // alignments.
            if (!rotatedLayout && variant != "v2b") {
                // Title, heading and caption stacked in a column
                composer.startReplaceableGroup(561678419)
                val isV3a = variant == "v3a"
                // isV3a switches three things together: the box alignment, the value given to
                // w0.f_2 and the column's horizontal alignment. The side strip uses the same
                // pairs, end with 6 and start with 5.
                val textAlignment = if (isV3a) startAlignment else endAlignment
                val textAlign = if (isV3a) 5 else 6
                val artworkId = artwork.id
                // Keyed by artwork.id, so a new artwork gets a fresh W_2(0.0f) and the height held
                // for the previous artwork is dropped; with the same id the held instance survives
                // recompositions. The changed call comes before rememberedValue because both move
                // through this group's slots in order.
                composer.startReplaceableGroup(433764281)
                val idChanged = composer.changed(artworkId)
                var textHeight = composer.rememberedValue()
                if (idChanged || textHeight == emptyValue) {
                    z.b_2.b
                    textHeight = W_2(0.0f)
                    composer.updateRememberedValue(textHeight)
                }
                val textHeightState = textHeight as W_2
                composer.endReplaceableGroup()
                // The 120 floor holds whatever the state holds. If O of the stored height is 80,
                // adding 16 gives 96 and 120 is used; if it is 150, the result is 166. The state
                // is the one handed to SwitchLambda(18) on the subtitle box below.
                val desiredTextHeight = Math.max(120.0f, (composer.consume(LocalDensity) as Density).O(textHeightState.h()) + 16.0f)
                // The group is started whether or not showSubtitle holds, so the slots that follow
                // sit at the same place in either case and toggling the flag only adds or removes
                // this group's content.
                composer.startReplaceableGroup(433772542)
                if (showSubtitle) {
                    val backdropModifier = androidx.compose.foundation.layout.c_2.a(
                        androidx.compose.foundation.layout.c_2.b(scope.a(Alignment.BottomCenter), 1.0f),
                        0.62f,
                    )
                    composer.startReplaceableGroup(433780479)
                    val revealAlphaChanged = composer.changed(revealAlpha)
                    var backdropLayer = composer.rememberedValue()
                    if (revealAlphaChanged || backdropLayer == emptyValue) {
                        // GraphicsLayerVariant gets a different second argument at each of its four
                        // uses (3, 1, 0, 2). Each cached instance is keyed only by revealAlpha.
                        backdropLayer = GraphicsLayerVariant(revealAlpha, 3)
                        composer.updateRememberedValue(backdropLayer)
                    }
                    val backdropBlock = backdropLayer as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    s.k_2.a(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.ui.graphics.a_2.a(backdropModifier, backdropBlock),
                            infoScrimBrush(),
                        ),
                        composer,
                        0,
                    )
                }
                // Closes the showSubtitle group for both outcomes; moving it inside the if would
                // leave the group open when showSubtitle is false.
                composer.endReplaceableGroup()
                val alignedModifier = scope.a(textAlignment)
                // horizontalPadding, verticalPadding and textMaxWidth are read again by the
                // subtitle box, so changing one of them changes the text column and the subtitle
                // box together.
                val horizontalPadding = 30f
                val verticalPadding = 42f
                val paddedModifier = androidx.compose.foundation.layout.c_2.d(alignedModifier, horizontalPadding, verticalPadding)
                val textMaxWidth = 430f
                val widthModifier = androidx.compose.foundation.layout.c_2.g(paddedModifier, textMaxWidth)
                composer.startReplaceableGroup(433791734)
                // GraphicsLayerUpdater captures both revealAlpha and the height, so both are keys.
                // Dropping either would leave the cached layer using a stale value.
                val textLayerChanged = composer.changed(revealAlpha) or composer.changed(desiredTextHeight)
                var textLayer = composer.rememberedValue()
                if (textLayerChanged || textLayer == emptyValue) {
                    textLayer = GraphicsLayerUpdater(desiredTextHeight, revealAlpha)
                    composer.updateRememberedValue(textLayer)
                }
                val textLayerBlock = textLayer as (Any?) -> Unit
                composer.endReplaceableGroup()
                val layeredModifier = androidx.compose.ui.graphics.a_2.a(widthModifier, textLayerBlock)
                composer.startReplaceableGroup(433795133)
                // Keyed by onClick alone, so recompositions that pass the same onClick reuse the
                // same ForwardingLambda(onClick, 3) instance; the strip branch builds its handler
                // with 4 instead.
                val onClickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (onClickChanged || clickHandler == emptyValue) {
                    clickHandler = ForwardingLambda(onClick, 3)
                    composer.updateRememberedValue(clickHandler)
                }
                val clickBlock = clickHandler as () -> Unit
                composer.endReplaceableGroup()
                val clickableModifier = androidx.compose.foundation.a_2.c(layeredModifier, interactionSource, clickBlock)
                // Pairs with textAlignment: "v3a" takes Start for the column's children, every
                // other column variant End.
                val horizontalAlignment: Alignment.Horizontal = if (isV3a) Alignment.Start else Alignment.End
                composer.startReplaceableGroup(-483455358)
                val columnPolicy: MeasurePolicy = s.o_2.a(Arrangement.Top, horizontalAlignment, composer)
                // compoundKeyHash and currentCompositionLocalMap are read before startReusableNode
                // so they describe this column's position; the subtitle box and the strip nodes
                // read them again at their own positions.
                composer.startReplaceableGroup(-1323940314)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeFactory: e0.j_2 = e0.e_2.b
                val columnContent: ComposableLambda = P_2.g(clickableModifier)
                val applier: Applier<*> = composer.applier
                if (applier !is Applier<*>) {
                    z.p_2.A()
                    throw NullPointerException()
                }
                // While inserting, a node is created from nodeFactory; on later passes useNode
                // takes the existing node at this position instead of building a new one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: e0.d_2 = e0.e_2.e
                z.p_2.J(setMeasurePolicy, columnPolicy, composer)
                val setLocals: e0.d_2 = e0.e_2.d
                z.p_2.J(setLocals, columnLocals, composer)
                val setHash: e0.d_2 = e0.e_2.f
                // The hash goes to setHash only on insert or when it differs from the remembered
                // one, so an unchanged position costs one slot read.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                // The content lambda from P_2.g(clickableModifier) runs against a SkippableUpdater
                // after the node's policy, locals and hash are set, and before any child text is
                // composed.
                columnContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val textColor = Color.c
                val titleSize = u0.b_2.f(32)
                val titleLineHeight = u0.b_2.f(38)
                val titleWeight: FontWeight = FontWeight.Bold
                val titleFamily: FontFamily = primaryFont
                val titleLetterSpacing = u0.b_2.j(4294967296L, 1.9f)
                // The title is composed on every pass, while heading and caption below appear only
                // when not blank; all three receive the same w0.f_2(textAlign) value.
                x.p_2.a(
                    title, null, textColor, titleSize, null, titleWeight, titleFamily, titleLetterSpacing, null,
                    w0.f_2(textAlign), titleLineHeight, 2, false, 2, 0, null, null, composer, 14355840, 3126, 119058,
                )
                composer.startReplaceableGroup(1783761375)
                // A heading or caption that is empty or whitespace only emits no text, but its
                // group is still started and ended, so the groups after it keep their positions.
                if (!heading.isBlank()) {
                    x.p_2.a(
                        heading, null, Color.b(textColor, 0.85f), u0.b_2.f(17), null, FontWeight.Medium, fallbackFont,
                        u0.b_2.j(4294967296L, 0.8f), null, w0.f_2(textAlign), 0L, 2, false, 1, 0, null,
                        null, composer, 14355840, 3120, 120082,
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1783779030)
                if (!caption.isBlank()) {
                    val captionColor = Color.b(textColor, 0.65f)
                    val captionSize = u0.b_2.f(15)
                    val captionFamily: FontFamily = fontFamily
                    x.p_2.a(
                        caption, null, captionColor, captionSize, null, FontWeight.Normal, captionFamily,
                        u0.b_2.j(4294967296L, 1.3f), null, w0.f_2(textAlign), 0L, 2, false, 1, 0, null,
                        null, composer, 14355840, 3120, 120082,
                    )
                }
                composer.endReplaceableGroup()
                // Closes, in reverse order of opening, the children group 2058660585, the column
                // node, group -1323940314 and group -483455358; the outer 561678419 group stays
                // open for the subtitle box.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // The subtitle box needs both showSubtitle and a subtitle that is not blank; with
                // showSubtitle and a blank subtitle the layer above is still composed but no box.
                if (showSubtitle && !subtitle.isBlank()) {
                    // Scrollable subtitle box below the text block
                    val scrollState: k0_2 = a.a_2.N(composer)
                    // Starts from the same scope.a(textAlignment), horizontalPadding,
                    // verticalPadding and textMaxWidth as the column, then adds scope.b() * 0.48f:
                    // a scope.b() of 500 gives 240. The strip branch uses 0.62 for its caption
                    // box, giving 310 there.
                    val boxModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.c_2.d(scope.a(textAlignment), horizontalPadding, verticalPadding),
                            textMaxWidth,
                        ),
                        scope.b() * 0.48f,
                    )
                    composer.startReplaceableGroup(433863421)
                    // SwitchLambda(18) is built around textHeightState, so a new state, as after an
                    // artwork id change, must get a new handler.
                    val heightStateChanged = composer.changed(textHeightState)
                    var sizeHandler = composer.rememberedValue()
                    if (heightStateChanged || sizeHandler == emptyValue) {
                        sizeHandler = SwitchLambda(18, textHeightState)
                        composer.updateRememberedValue(sizeHandler)
                    }
                    val sizeBlock = sizeHandler as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    val measuredModifier = androidx.compose.ui.layout.a_2.b(boxModifier, sizeBlock)
                    composer.startReplaceableGroup(433868319)
                    val boxRevealAlphaChanged = composer.changed(revealAlpha)
                    var boxLayer = composer.rememberedValue()
                    if (boxRevealAlphaChanged || boxLayer == emptyValue) {
                        boxLayer = GraphicsLayerVariant(revealAlpha, 1)
                        composer.updateRememberedValue(boxLayer)
                    }
                    val boxLayerBlock = boxLayer as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    // Clicks here go through descriptionInteraction and NoOpAction.EMPTY, not
                    // through the interactionSource and onClick of the text column.
                    val scrollModifier = androidx.compose.foundation.a_2.c(
                        a.a_2.W(androidx.compose.ui.graphics.a_2.a(measuredModifier, boxLayerBlock), scrollState),
                        descriptionInteraction,
                        NoOpAction.EMPTY,
                    )
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy: MeasurePolicy = s.k_2.c(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The hash and locals are read again because this node sits at a different
                    // position from the column; applier, nodeFactory and the three setters are
                    // reused from the column code.
                    val boxHash = composer.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxContent: ComposableLambda = P_2.g(scrollModifier)
                    if (applier !is Applier<*>) {
                        z.p_2.A()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    z.p_2.J(setMeasurePolicy, boxPolicy, composer)
                    z.p_2.J(setLocals, boxLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setHash)
                    }
                    boxContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The subtitle uses fallbackFont, Medium weight, size 15 and line height 24,
                    // the same settings as the subtitle in the strip branch; only the textAlign
                    // passed to w0.f_2 can differ.
                    val subtitleColor = Color.b(textColor, 0.82f)
                    val subtitleSize = u0.b_2.f(15)
                    val subtitleLineHeight = u0.b_2.f(24)
                    val subtitleFamily: FontFamily = fallbackFont
                    val subtitleWeight: FontWeight = FontWeight.Medium
                    x.p_2.a(
                        subtitle, null, subtitleColor, subtitleSize, null, subtitleWeight, subtitleFamily, 0L, null,
                        w0.f_2(textAlign), subtitleLineHeight, 0, false, 0, 0, null, null, composer,
                        1772928, 6, 129426,
                    )
                    // Closes the subtitle text group, the box node, -1323940314 and 733328855 in
                    // that order; the column group 561678419 closes right after, whether or not
                    // the box was composed.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                // Title set along a side strip
                composer.startReplaceableGroup(556770096)
                // rotated repeats rotatedLayout, so in this branch it is true only for "v2a" and
                // false for "v2b".
                val rotated = variant == "v2a"
                // When constraints.hasBoundedWidth is false, maxWidth is positive infinity.
                // stripWidth and the caption width derived from it are then infinite as well.
                val constraints = scope.constraints
                val maxWidth: Float
                if (constraints.hasBoundedWidth) {
                    val maxWidthPx = constraints.maxWidth
                    maxWidth = scope.a.K(maxWidthPx)
                } else {
                    maxWidth = Float.POSITIVE_INFINITY
                }
                // stripWidth is 0.28 of the width; 1000 gives 280, and the caption box below then
                // gets 260.
                val stripWidth = maxWidth * 0.28f
                // For the two strips, GraphicsLayerTransform gets the same stripWidth and
                // revealAlpha and differs only in this sign: -1 for "v2a", 1 for "v2b".
                val slideDirection = if (rotated) -1.0f else 1.0f
                val gradientAlignment: Alignment = if (rotated) Alignment.CenterEnd else Alignment.CenterStart
                val captionAlignment = if (rotated) endAlignment else startAlignment
                // rotated pairs the end alignment with 6, the other strip the start one with 5,
                // matching the column branch's pairs.
                val textAlign = if (rotated) 6 else 5
                // The span is scope.b() minus 96 with a floor of 180: 250 gives 154, which is
                // raised to 180, while 500 gives 404, the span in the example below.
                val availableHeight = scope.b() - 96
                val titleSpan = Dp(availableHeight)
                val minTitleSpan = Dp(180f)
                val clampedSpan = if (titleSpan.compareTo(minTitleSpan) < 0) minTitleSpan else titleSpan
                val baseTitleSize = u0.b_2.f(24)
                val letterGap = 3f
                val span = clampedSpan.value
                // fittedTitle, not title, drives both the size calculation and the drawn text, so
                // the length that counts is that of the string ellipsizeToFit returns.
                val fittedTitle = GalleryScreens.ellipsizeToFit(title, span, baseTitleSize, letterGap)
                var stripTitleSize = u0.b_2.f(32)
                val minTitleSize = u0.b_2.f(24)
                // A title of one character or none keeps the 32 size. For a span of 404 and ten
                // characters, 404 minus 9 gaps of 3 leaves 377, which is held at no less than the
                // converted 24 size. 377 divided by 10 gives 37.7, which is held between
                // the converted 24 and 32 sizes.
                if (fittedTitle.length > 1) {
                    // Shrink the font so the letters fill the available span
                    val lettersSpan = span - (fittedTitle.length - 1) * letterGap
                    val minTitleSizeValue = x0.m_2.c(minTitleSize)
                    stripTitleSize = u0.b_2.j(
                        4294967296L,
                        ((if (lettersSpan < minTitleSizeValue) minTitleSizeValue else lettersSpan) / fittedTitle.length).coerceIn(
                            x0.m_2.c(minTitleSize),
                            x0.m_2.c(stripTitleSize),
                        ),
                    )
                }
                // Started even when showSubtitle is false, so the slots after it stay at the same
                // place whether or not the gradient layer is composed.
                composer.startReplaceableGroup(433619122)
                if (showSubtitle) {
                    val gradientModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.a(scope.a(gradientAlignment), 1.0f),
                        0.58f,
                    )
                    composer.startReplaceableGroup(433626527)
                    val revealAlphaChanged = composer.changed(revealAlpha)
                    var gradientLayer = composer.rememberedValue()
                    if (revealAlphaChanged || gradientLayer == emptyValue) {
                        gradientLayer = GraphicsLayerVariant(revealAlpha, 0)
                        composer.updateRememberedValue(gradientLayer)
                    }
                    val gradientLayerBlock = gradientLayer as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    val layeredGradient = androidx.compose.ui.graphics.a_2.a(gradientModifier, gradientLayerBlock)
                    val endStop: Float = 1.0f
                    val startStop: Float = 0.0f
                    val gradient: Brush
                    // "v2a" runs from transparent at 0, through the 0.1 color at 0.34, to the 0.76
                    // color at 1. The other strip mirrors it, with 0.66 (1 minus 0.34) as the
                    // middle stop and the colors reversed, so the 0.76 color sits at the right for
                    // "v2a" and at the left otherwise.
                    if (rotated) {
                        val transparent = Color.f
                        val startPair = Pair(startStop, Color(transparent))
                        val middleStop: Float = 0.34f
                        val black = Color.b
                        val middlePair = Pair(middleStop, Color(Color.b(black, 0.1f)))
                        val endColor = Color(Color.b(black, 0.76f))
                        gradient = Brush.horizontalGradient(startPair, middlePair, Pair(endStop, endColor))
                    } else {
                        val black = Color.b
                        val startPair = Pair(startStop, Color(Color.b(black, 0.76f)))
                        val middleStop: Float = 0.66f
                        val middlePair = Pair(middleStop, Color(Color.b(black, 0.1f)))
                        val transparent = Color.f
                        val endColor = Color(transparent)
                        gradient = Brush.horizontalGradient(startPair, middlePair, Pair(endStop, endColor))
                    }
                    s.k_2.a(androidx.compose.foundation.a_2.a(layeredGradient, gradient), composer, 0)
                }
                composer.endReplaceableGroup()
                // Starts from the same scope.a(gradientAlignment) and 1.0f as the gradient
                // modifier, so both follow rotated together; 54f and 48f are its own values,
                // unlike the column's 30 and 42.
                val rowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.a(scope.a(gradientAlignment), 1.0f),
                    54f,
                    48f,
                )
                composer.startReplaceableGroup(433637661)
                // GraphicsLayerTransform captures slideDirection, stripWidth and revealAlpha, so
                // all three are keys.
                val rowLayerChanged = composer.changed(slideDirection) or composer.changed(revealAlpha) or composer.changed(stripWidth)
                var rowLayer = composer.rememberedValue()
                if (rowLayerChanged || rowLayer == emptyValue) {
                    rowLayer = GraphicsLayerTransform(slideDirection, stripWidth, revealAlpha)
                    composer.updateRememberedValue(rowLayer)
                }
                val rowLayerBlock = rowLayer as (Any?) -> Unit
                composer.endReplaceableGroup()
                val layeredRow = androidx.compose.ui.graphics.a_2.a(rowModifier, rowLayerBlock)
                composer.startReplaceableGroup(433641277)
                val onClickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (onClickChanged || clickHandler == emptyValue) {
                    // Same caching as in the column, keyed by onClick, but ForwardingLambda gets 4
                    // here; both branches pass the handler to androidx.compose.foundation.a_2.c
                    // together with interactionSource.
                    clickHandler = ForwardingLambda(onClick, 4)
                    composer.updateRememberedValue(clickHandler)
                }
                val clickBlock = clickHandler as () -> Unit
                composer.endReplaceableGroup()
                val clickableRow = androidx.compose.foundation.a_2.c(layeredRow, interactionSource, clickBlock)
                composer.startReplaceableGroup(733328855)
                val boxPolicy: MeasurePolicy = s.k_2.c(contentAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxHash = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                // nodeFactory, applier and the three setters are declared again because the column
                // branch's values are out of scope; the row and the caption box below reuse these.
                val nodeFactory: e0.j_2 = e0.e_2.b
                val boxContent: ComposableLambda = P_2.g(clickableRow)
                val applier: Applier<*> = composer.applier
                if (applier !is Applier<*>) {
                    z.p_2.A()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: e0.d_2 = e0.e_2.e
                z.p_2.J(setMeasurePolicy, boxPolicy, composer)
                val setLocals: e0.d_2 = e0.e_2.d
                z.p_2.J(setLocals, boxLocals, composer)
                val setHash: e0.d_2 = e0.e_2.f
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, setHash)
                }
                boxContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val rowContentModifier = androidx.compose.foundation.layout.a_2.a.a(Alignment.Center)
                Arrangement
                // The row is a node nested in the box: rowPolicy comes from s.v_2.a with a spacing
                // of 16f, and the row opens under group 693286680 inside the box's content group
                // 2058660585.
                val rowSpacing = s.c_2(16f)
                composer.startReplaceableGroup(693286680)
                val rowPolicy: MeasurePolicy = s.v_2.a(rowSpacing, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowContent: ComposableLambda = P_2.g(rowContentModifier)
                if (applier !is Applier<*>) {
                    z.p_2.A()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                z.p_2.J(setMeasurePolicy, rowPolicy, composer)
                z.p_2.J(setLocals, rowLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setHash)
                }
                rowContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Caption and heading come before the title when rotated, after it otherwise
                composer.startReplaceableGroup(-1269542917)
                if (rotated && !caption.isBlank()) {
                    GalleryScreens.VerticalText(caption, Color.b(Color.c, 0.65f), u0.b_2.f(15), FontWeight.Normal, 1f, fontFamily, null, composer, 224688)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1269528272)
                if (rotated && !heading.isBlank()) {
                    // In the strip the heading passes through shortenTitle; the column branch
                    // shows it unchanged.
                    GalleryScreens.VerticalText(shortenTitle(heading), Color.b(Color.c, 0.85f), u0.b_2.f(17), FontWeight.Medium, 1f, fallbackFont, null, composer, 224688)
                }
                composer.endReplaceableGroup()
                val textColor = Color.c
                // letterGap is both the spacing handed to the title here and the per-gap width
                // subtracted in the size calculation above; changing it in only one place makes
                // the computed size assume a different gap from the one drawn.
                GalleryScreens.VerticalText(fittedTitle, textColor, stripTitleSize, FontWeight.Bold, letterGap, primaryFont, null, composer, 224304)
                composer.startReplaceableGroup(-1269502127)
                if (!rotated && !heading.isBlank()) {
                    GalleryScreens.VerticalText(shortenTitle(heading), Color.b(textColor, 0.85f), u0.b_2.f(17), FontWeight.Medium, 1f, fallbackFont, null, composer, 224688)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1269486820)
                if (!rotated && !caption.isBlank()) {
                    GalleryScreens.VerticalText(caption, Color.b(textColor, 0.65f), u0.b_2.f(15), FontWeight.Normal, 1f, fontFamily, null, composer, 224688)
                }
                composer.endReplaceableGroup()
                // Closes the row children group, the row node, -1323940314 and 693286680, then the
                // box children group 2058660585, the box node, -1323940314 and 733328855,
                // mirroring the order they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // As in the column branch, the box needs showSubtitle and a non-blank subtitle;
                // captionAlignment picks BottomEnd for "v2a" and BottomStart otherwise, the same
                // side as gradientAlignment.
                if (showSubtitle && !subtitle.isBlank()) {
                    // Scrollable subtitle box beside the title strip
                    val scrollState: k0_2 = a.a_2.N(composer)
                    // The caption width is stripWidth minus 20, with a floor of 150; stripWidth
                    // 140 gives 120, which is raised to 150.
                    val paddedCaption = androidx.compose.foundation.layout.c_2.d(scope.a(captionAlignment), 34f, 46f)
                    val captionWidth = Dp(stripWidth - 20)
                    val minCaptionWidth = Dp(150f)
                    val captionBoxModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.g(
                            paddedCaption,
                            (if (captionWidth.compareTo(minCaptionWidth) < 0) minCaptionWidth else captionWidth).value,
                        ),
                        scope.b() * 0.62f,
                    )
                    composer.startReplaceableGroup(433736671)
                    val boxRevealAlphaChanged = composer.changed(revealAlpha)
                    var captionLayer = composer.rememberedValue()
                    if (boxRevealAlphaChanged || captionLayer == emptyValue) {
                        captionLayer = GraphicsLayerVariant(revealAlpha, 2)
                        composer.updateRememberedValue(captionLayer)
                    }
                    val captionLayerBlock = captionLayer as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    // Uses NoOpAction.NOOP where the column branch uses NoOpAction.EMPTY.
                    val scrollModifier = androidx.compose.foundation.a_2.c(
                        a.a_2.W(androidx.compose.ui.graphics.a_2.a(captionBoxModifier, captionLayerBlock), scrollState),
                        descriptionInteraction,
                        NoOpAction.NOOP,
                    )
                    composer.startReplaceableGroup(733328855)
                    val captionPolicy: MeasurePolicy = s.k_2.c(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val captionHash = composer.compoundKeyHash
                    val captionLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val captionContent: ComposableLambda = P_2.g(scrollModifier)
                    if (applier !is Applier<*>) {
                        z.p_2.A()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    z.p_2.J(setMeasurePolicy, captionPolicy, composer)
                    z.p_2.J(setLocals, captionLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != captionHash) {
                        composer.updateRememberedValue(captionHash)
                        composer.apply(captionHash, setHash)
                    }
                    captionContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // textColor is the one declared for the title row above, and it holds the same
                    // value the column branch uses.
                    val subtitleColor = Color.b(textColor, 0.82f)
                    val subtitleSize = u0.b_2.f(15)
                    val subtitleLineHeight = u0.b_2.f(24)
                    val subtitleFamily: FontFamily = fallbackFont
                    val subtitleWeight: FontWeight = FontWeight.Medium
                    x.p_2.a(
                        subtitle, null, subtitleColor, subtitleSize, null, subtitleWeight, subtitleFamily, 0L, null,
                        w0.f_2(textAlign), subtitleLineHeight, 0, false, 0, 0, null, null, composer,
                        1772928, 6, 129426,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Closes group 556770096 whether or not the caption box was composed.
                composer.endReplaceableGroup()
            }
        }
        // Both the skipped path and the composed path reach this return, so callers get Unit
        // either way.
        return Unit
    }
}
