package gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import com.renbebex.data.GalleryArtwork;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The functions of GalleryScreens.kt as the compiled pieces call them (ArtworkInfo in its fuller
 * form, ArtworkCard): composables with an explicit composer and changed flags, colours and text units
 * as their packed values, and the float value of a State.
 */
public final class GalleryScreens {
    private GalleryScreens() {
    }

    public static void ArtworkImage(GalleryArtwork artwork, String layout, int imageWidth, int imageHeight,
            Function0<Unit> onClick, Composer composer, int changed) {
        GalleryScreensKt.ArtworkImage(artwork, layout, imageWidth, imageHeight, onClick, composer, changed);
    }

    public static void ArtworkInfo(GalleryArtwork artwork, String layout, boolean animate, Function0<Unit> onClick,
            Composer composer, int changed) {
        GalleryScreensKt.ArtworkCard(artwork, layout, animate, onClick, composer, changed);
    }

    /** A null modifier takes VerticalText's default. */
    public static void VerticalText(String text, long color, long fontSize, FontWeight fontWeight, float spacing,
            FontFamily fontFamily, Modifier modifier, Composer composer, int changed) {
        GalleryScreensKt.VerticalText(text, color, fontSize, fontWeight, spacing, fontFamily, modifier, composer,
                changed, modifier == null ? 1 << 6 : 0);
    }

    public static String ellipsizeToFit(String text, float available, long fontSize, float spacing) {
        return GalleryScreensKt.ellipsizeToFit(text, available, fontSize, spacing);
    }

    public static float readProgress(State<?> state) {
        return ((Number) state.getValue()).floatValue();
    }
}
