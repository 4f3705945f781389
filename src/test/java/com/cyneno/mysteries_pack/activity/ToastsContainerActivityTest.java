/*
 * Checks the activity end to end under Robolectric with the bundled database. It clicks list items
 * and sends built MotionEvents to the text view. Read flags in the database and the font choices
 * in Constants outlive a single test. Each test therefore resets them in finally, so other tests
 * start from unread titles and the default font.
 */
package com.cyneno.mysteries_pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.mysteries_pack.R;
import com.cyneno.mysteries_pack.dao.DataBaseHelper;
import com.cyneno.mysteries_pack.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastsContainerActivityTest {

    private ToastsContainerActivity start() {
        return Robolectric.buildActivity(ToastsContainerActivity.class).setup().get();
    }

    private static String title(ListView list, int position) {
        return (String) list.getAdapter().getItem(position);
    }

    @Test
    public void startListsBundledTitlesNoneRead() {
        ListView list = start().findViewById(R.id.titles);
        // The bundled database holds five mysteries, and none starts out read.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("The frozen lock", title(list, 0));
        for (int i = 0; i < 5; i++) {
            assertFalse(title(list, i).startsWith(Constants.CHECK_MARK));
        }
    }

    @Test
    public void tapShowsMysteryAndMarksItRead() {
        ToastsContainerActivity activity = start();
        ListView list = activity.findViewById(R.id.titles);
        try {
            // Position 2 holds the mystery with id 3, which is the id the finally block resets.
            list.performItemClick(null, 2, 0);
            TextView text = activity.findViewById(R.id.text);
            assertTrue(text.getText().toString().startsWith("A man was found asleep"));
            assertEquals(Constants.CHECK_MARK + " Two cups of tea", title(list, 2));
        } finally {
            DataBaseHelper.getJokesDAO().updateReadToast(DataBaseHelper.getSqlLiteConnection(activity), 3, false);
        }
    }

    @Test
    public void mysteryShowsInEachShippedFontAndChosenStyle() {
        ToastsContainerActivity activity = start();
        ListView list = activity.findViewById(R.id.titles);
        TextView text = activity.findViewById(R.id.text);
        // Style 1 is expected to give a bold typeface.
        Constants.currentFontStyleSelected = 1;
        try {
            // Starts at index 1, so index 0 is left untested. A bold typeface that differs from
            // DEFAULT_BOLD shows that the font file was applied, not just the style.
            for (int font = 1; font < Constants.fontsList.size(); font++) {
                Constants.currentFontSelected = font;
                list.performItemClick(null, 0, 0);
                assertTrue(text.getTypeface().isBold());
                assertNotEquals(Typeface.DEFAULT_BOLD, text.getTypeface());
            }
        } finally {
            Constants.currentFontSelected = 0;
            Constants.currentFontStyleSelected = 0;
            DataBaseHelper.getJokesDAO().updateReadToast(DataBaseHelper.getSqlLiteConnection(activity), 1, false);
        }
    }

    /**
     * Takes x, y pairs, one per pointer, so four floats make two pointers with ids 0 and 1; an odd
     * trailing value is dropped.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Down, then second finger down at fromDistance apart, then a move to toDistance apart, which
     * makes the activity zoom. Then both fingers lift. Returns the resulting text size.
     */
    private static float pinch(TextView text, float fromDistance, float toDistance) {
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 100, 100, 100 + fromDistance, 100));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100 + toDistance, 100));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 100, 100, 100 + toDistance, 100));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        // Runs any work posted to the main looper before the size is read.
        shadowOf(Looper.getMainLooper()).idle();
        return text.getTextSize();
    }

    /**
     * A single-finger down at fromY and a move to toY, which the activity treats as a drag;
     * returns the scroll offset that results.
     */
    private static int drag(TextView text, float fromY, float toY) {
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, fromY));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, toY));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, toY));
        return text.getScrollY();
    }

    @Test
    public void textZoomsAndScrollsByTouch() {
        ToastsContainerActivity activity = start();
        ListView list = activity.findViewById(R.id.titles);
        TextView text = activity.findViewById(R.id.text);
        try {
            list.performItemClick(null, 0, 0);
            float size = text.getTextSize();
            float grown = pinch(text, 100, 200);
            assertTrue(grown > size);
            // Pinching from 200 apart back to 100 apart must shrink the text again.
            assertTrue(pinch(text, 200, 100) < grown);
            assertEquals(50, drag(text, 300, 250));
            // 70 is the earlier 50 plus this drag's 20, which shows that each drag starts from
            // where the last one ended.
            assertEquals(70, drag(text, 300, 280));
        } finally {
            DataBaseHelper.getJokesDAO().updateReadToast(DataBaseHelper.getSqlLiteConnection(activity), 1, false);
        }
    }
}
