/*
 * Resolves theme resources from view attributes and, when a theme overlay is set, wraps a context
 * in it. wrapContextWithTheme reads the overlay through readStyleAttr and skips wrapping if none
 * is set or the context already uses it. It then layers the theme found by resolveThemeStyle on
 * top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import app.res.FeatureKeys;

public class ThemeResolver {

  /**
   * Index order matters: resolveThemeStyle reads positions 0 and 1 of this array.
   */
  public static final int[] themeAttrs = {
      android.R.attr.theme,
      FeatureKeys.theme
  };
  public static final int[] styleAttrs = {
      FeatureKeys.themeOverlay
  };

  @StyleRes
  public static int resolveThemeStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
    int id1 = typedArray.getResourceId(0, 0);

    int id2 = typedArray.getResourceId(1, 0);
    typedArray.recycle();
    // android:theme wins; example: android:theme unset (0) with the feature theme set gives the
    // feature theme, and both unset gives 0.
    return id1 == 0 ? id2 : id1;
  }

  @StyleRes
  public static int readStyleAttr(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {

    TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr,
        defStyleRes);

    int styleAttrRes = typedArray.getResourceId(0, 0);
    typedArray.recycle();
    return styleAttrRes;
  }

  @NonNull
  public static Context wrapContextWithTheme(@NonNull Context baseContext, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {

    int styleAttrRes = readStyleAttr(baseContext, attrs, defStyleAttr, defStyleRes);
    boolean alreadyApplied =
        baseContext instanceof ContextThemeWrapper && ((ContextThemeWrapper) baseContext).getThemeResId() == styleAttrRes;

    if (styleAttrRes == 0 || alreadyApplied) {
      return baseContext;
    }

    Context wrappedContext = new ContextThemeWrapper(baseContext, styleAttrRes);

    int appThemeRes = resolveThemeStyle(baseContext, attrs);
    if (appThemeRes != 0) {
      // Force is true, so attributes in this theme replace matching ones the overlay already set.
      wrappedContext
          .getTheme()
          .applyStyle(appThemeRes, true);
    }
    return wrappedContext;
  }
}
