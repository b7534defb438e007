/*
 * Drawable that fills a rounded rectangle with a single color and reports padding and an outline.
 * inflate reads color, four paddings, corner radius, elevation and outline clipping from XML
 * attributes. Those values, and the per-state alpha values kept by the base class, are copied into
 * a CardConstantState, which newDrawable uses to build independent copies. The copy constructor
 * keeps its own copy of the given state, restores its fields from it, then saves them back. draw
 * rebuilds the base class path from the current bounds and radii; getOutline hands that same path
 * to the outline while clipOutline is true.
 */
package com.miui.support.drawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.CardDrawableAttrs;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CardDrawable extends CardStateDrawable {
    /**
     * Its style is set to FILL and its color to the color field on both inflate and restore.
     */
    public final Paint fillPaint = new Paint();
    /**
     * Built from the four padding fields and copied out by getPadding.
     */
    public final Rect padding = new Rect();
    /**
     * Replaced by a private copy in the copy constructor, so drawables made from the same state do
     * not write into one object.
     */
    public CardConstantState constantState = new CardConstantState();
    /**
     * Matches the attribute default read in inflate.
     */
    public boolean clipOutline = true;
    public int color;
    public int cornerRadius;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;

    /**
     * The path is rebuilt on every visible draw, so bounds or radius changes take effect. The fill
     * is drawn before super.draw, so anything the base class draws lands on top of it; when not
     * visible only super.draw runs.
     */
    public void draw(@NonNull Canvas canvas) {
        if (isVisible()) {
            this.path.reset();
            this.path.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
            canvas.drawPath(this.path, this.fillPaint);
        }
        super.draw(canvas);
    }

    @Nullable
    public ConstantState getConstantState() {
        return this.constantState;
    }

    public int getOpacity() {
        // 0 is the value of PixelFormat.UNKNOWN.
        return 0;
    }

    public void getOutline(@NonNull Outline outline) {
        if (!this.clipOutline) {
            super.getOutline(outline);
        } else {
            // Uses the path as last built by draw, so the outline follows the most recent bounds
            // that were drawn.
            outline.setPath(this.path);
        }
    }

    public boolean getPadding(Rect padding) {
        // Always reports that padding exists, even when all four sides are 0.
        padding.set(this.padding);
        return true;
    }

    /**
     * Must run after the fields are set, otherwise newDrawable copies stale values.
     */
    public final void saveToConstantState() {
        this.constantState.color = this.color;
        this.constantState.cornerRadius = this.cornerRadius;
        this.constantState.paddingLeft = this.paddingLeft;
        this.constantState.paddingBottom = this.paddingBottom;
        this.constantState.paddingRight = this.paddingRight;
        this.constantState.paddingTop = this.paddingTop;
        this.constantState.elevation = this.elevation;
        this.constantState.clipOutline = this.clipOutline;
        saveBaseState();
    }

    public void inflate(@NonNull Resources resources, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws IOException, XmlPullParserException {
        // Lets the base class read its own attributes first, before this class reads the card
        // attributes.
        super.inflate(resources, parser, attrs, theme);
        TypedArray array;
        // With a theme, attribute values that point at theme attributes are resolved; without one,
        // plain resource values are read.
        if (theme != null) {
            array = theme.obtainStyledAttributes(attrs, CardDrawableAttrs.ATTRS, 0, 0);
        } else {
            array = resources.obtainAttributes(attrs, CardDrawableAttrs.ATTRS);
        }
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Defaults to opaque black when the attribute is absent.
        this.color = array.getColor(CardDrawableAttrs.COLOR, 0xFF000000);
        this.paddingLeft = array.getDimensionPixelSize(CardDrawableAttrs.PADDING_LEFT, 0);
        this.paddingRight = array.getDimensionPixelSize(CardDrawableAttrs.PADDING_RIGHT, 0);
        this.paddingTop = array.getDimensionPixelSize(CardDrawableAttrs.PADDING_TOP, 0);
        this.paddingBottom = array.getDimensionPixelSize(CardDrawableAttrs.PADDING_BOTTOM, 0);
        this.cornerRadius = array.getDimensionPixelSize(CardDrawableAttrs.CORNER_RADIUS, 0);
        // Elevation is read as a plain integer, not as a dimension in pixels.
        this.elevation = array.getInteger(CardDrawableAttrs.ELEVATION, 0);
        this.clipOutline = array.getBoolean(CardDrawableAttrs.CLIP_OUTLINE, true);
        // Rect.set takes left, top, right, bottom, so top and right are swapped relative to the
        // reads above.
        this.padding.set(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        this.fillPaint.setColor(this.color);
        applyCornerRadius(this.cornerRadius, this.elevation);
        saveToConstantState();
        array.recycle();
    }

    /**
     * Repeats the field setup of inflate, but takes the values from a saved state instead of
     * attributes.
     */
    public final void restoreFromConstantState(CardConstantState constantState) {
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.color = constantState.color;
        int left = constantState.paddingLeft;
        this.paddingLeft = left;
        int right = constantState.paddingRight;
        this.paddingRight = right;
        int top = constantState.paddingTop;
        this.paddingTop = top;
        int bottom = constantState.paddingBottom;
        this.paddingBottom = bottom;
        this.cornerRadius = constantState.cornerRadius;
        this.elevation = constantState.elevation;
        this.clipOutline = constantState.clipOutline;
        this.padding.set(left, top, right, bottom);
        this.fillPaint.setColor(this.color);
        applyCornerRadius(this.cornerRadius, this.elevation);
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        this.fillPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * Stores both values and reapplies them, then asks for a redraw; the constant state is not
     * written here.
     */
    public void setCornerRadius(int radius, int elevation) {
        this.cornerRadius = radius;
        this.elevation = elevation;
        applyCornerRadius(radius, elevation);
        invalidateSelf();
    }

    // Copies the state kept by the base drawable into the shared constant state.
    public final void saveBaseState() {
        // The same object as constantState, used through its base type to hold the alpha values.
        CardStateDrawable.CardStateConstantState baseState = this.constantState;
        baseState.normalAlpha = this.normalAlpha;
        baseState.pressedAlpha = this.pressedAlpha;
        baseState.hoveredAlpha = this.hoveredAlpha;
        baseState.focusedAlpha = this.focusedAlpha;
        baseState.activatedAlpha = this.activatedAlpha;
        baseState.checkedAlpha = this.checkedAlpha;
        baseState.hoveredCheckedAlpha = this.hoveredCheckedAlpha;
        baseState.pressedCheckedAlpha = this.pressedCheckedAlpha;
        baseState.selectedAlpha = this.selectedAlpha;
    }

    public CardDrawable() {
    }

    /**
     * The base class receives the given state, while this drawable keeps its own copy of it.
     * Saving afterwards also writes the base alpha values into that copy.
     */
    public CardDrawable(@NonNull CardConstantState cardConstantState, @Nullable Resources resources) {
        super(cardConstantState, resources);
        this.constantState = new CardConstantState(cardConstantState);
        restoreFromConstantState(cardConstantState);
        saveToConstantState();
    }

    public static final class CardConstantState extends CardStateDrawable.CardStateConstantState {
        public boolean clipOutline;
        public int color;
        public int cornerRadius;
        public int elevation;
        public int paddingBottom;
        public int paddingLeft;
        public int paddingRight;
        public int paddingTop;

        public int getChangingConfigurations() {
            // 0 means no configuration change marks this state as stale.
            return 0;
        }

        @NonNull
        public Drawable newDrawable() {
            // Copies this state without Resources, like the overload taking Resources.
            return newDrawable(null);
        }

        @NonNull
        public Drawable newDrawable(@Nullable Resources resources) {
            // The state is copied again here, so the new drawable never shares this state object.
            return new CardDrawable(new CardConstantState(this), resources);
        }

        public CardConstantState() {
            // Drawables built from a fresh state clip their outline unless told otherwise.
            this.clipOutline = true;
        }

        public CardConstantState(@NonNull CardConstantState cardConstantState) {
            super(cardConstantState);
            this.clipOutline = true;
            this.color = cardConstantState.color;
            this.paddingLeft = cardConstantState.paddingLeft;
            this.paddingRight = cardConstantState.paddingRight;
            this.paddingTop = cardConstantState.paddingTop;
            this.paddingBottom = cardConstantState.paddingBottom;
            this.cornerRadius = cardConstantState.cornerRadius;
            this.elevation = cardConstantState.elevation;
            this.clipOutline = cardConstantState.clipOutline;
        }
    }
}
