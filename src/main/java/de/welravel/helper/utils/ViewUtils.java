/*
 * Builds a rounded, solid-coloured background with a coloured drop shadow for a view, from
 * resource ids for colours and dimensions. The shadow is offset and padded by the gravity value,
 * and the drawable is inset so the shadow has room to show.
 */
package de.welravel.helper.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {}

    /**
     * cornerRadius and elevation are dimension resource ids, and the colours are colour resource
     * ids; getDimension converts the dimensions to pixels.
     */
    public final Drawable generateBackgroundWithShadow(View view, int backgroundColor, int cornerRadius, int shadowColor, int elevation, int shadowGravity) {
        float radius = view.getContext().getResources().getDimension(cornerRadius);
        int elevationPx = (int) view.getContext().getResources().getDimension(elevation);
        int shadowColorValue = ContextCompat.getColor(view.getContext(), shadowColor);
        int backgroundColorValue = ContextCompat.getColor(view.getContext(), backgroundColor);
        // One radius for each x and y of the four corners, eight values in all.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(radius, 0.0f, 0.0f, 0);
        Rect rect = new Rect();
        rect.left = elevationPx;
        rect.right = elevationPx;
        int shadowDy = 0;
        // 17 is Gravity.CENTER, 48 is Gravity.TOP
        if (shadowGravity != 17) {
            // Any gravity other than centre or top is treated as a bottom shadow. Example with
            // elevationPx 6: padding top 6 and bottom 12, shadow shifted down by 2.
            if (shadowGravity != 48) {
                rect.top = elevationPx;
                rect.bottom = elevationPx * 2;
                shadowDy = elevationPx / 3;
            } else {
                rect.top = elevationPx * 2;
                rect.bottom = elevationPx;
                // Top gravity mirrors the bottom case: with elevationPx 6, padding top is 12 and
                // the shadow moves up by 2.
                shadowDy = elevationPx * -1 / 3;
            }
        } else {
            rect.top = elevationPx;
            rect.bottom = elevationPx;
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(rect);
        shapeDrawable.getPaint().setColor(backgroundColorValue);
        // The blur is a third of the corner radius.
        shapeDrawable.getPaint().setShadowLayer(radius / 3, 0.0f, shadowDy, shadowColorValue);
        // Layer type 1 is software rendering, which setShadowLayer needs in order to draw on a
        // shape.
        view.setLayerType(1, shapeDrawable.getPaint());
        shapeDrawable.setShape(new RoundRectShape(radii, null, null));
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        int verticalInset = elevationPx * 2;
        // Insets equal the elevation at the sides and twice it at top and bottom, leaving space
        // for the shadow outside the fill.
        layerDrawable.setLayerInset(0, elevationPx, verticalInset, elevationPx, verticalInset);
        return layerDrawable;
    }
}
