package com.cyneno.mysteries_pack.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * ViewUtils class for all needed operations with view.
 */
public class ViewUtils {

    /**
     * Method sets fonts for jokes text and their popups.
     */
    public static final void setFonts(TextView tv, AssetManager assetManager, String fontPath) {
        // The match must be exact; any other path is loaded from assets.
        if ("fonts/default".equals(fontPath)) {
            tv.setTypeface(Typeface.DEFAULT, getFontStyle());
        } else {
            // Typeface.createFromAsset throws a RuntimeException if the asset does not exist.
            Typeface tf = Typeface.createFromAsset(assetManager, fontPath);
            tv.setTypeface(tf, getFontStyle());
        }
    }

    /**
     * Method returns font style for current text.
     */
    public static int getFontStyle() {
        int fontStyle;
        // Only 0, 1 and 3 are mapped; 2 and every other value fall back to NORMAL.
        switch (Constants.currentFontStyleSelected) {
            case 0: {
                fontStyle = Typeface.NORMAL;
                break;
            }
            case 1: {
                fontStyle = Typeface.BOLD;
                break;
            }
            case 3: {
                fontStyle = Typeface.ITALIC;
                break;
            }
            default:
                fontStyle = Typeface.NORMAL;
                break;
        }
        return fontStyle;
    }
}
