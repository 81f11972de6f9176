/*
 * Places a highlight's text view beside a target rectangle inside a parent rectangle. The
 * constructor reads four dimension resources once. layoutOnTarget chooses whether the text goes
 * above or below the target, measures it with measureText and picks its left edge with
 * computeTextLeft. It then copies the text's final bounds into visibleBounds and passes the target
 * and those bounds to featureHighlight.tq().b and the target to featureHighlight.tr().f.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.internal.featurehighlight.zza;
import com.welrazo.R;

public final class FeatureHighlightLayout {
     private final zza featureHighlight;
     private final int innerRadius;
     private final int innerMargin;
     private final int textMaxWidth;
     private final int textHorizontalOffset;
    /**
     * Reused by every layoutOnTarget call; after a call it holds the text view's laid-out bounds,
     * which are empty when the text was collapsed.
     */
    private final Rect visibleBounds;

    public FeatureHighlightLayout(zza featureHighlight) {
        this.visibleBounds = new Rect();
        this.featureHighlight = Checks.checkNotNull(featureHighlight);
        Resources resources = featureHighlight.getResources();
        this.innerRadius = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        // Unlike getDimensionPixelSize on the other lines, getDimensionPixelOffset truncates the
        // pixel value instead of rounding it, and it does not force a nonzero dimension up to at
        // least one pixel.
        this.innerMargin = resources.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        this.textMaxWidth = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        this.textHorizontalOffset = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
    }

    /**
     * The width is exact: the available width minus the text's horizontal margins, capped at
     * textMaxWidth. For example, a width of 1080 with margins of 16 and 16 gives 1048, which is
     * capped to a maximum of 600. The height is only an upper bound, so the text may measure
     * shorter.
     */
    private final void measureText(View text, int width, int height) {
        ViewGroup.MarginLayoutParams textMargins = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        text.measure(View.MeasureSpec.makeMeasureSpec(Math.min((width - textMargins.leftMargin) - textMargins.rightMargin, this.textMaxWidth), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    }

    /**
     * Centres the text on targetCenterX, then shifts it by textHorizontalOffset toward the wider
     * side of the parent. It clamps the result so the text and its margins stay within left and
     * right. Here width is the text's measured width, not the parent's. Example: left 0, right
     * 1000, width 400, centre 100, offset 20 gives 100 - 200 + 20 = -80. With a left margin of 16,
     * -96 < 0, so it returns 16.
     */
    private final int computeTextLeft(View text, int left, int right, int width, int targetCenterX) {
        int textLeft;
        ViewGroup.MarginLayoutParams textMargins = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        int halfTextWidth = width / 2;
        // A target exactly in the middle counts as the left side, so the shift goes right.
        if (targetCenterX - left <= right - targetCenterX) {
            textLeft = (targetCenterX - halfTextWidth) + this.textHorizontalOffset;
        } else {
            textLeft = (targetCenterX - halfTextWidth) - this.textHorizontalOffset;
        }
        // The left clamp is checked first, so text too wide for the space stays pinned to the left
        // margin even if it then overruns the right edge.
        if (textLeft - textMargins.leftMargin < left) {
            return left + textMargins.leftMargin;
        }
        if ((textLeft + width) + textMargins.rightMargin > right) {
            return (right - width) - textMargins.rightMargin;
        }
        return textLeft;
    }

    /**
     * The text goes vertically beside a circle around the target and horizontally per
     * computeTextLeft. Both rectangles are in the same coordinate space as the text's layout.
     */
    public final void layoutOnTarget(Rect target, Rect parent) {
        View text = this.featureHighlight.tp();
        boolean isTextBelowTarget = false;
        int textLeft;
        // With an empty target or parent, the text is collapsed to a zero rectangle, but the
        // bounds are still recorded and both callbacks below still run.
        if (target.isEmpty() || parent.isEmpty()) {
            text.layout(0, 0, 0, 0);
        } else {
            int targetCenterY = target.centerY();
            int targetCenterX = target.centerX();
            // Text goes below a target in the upper half of the parent, otherwise above it.
            if (targetCenterY < parent.centerY()) {
                isTextBelowTarget = true;
            }
            // The circle's radius is half the larger of the inner diameter and the target height.
            // For example, innerRadius 40 and a target height of 60 give max(80, 60) / 2 = 40.
            int circleRadius = Math.max(this.innerRadius * 2, target.height()) / 2;
            if (isTextBelowTarget) {
                // The text's top sits innerMargin below the circle's bottom edge, and it may use
                // the space down to the parent's bottom.
                int textTop = (targetCenterY + circleRadius) + this.innerMargin;
                int innerTextAvailableHeight = parent.bottom - textTop;
                measureText(text, parent.width(), innerTextAvailableHeight);
                textLeft = computeTextLeft(text, parent.left, parent.right, text.getMeasuredWidth(), targetCenterX);
                text.layout(textLeft, textTop, text.getMeasuredWidth() + textLeft, text.getMeasuredHeight() + textTop);
            } else {
                // Mirrors the case below the target: the text's bottom sits innerMargin above the
                // circle's top edge. The text is then laid out upward from there, so a shorter
                // measured height moves its top down.
                int textBottom = (targetCenterY - circleRadius) - this.innerMargin;
                int availableHeight = textBottom - parent.top;
                measureText(text, parent.width(), availableHeight);
                textLeft = computeTextLeft(text, parent.left, parent.right, text.getMeasuredWidth(), targetCenterX);
                text.layout(textLeft, textBottom - text.getMeasuredHeight(), text.getMeasuredWidth() + textLeft, textBottom);
            }
        }
        // The bounds are read back from the view rather than recomputed, so they match what layout
        // actually applied in both branches and in the empty case.
        this.visibleBounds.set(text.getLeft(), text.getTop(), text.getRight(), text.getBottom());
        this.featureHighlight.tq().b(target, this.visibleBounds);
        this.featureHighlight.tr().f(target);
    }
}
