/*
 * Holds the app's preference keys, SQL strings and shared mutable globals (colors, consent flags,
 * font selections, asset manager and an activity reference), which other classes read and
 * overwrite directly. Its two helpers repair mis-decoded text and turn a consent status name into
 * the personalized-ads flag.
 */
package com.cyneno.mysteries_pack.utils;

import android.content.res.AssetManager;

import com.cyneno.mysteries_pack.activity.ToastsContainerActivity;
import com.google.ads.consent.ConsentStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Constants class for storing configuration constants.
 */
public class Constants {

    public static final String NIGHT_MODE = "nightMode";
    public static final String BACKGROUND_COLOR = "backgroundColor";
    public static final String TEXT_COLOR = "textColor";
    public static final String FONT_SETTING = "fontType";
    public static final String FONT_STYLE_SETTING = "fontStyle";
    public static final String NIGHT_BACKGROUND_COLOR = "nightBackgroundColor";
    public static final String NIGHT_TEXT_COLOR = "nightTextColor";
    /**
     * Unicode escape for the heavy check mark character.
     */
    public static final String CHECK_MARK = "\u2714";
    public static final String DB_NAME = "mysteries_pack.db";
    public static final int DB_SIZE = 4674560;
    public static final int DB_BYTES_PORTION = 4674560;
    public static final String SHOW_CONSENT_BUTTON = "showConsentButton";
    public static final String CONSENT_FORM_REQUIRED_TO_SHOW = "consentFormShows";
    public static final String DB_PATH = "/data/data/com.cyneno.mysteries_pack/databases/";
    /**
     * Initial colors, used until other code assigns saved values to these fields.
     */
    public static String backgroundColor = "#000000", nightBackgroundColor = "#000000";
    public static String textColor = "#000000", nightTextColor = "#20c829";
    public static boolean isPersonalizedAdv = true, isConsentLoaded, isConsentButtonVisible;
    public static final String CACHE_NAME = "categoryPointers";
    public static final String ADVERTISE_TYPE = "advertiseType";
    public static final int FAVORITE_CATEGORY_ID = 24;
    /**
     * Each "?" is bound in order by the caller; the count(*) query returns one row with one
     * column.
     */
    public static final String GET_COMPETITION_CATEGORIES = "Select _id, title, read from items;";
    public static final String GET_COMPETITIONS_PORTION_FROM_POINTER = "Select _id, title, text, read from items where _id=?;";
    public static final String GET_FAVORITE_COMPETITIONS_PORTION_FROM_POINTER = "Select text,_id, favorite, title from items where favorite=1;";
    /**
     * Despite the name, this writes the read column: the first parameter is the new read value,
     * the second the row _id.
     */
    public static final String UPDATE_FAVORITE_TOAST = "update items set read=? where _id=?;";
    public static final String GET_FAVORITE_TOASTS_AMOUNT = "Select count(*) from items where favorite=?;";
    public static final String SET_CATEGORIES_AMOUNT = "Update category Set amount=? where _id=?;";
    public static final int JOKES_AMOUNT_ON_PAGE = 1;
    public static AssetManager assetManager;
    /**
     * getFontStyle maps the style index 0 to NORMAL, 1 to BOLD and 3 to ITALIC; any other value
     * gives NORMAL.
     */
    public static int currentFontSelected, currentFontStyleSelected;
    public static final String appKey = "YOUR_APP_KEY";
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws; ViewUtils.setFonts treats
     * the path "fonts/default" as the system typeface instead of loading an asset.
     */
    public static List<String> fontsList = Arrays.asList(
            "default", "anonymouspro.ttf", "azoftsans.ttf", "caviardreams.ttf", "dejavusansmono.ttf",
            "opensansondlight.ttf", "sansation.ttf", "robotolight.ttf", "newscycle.ttf",
            "poiretone.ttf", "raleway.ttf");
    public static ToastsContainerActivity contextContainer;

    /**
     * Method returns string for the special characters
     */
    public static String getString(String text, String defaultVal) {
        try {
            // Turns each character back into one Latin-1 byte and then decodes those bytes as
            // UTF-8, repairing UTF-8 text that was read as Latin-1: "Ã©" becomes bytes C3 A9,
            // which decode to "é".
            byte[] bytes = text.getBytes("ISO-8859-1");
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // A null text throws NullPointerException, which is caught here, so the caller gets
            // defaultVal.
            return defaultVal;
        }
    }

    /**
     * Method sets advertise type.
     */
    public static void setAdvType(String type) {
        // Both PERSONALIZED and UNKNOWN enable personalized ads, so "NON_PERSONALIZED" is the
        // value shown here that disables them; a null type throws.
        if (type.equals(ConsentStatus.PERSONALIZED.name()) || type.equals(ConsentStatus.UNKNOWN.name())) {
            isPersonalizedAdv = true;
        } else {
            isPersonalizedAdv = false;
        }
    }
}
