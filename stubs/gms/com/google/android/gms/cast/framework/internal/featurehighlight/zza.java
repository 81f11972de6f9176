// Stand-in for the Cast framework's feature highlight view (obfuscated name zza): a ViewGroup holding
// the highlight text (tp()), an outer highlight that spans the target and the text (tq().b) and an
// inner zone centred on the target (tr().f). FeatureHighlightLayout places the text.
package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class zza extends ViewGroup {
    private final TextView text;
    private final OuterHighlight outerHighlight = new OuterHighlight();
    private final InnerZone innerZone = new InnerZone();

    public zza(Context context) {
        super(context);
        this.text = new TextView(context);
        addView(text, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public View tp() {
        return text;
    }

    public OuterHighlight tq() {
        return outerHighlight;
    }

    public InnerZone tr() {
        return innerZone;
    }

    /** Spans the target and the text. */
    public static final class OuterHighlight {
        public final Rect bounds = new Rect();

        public void b(Rect target, Rect textBounds) {
            bounds.set(target);
            bounds.union(textBounds);
        }
    }

    /** Centred on the target. */
    public static final class InnerZone {
        public int centerX;
        public int centerY;

        public void f(Rect target) {
            centerX = target.centerX();
            centerY = target.centerY();
        }
    }
}
