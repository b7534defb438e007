/*
 * Opens an offscreen canvas layer over a rectangle at the given alpha, returning the save count
 * for restoreToCount.
 */
package app.canvas;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasUtils {
    public static int saveLayer(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

}
