package com.lw.commonsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Desc: Pictures of views, for sharing.
 */
public class SVPictureUtil {

    /**
     * A picture of the view on a background painted with the paint, with margins around it.
     *
     * @param marginX margin left and right, px
     * @param marginY margin top and bottom, px
     */
    public static Bitmap marginPicture(View view, Paint paint, int marginX, int marginY) {
        int width = view.getWidth() + 2 * marginX;
        int height = view.getHeight() + 2 * marginY;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width, height, paint);
        canvas.translate(marginX, marginY);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The bottom {@code height} pixels of the bitmap (the bitmap itself when that is not less than its
     * height, or not positive).
     */
    public static Bitmap cropBitmapBottom(Bitmap bitmap, int height) {
        if (height <= 0 || height >= bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, bitmap.getWidth(), height);
    }
}
