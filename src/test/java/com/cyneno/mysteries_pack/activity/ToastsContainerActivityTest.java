package com.cyneno.mysteries_pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.mysteries_pack.R;
import com.cyneno.mysteries_pack.dao.DataBaseHelper;
import com.cyneno.mysteries_pack.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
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
            list.performItemClick(null, 2, 0);
            TextView text = activity.findViewById(R.id.text);
            assertTrue(text.getText().toString().startsWith("A man was found asleep"));
            assertEquals(Constants.CHECK_MARK + " Two cups of tea", title(list, 2));
        } finally {
            DataBaseHelper.getJokesDAO().updateReadToast(DataBaseHelper.getSqlLiteConnection(activity), 3, false);
        }
    }
}
