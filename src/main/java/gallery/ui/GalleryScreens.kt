/*
 * Composables for a full-screen, black-backed artwork viewer that draws whatever GalleryUiState
 * the caller supplies and only reports intent back through onOpen and onBack. GalleryContent turns
 * taps, the center key and back presses into those two callbacks, choosing by showDetail, and
 * cross-fades or slides between artworks with AnimatedContent. The caller owns the state and is
 * expected to flip showDetail in response; these functions never change it themselves.
 * ArtworkImage gives a still picture a slow zoom-and-pan, and ArtworkInfo and ArtworkCard fade a
 * label in while `animate` is true. Top-level fonts and text helpers size and truncate that label.
 */
package gallery.ui

import android.graphics.Typeface
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Typeface as ComposeTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.SwitchLambda
import coil.compose.AsyncImage
import com.renbebex.R
import com.renbebex.data.GalleryArtwork
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Built once, when this file's top-level properties are first initialized. The `!!` turns a null
 * typeface into an exception, so a null result, a missing file or any other throw all end in
 * FontFamily.Serif.
 */
val primaryFont: FontFamily = runCatching {
    // API 26 and later use Typeface.Builder; older releases use createFromFile on the same path.
    val typeface: Typeface? = if (Build.VERSION.SDK_INT >= 26) {
        Typeface.Builder("/system/fonts/NotoSerifCJK-Regular.ttc").build()
    } else {
        Typeface.createFromFile("/system/fonts/NotoSerifCJK-Regular.ttc")
    }
    FontFamily(ComposeTypeface(typeface!!))
}.getOrDefault(FontFamily.Serif)

/**
 * Only a bold face is registered, so text in this family asks for FontWeight.Bold to match it
 * exactly.
 */
val fontFamily: FontFamily = FontFamily(listOf(Font(R.font.caption_bold, FontWeight.Bold)))

/**
 * The arguments are evaluated innermost first, so all three files are tried eagerly even when the
 * outer one loads. The first that loads wins, in order from the outer path inward, and
 * FontFamily.SansSerif is used when none load.
 */
val fallbackFont: FontFamily = loadFontOrDefault(
    "/system/fonts/HYQiHei-30.ttf",
    loadFontOrDefault(
        "/system/fonts/vivoSansSCVF.ttf",
        loadFontOrDefault("/system/fonts/HYQiHei-35.ttf", FontFamily.SansSerif)
    )
)

/**
 * 画廊主屏。
 */
@Composable
fun GalleryContent(
    uiState: GalleryUiState,
    onOpen: () -> Unit,
    onBack: () -> Unit
) {
    // Registered only while the detail is showing. Otherwise back falls through to whatever
    // handles it outside this screen.
    BackHandler(enabled = uiState.showDetail) {
        onBack()
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Requested once after the first composition, so the Box holds focus and receives D-pad key
    // events without the user selecting it first.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // In the modifier chain, focusRequester comes before focusable so that the request targets
    // this focusable node.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(focusRequester)
            .focusable()
            .onKeyEvent { event ->
                when (event.type) {
                    // Only KeyUp acts, so one press fires once. KeyDown and repeats return false
                    // and pass on.
                    KeyEventType.KeyUp -> when (event.key) {
                        // The center key toggles: it closes the detail when it is open and calls
                        // onOpen otherwise, consuming the event either way.
                        Key.DirectionCenter -> {
                            if (uiState.showDetail) {
                                onBack()
                                true
                            } else {
                                onOpen()
                                true
                            }
                        }
                        // Back is consumed only in detail mode. In browse mode false lets the
                        // event continue, so it can leave the screen.
                        Key.Back -> {
                            if (uiState.showDetail) {
                                onBack()
                                true
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                    else -> false
                }
            }
            .clickable(interactionSource = interactionSource, indication = null) {
                // A tap does the same as the center key. With indication null, no ripple is drawn
                // over the artwork.
                if (uiState.showDetail) {
                    onBack()
                } else {
                    onOpen()
                }
            }
    ) {
        // A null artwork yields no frame, so nothing but the black background and perhaps the
        // spinner is drawn.
        val artworkItem = uiState.artwork?.let {
            ArtworkFrame(it, uiState.layout, uiState.imageWidth, uiState.imageHeight)
        }

        if (artworkItem != null) {
            // Keyed by artwork id, so only a new artwork transitions. SwitchLambda(17) builds the
            // slide or scale from the state's transition kind and direction.
            AnimatedContent(
                targetState = artworkItem,
                transitionSpec = SwitchLambda(17, uiState)
                    as AnimatedContentTransitionScope<ArtworkFrame>.() -> ContentTransform,
                label = "artwork-transition",
                contentKey = ArtworkIdSelector.ID_SELECTOR
            ) { current ->
                // The picture and the label. The label reads the live showDetail, so detail toggles
                // also reach content that is fading out.
                FrameAnimatedContent(onOpen, uiState, onBack)(this, current, currentComposer, 0)
            }
        }

        // Shown only while the first load is pending. Later loads keep the current artwork on
        // screen with no spinner. Declared after the artwork, it draws on top of it.
        if (uiState.isFirstLoad && uiState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.75f),
                strokeWidth = 2.dp
            )
        }
    }
}

@Composable
fun ArtworkImage(
    artwork: GalleryArtwork,
    layout: String,
    imageWidth: Int,
    imageHeight: Int,
    onClick: () -> Unit
) {
    // A fresh random pan direction (+1 or -1) is chosen for each image URL. It stays fixed across
    // recompositions of the same image.
    val xAnchor = remember(artwork.imageUrl) { if (Random.nextBoolean()) 1.0f else -1.0f }
    // The 84-second linear tween with RepeatMode.Reverse runs progress 0→1 and then 1→0,
    // indefinitely.
    val motionState = rememberInfiniteTransition(label = "ken-burns").animateFloat(
        initialValue = 0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 84_000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pan-progress"
    )
    // Delegated reads happen where `motion` is used, here inside graphicsLayer. Progress changes
    // therefore update the layer rather than recomposing this function.
    val motion by motionState

    // Runs on first composition and again whenever imageUrl changes, cancelling the previous
    // effect.
    LaunchedEffect(artwork.imageUrl) {
        PrefetchWorker(onClick).run()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Equal width and height count as landscape and take the Ken Burns branch.
        val isPortrait = imageHeight > imageWidth
        val baseScale = if (isPortrait) 1.06f else 1.07f
        val panRange = if (isPortrait) 0.007f else 0.009f

        // A tall image is fitted to the width and tilts through its overflow with the progress.
        if (isPortrait) {
            ArtworkBoxContent(
                imageWidth, imageHeight, 1f, artwork, NoOpAction.EMPTY, artwork.displayTitle, motionState
            )(b_2(this, LocalDensity.current), currentComposer, 0)
            return@BoxWithConstraints
        }
        // Ken Burns：轻微放大后随时间缓慢水平平移。
        AsyncImage(
            model = artwork.imageUrl,
            contentDescription = artwork.displayTitle,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = baseScale
                    scaleY = baseScale
                    // The offset is xAnchor × (motion − 0.5) × panRange × width. For a 1920 px
                    // landscape box this is at most ±0.5 × 0.009 × 1920 ≈ ±8.6 px. The 1.07 scale
                    // overhangs each edge by about 67 px, so the pan never shows an edge.
                    translationX = xAnchor * (motion - 0.5f) * panRange * maxWidth.toPx()
                },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ArtworkInfo(
    artwork: GalleryArtwork,
    layout: String,
    animate: Boolean,
    onClick: () -> Unit
) {
    val title = artwork.displayTitle
    val subtitle = artwork.displayArtist
    // A missing date becomes "", which hides the date line below.
    val date = artwork.date ?: ""
    val description = artwork.displayDescription
    // The value moves to 1 or 0 over 500 ms whenever `animate` changes. The scrim and the label
    // share it, so they fade together.
    val revealAlpha by animateFloatAsState(
        targetValue = if (animate) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
    )
    val titleInteraction = remember { MutableInteractionSource() }
    val descriptionInteraction = remember { MutableInteractionSource() }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The same size and spacing feed both ellipsizeToFit and VerticalText, so the length
        // estimate uses the numbers that are drawn.
        val titleFontSize = 40.sp
        val titleSpacing = 4f

        // The full-size scrim darkens the lower part of the picture so the white text stays
        // readable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(revealAlpha)
                .background(infoScrimBrush())
        )

        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(48.dp)
                .alpha(revealAlpha),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .widthIn(max = 520.dp)
                    // Hidden in browse mode, the column leaves the tap to the screen (a disabled
                    // clickable would still take it).
                    .then(if (!animate) Modifier else Modifier.clickable(
                        interactionSource = descriptionInteraction,
                        indication = null,
                        onClick = onClick
                    )),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The artist line is cut to at most 16 characters by shortenTitle.
                Text(
                    text = shortenTitle(subtitle),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontFamily = fallbackFont
                )
                // Without a date, the Column's 8 dp spacing closes up rather than leaving an empty
                // gap.
                if (date.isNotEmpty()) {
                    Text(
                        text = date,
                        color = Color.White.copy(alpha = 0.8f),
                        fontSize = 18.sp,
                        fontFamily = fallbackFont
                    )
                }
                Text(
                    text = description,
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 18.sp,
                    fontFamily = fallbackFont,
                    maxLines = 6,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Unlike the description column, this box is clickable in both modes, including while
            // its alpha is 0.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = titleInteraction,
                    indication = null,
                    onClick = onClick
                )
            ) {
                // The title may span 80% of the box height, in dp. For a 600 dp box that gives 480
                // and, with 40 sp and spacing 4, a limit of 11 characters.
                VerticalText(
                    text = ellipsizeToFit(title, this@BoxWithConstraints.maxHeight.value * 0.8f, titleFontSize, titleSpacing),
                    color = Color.White,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                    spacing = titleSpacing.dp,
                    fontFamily = primaryFont
                )
            }
        }
    }
}

/**
 * ArtworkInfo's fuller form, which the screen uses: the label laid out by ArtworkBoxLambda.
 */
@Composable
fun ArtworkCard(
    artwork: GalleryArtwork,
    layout: String,
    animate: Boolean,
    onClick: () -> Unit
) {
    // One alpha fades the label's layers and the description box in together.
    val revealAlpha = animateFloatAsState(
        targetValue = if (animate) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
    )
    // Separate sources keep the title and description press states independent.
    val titleInteraction = remember { MutableInteractionSource() }
    val descriptionInteraction = remember { MutableInteractionSource() }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The label in the arrangement its layout names, with the description box while the detail
        // shows. The scope is handed on with the density it measures in.
        ArtworkBoxLambda(
            layoutVariant = layout,
            title = artwork.displayTitle,
            showSubtitle = animate,
            revealAlpha = revealAlpha,
            interactionSource = titleInteraction,
            onClick = onClick,
            subtitle = artwork.displayDescription,
            descriptionInteraction = descriptionInteraction,
            artwork = artwork,
            caption = artwork.date ?: "",
            heading = artwork.displayArtist
        )(b_2(this, LocalDensity.current), currentComposer, 0)
    }
}

/**
 * 逐字竖排显示文本，每个字符单独一行。
 */
@Composable
@JvmName("VerticalText")
fun VerticalText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    spacing: Dp,
    fontFamily: FontFamily,
    modifier: Modifier = Modifier
) {
    // Characters stack top to bottom, spacing dp apart and centred on a shared axis.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Iterates Char by Char, so an empty string gives an empty column.
        for (char in text) {
            // lineHeight equal to fontSize makes each row exactly one font size tall. That is the
            // per-character height ellipsizeToFit assumes.
            Text(
                text = char.toString(),
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
                lineHeight = fontSize
            )
        }
    }
}

/**
 * Anything over 16 characters keeps 13, trims trailing spaces and adds "...". A 20-character name
 * becomes at most 16 characters, while exactly 16 passes unchanged.
 */
fun shortenTitle(text: String): String =
    if (text.length > 16) text.take(13).trimEnd() + "..." else text

/**
 * Suspends for 120 seconds first. If the calling coroutine is cancelled during the delay, action
 * never runs.
 */
suspend fun invokeAfterDelay(action: () -> Unit) {
    delay(120_000L)
    action()
}

/**
 * The scrim is clear at the top, black at 10% by 30% of the height and black at 78% at the bottom.
 * Each call builds a new Brush.
 */
fun infoScrimBrush(): Brush = Brush.verticalGradient(
    0.0f to Color.Transparent,
    0.3f to Color.Black.copy(alpha = 0.1f),
    1.0f to Color.Black.copy(alpha = 0.78f)
)

/**
 * 按可用长度、字号和字距估算能放下的字符数（限制在 6 到 42 之间），超出时截断并加省略号。
 */
@JvmName("ellipsizeToFit")
fun ellipsizeToFit(text: String, available: Float, fontSize: TextUnit, spacing: Float): String {
    var result = text
    // Blank or empty text is returned as is.
    if (!text.isBlank()) {
        // Each character takes fontSize plus spacing, and the last needs no trailing gap, so
        // spacing is added back to the available length. For 480, 40 and 4: (480 + 4) / 44 = 11.
        val fitting = ((available + spacing) / (fontSize.value + spacing)).toInt()
        // The limit is held between 6 and 42 characters whatever the box size.
        val maxLength = minOf(42, fitting.coerceAtLeast(6))
        if (text.length > maxLength) {
            // The result keeps maxLength − 3 characters (never fewer than 3) before "...". With
            // limit 11, a 15-character title becomes 8 characters plus "...".
            result = text.take((maxLength - 3).coerceAtLeast(3)).trimEnd() + "..."
        }
    }
    return result
}

/**
 * Any exception from loading the file yields `default`.
 */
fun loadFontOrDefault(path: String, default: FontFamily): FontFamily = runCatching {
    FontFamily(ComposeTypeface(Typeface.createFromFile(path)))
}.getOrDefault(default)
