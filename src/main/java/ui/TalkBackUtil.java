package ui;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public class TalkBackUtil {

    /**
     * TalkBack is on when accessibility is enabled with touch exploration.
     */
    public static boolean isTalkBackOn(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
