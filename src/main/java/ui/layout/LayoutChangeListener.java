/*
 * Listener told the new width and height when the size changes, and the new left and top when the
 * position changes.
 */
package ui.layout;

public interface LayoutChangeListener {
    void onSizeChanged(int w, int h);

    void onPositionChanged(int l, int t);
}
