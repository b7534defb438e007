/*
 * Gives access to a swipe-aware keyboard view, whose abstract subclass must implement the four
 * swipe callbacks of the action listener.
 */
package app.keyboard;

import android.inputmethodservice.KeyboardView;

public class KeyboardHolder {
    /**
     * Returns null on every call, so callers must check the result.
     */
    public static SwipeKeyboardView getKeyboardView() {
        return null;
    }

    public static abstract class SwipeKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
        protected SwipeKeyboardView() {
            super(null, null);
        }

        @Override
        public abstract void swipeDown();

        @Override
        public abstract void swipeLeft();

        @Override
        public abstract void swipeRight();

        @Override
        public abstract void swipeUp();
    }
}
