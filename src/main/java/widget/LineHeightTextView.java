/*
 * A text view that fills in a line height from a style resource when the view's own attributes
 * give none, and again each time setTextAppearance is called. Both paths run only while
 * isFeatureEnabled returns true. On construction the context is first passed through K.a_2.c
 * before reaching super. applyStyle then checks the view attributes for a line height and, if none
 * is found, looks up the referenced style resource and applies the line height read from it.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import D.c_2;
import app.res.b_2;
import app.res.k_2;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with textViewStyle as the default style attribute, so theme-wide text view
        // styles are considered.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public static boolean isFeatureEnabled(Context context) {
        // Passes true along with b_2.K; a false result turns off every line height step in this
        // class.
        return D.b_2.b(context, b_2.K, true);
    }

    public static int getStyleResId(@NonNull Resources.Theme theme, @Nullable AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        TypedArray array = theme.obtainStyledAttributes(attrs, k_2.q3, defStyleAttr, defStyleRes);
        // Returns -1 when the attribute is absent, which callers treat as no style resource.
        int resId = array.getResourceId(k_2.r3, -1);
        array.recycle();
        return resId;
    }

    // Returns the first non-negative value found among the given attributes, or -1.
    public static int findFirstResId(@NonNull Context context, @NonNull TypedArray typedArray,
                                     @NonNull @StyleableRes int... resIds) {
        int out = -1;
        // Stops at the first non-negative value. For example, with ids {s3, t3}, s3 giving -1 and
        // t3 giving 24 returns 24, and both giving -1 returns -1.
        for (int index = 0; index < resIds.length && out < 0; index++) {
            out = c_2.c(context, typedArray, resIds[index], -1);
        }
        return out;
    }

    public static boolean hasLineHeight(@NonNull Context context, @NonNull Resources.Theme theme, @Nullable AttributeSet attrs,
                                        int defStyleAttr, int defStyleRes) {
        TypedArray styleAttrs = theme.obtainStyledAttributes(attrs, k_2.q3, defStyleAttr, defStyleRes);
        int lineHeight = findFirstResId(context, styleAttrs, k_2.s3, k_2.t3);
        styleAttrs.recycle();
        // Only -1 means unset, so an explicit 0 still counts as a line height and blocks the
        // fallback.
        return lineHeight != -1;
    }

    public final void applyLineHeight(@NonNull Resources.Theme theme, int resId) {
        TypedArray lineHeightAttrs = theme.obtainStyledAttributes(resId, k_2.m3);
        int lineHeight = findFirstResId(getContext(), lineHeightAttrs, k_2.o3,
                k_2.p3);
        lineHeightAttrs.recycle();
        // Zero is applied; only the -1 not-found result is skipped.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public final void applyStyle(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isFeatureEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height on the view itself wins; the style resource is read only as a
            // fallback.
            if (!hasLineHeight(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int styleAttr = getStyleResId(theme, attrs, defStyleAttr, defStyleRes);
                if (styleAttr != -1) {
                    applyLineHeight(theme, styleAttr);
                }
            }
        }
    }

    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        // The superclass applies the appearance first, so the line height set afterwards replaces
        // whatever it left.
        super.setTextAppearance(context, resId);
        if (isFeatureEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The context handed to super is the converted one, and applyStyle reads it back through
        // getContext(); defStyleRes is 0 on both calls.
        super(K.a_2.c(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyle(attrs, defStyleAttr, 0);
    }
}
