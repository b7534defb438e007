/*
 * Color helpers for Android themes. The attribute resolvers turn a theme attribute into a
 * TypedValue through FeatureFlags and then into an ARGB int through resolveTypedValueColor, and
 * the remaining helpers scale alpha, composite and blend colors using androidx ColorUtils.
 */
package app.theme2;

import themeattr.FeatureFlags;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ColorUtil {

    @ColorInt
    public static int applyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {

        int originalAlpha = Color.alpha(color);

        // Scales the existing alpha rather than replacing it, and integer division truncates:
        // alpha 200 with factor 128 gives 25600 / 255 = 100. Factor 255 keeps the original alpha
        // and factor 0 gives full transparency.
        int newAlpha = originalAlpha * alpha / 255;

        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    @ColorInt
    public static int resolveAttrColor(@NonNull Context context, @AttrRes int attr, @ColorInt int fallbackColor) {
        TypedValue tv = FeatureFlags.resolveAttribute(context, attr);
        // A null result means the attribute did not resolve, so the fallback is returned
        // unchanged.
        if (tv != null) {

            return resolveTypedValueColor(context, tv);
        } else {
            return fallbackColor;
        }
    }

    @ColorInt
    public static int resolveAttrColorByName(Context context, @AttrRes int attr,  String fallbackColorName) {
        // There is no null check here, unlike resolveAttrColor; the fallback name is handed to
        // FeatureFlags rather than used directly as a color.
        TypedValue tv = FeatureFlags.resolveRequiredAttribute(context, attr, fallbackColorName);

        return resolveTypedValueColor(context, tv);
    }

    @ColorInt
    public static int getViewThemeColor(@NonNull View view, @AttrRes int attr) {
        TypedValue tv = FeatureFlags.resolveViewAttribute(view, attr);
        return resolveTypedValueColor(view.getContext(), tv);
    }

    @ColorInt
    public static int getViewColorOrDefault(@NonNull View view, @AttrRes int attr,
                                            @ColorInt int fallbackColor) {
        // Resolves against the view's context, not through resolveViewAttribute as
        // getViewThemeColor does.
        return resolveAttrColor(view.getContext(), attr, fallbackColor);
    }

    public static boolean isLightColor(@ColorInt int color) {
        // Luminance comes only from the RGB channels, so only the exact value 0 is excluded. For
        // example, white gives 1.0 and counts as light, while opaque gray 0xFF808080 gives about
        // 0.22 and does not.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    @ColorInt
    public static int compositeOver(@ColorInt int background, @ColorInt int foreground) {
        // compositeColors takes the foreground first, so the arguments are swapped here.
        return ColorUtils.compositeColors(foreground, background);
    }

    @ColorInt
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        // For example, an opaque color2 with ratio 0.5 gets alpha round(127.5) = 128. Ratio 1
        // keeps color2's own alpha, and with an opaque color1, ratio 0 returns color1.
        final int otherColorWithAlpha = ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio));

        return compositeOver(color1, otherColorWithAlpha);
    }

    @ColorInt
    public static int blendViewColors(@NonNull View view, @AttrRes int color1Attr, @AttrRes int color2Attr,
                                      @FloatRange(from = 0.0, to = 1.0) float ratio) {
        int color1 = getViewThemeColor(view, color1Attr);
        int color2 = getViewThemeColor(view, color2Attr);

        return blendColors(color1, color2, ratio);
    }

    public static int resolveTypedValueColor(@NonNull Context context,
                                              @NonNull TypedValue typedValue) {

        int resId = typedValue.resourceId;
        // A non-zero resourceId points at a color resource, which is resolved through the context;
        // otherwise data holds the literal color.
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        } else {
            return typedValue.data;
        }
    }
}
