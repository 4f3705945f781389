/*
 * Checks the DAO's write methods against the bundled database and an empty in-memory one. For each
 * write method it checks that the method returns false on failure and leaves no transaction open.
 */
package com.cyneno.mysteries_pack.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyneno.mysteries_pack.activity.ToastsContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToastsDaoImplTest {

    @Test
    public void updateFavoriteToastStoresValueAndRefreshesFavoriteAmount() {
        ToastsContainerActivity activity = Robolectric.buildActivity(ToastsContainerActivity.class).setup().get();
        SQLiteDatabase db = DataBaseHelper.getSqlLiteConnection(activity);
        ToastsDaoI dao = DataBaseHelper.getJokesDAO();
        try {
            // Id 2 sits at index 1 of the titles, and storing a favourite value of 1 also reads
            // back as read. It also sets the amount of category 24 to 2.
            assertTrue(dao.updateFavoriteToast(db, 2, 1));
            assertTrue(dao.getMysteriesTitle(db)[1].isRead());
            try (Cursor cursor = db.rawQuery("Select amount from category where _id=?;", new String[]{"24"})) {
                assertTrue(cursor.moveToFirst());
                assertEquals(2, cursor.getInt(0));
            }
        } finally {
            // Puts the value back to 0 so later tests see the bundled state.
            dao.updateFavoriteToast(db, 2, 0);
        }
    }

    @Test
    public void failedUpdatesReturnFalseAndEndTheirTransactions() {
        // An in-memory database with no tables, so every update fails.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        ToastsDaoI dao = DataBaseHelper.getJokesDAO();
        assertFalse(dao.updateReadToast(db, 1, true));
        assertFalse(db.inTransaction());
        assertFalse(dao.updateFavoriteToast(db, 1, 1));
        assertFalse(db.inTransaction());
        assertFalse(dao.setCategoryAmount(db, 24, 1));
        assertFalse(db.inTransaction());
        db.close();
    }
}
