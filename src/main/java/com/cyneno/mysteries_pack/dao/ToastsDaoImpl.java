/*
 * Runs SQL held in Constants against a caller-supplied open SQLiteDatabase, which it never closes.
 * Reads map result columns by position into model objects; writes wrap execSQL in a transaction
 * and report success as a boolean. updateFavoriteToast runs its flag update, favorite count and
 * category update inside one outer transaction. SQLException is swallowed, leaving false, zero or
 * partial results.
 */
package com.cyneno.mysteries_pack.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cyneno.mysteries_pack.model.Competition;
import com.cyneno.mysteries_pack.model.MysteriesTitleModel;
import com.cyneno.mysteries_pack.model.ToastsModel;
import com.cyneno.mysteries_pack.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ToastsDaoImpl implements ToastsDaoI {

    @Override
    public boolean updateReadToast(SQLiteDatabase db, int id, boolean read) {
        boolean result = false;

        db.beginTransaction();
        try {
            // The boolean is stored as 1 or 0, e.g. read=true for id 7 binds {"1","7"}; on
            // SQLException the transaction ends unmarked, so nothing commits and result stays
            // false.
            db.execSQL("update items set read=? where _id=?;", new String[]{String.valueOf(read ? 1 : 0), String.valueOf(id)});
            db.setTransactionSuccessful();

            result = true;
        } catch (SQLException se) {

        } finally {
            db.endTransaction();
        }

        return result;
    }

    @Override
    public MysteriesTitleModel[] getMysteriesTitle(SQLiteDatabase sqlLiteConnection) {
        Cursor cursor = null;

        List<MysteriesTitleModel> result = new ArrayList<>();

        try {
            cursor = sqlLiteConnection.rawQuery(Constants.GET_COMPETITION_CATEGORIES, new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    MysteriesTitleModel mysterieTitle = new MysteriesTitleModel();
                    // Columns are read by position: 0 id, 1 title text, 2 a read flag where only 1
                    // counts as true.
                    mysterieTitle.setId(cursor.getInt(0));
                    mysterieTitle.setMysterieTitle(cursor.getString(1));
                    mysterieTitle.setRead(cursor.getInt(2) == 1);
                    result.add(mysterieTitle);
                } while (cursor.moveToNext());
            }
        } catch (Exception se) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Rows gathered before any exception are still returned; no rows gives an empty array,
        // never null.
        return result.toArray(new MysteriesTitleModel[result.size()]);
    }

    @Override
    public ToastsModel getJokesPortion(SQLiteDatabase db, int id) {

        ToastsModel cp = null;
        List<Competition> toasts = new ArrayList<Competition>();
        Cursor cursor = db.rawQuery(Constants.GET_COMPETITIONS_PORTION_FROM_POINTER, new String[]{String.valueOf(id)});
        // Returns null only when rawQuery yields no cursor; with zero rows the model comes back
        // with its jokes list left unset.
        if (cursor != null) {
            cp = new ToastsModel();
            if (cursor.moveToFirst()) {
                do {
                    Competition p = new Competition();
                    p.setId(cursor.getInt(0));
                    p.setTitle(cursor.getString(1));
                    // The blob in column 2 is decoded with the platform default charset.
                    p.setCompetition(new String(cursor.getBlob(2)));
                    p.setRead(cursor.getInt(3) == 1);
                    toasts.add(p);
                } while (cursor.moveToNext());
                cp.setJokes(toasts);
            }
            cursor.close();
        }
        return cp;
    }

    /**
     * Sets "read" of the item with {@param id} to {@param read} and refreshes the amount of category 24
     *
     * @param db
     * @param id
     * @param read
     * @return true on success
     */
    @Override
    public boolean updateFavoriteToast(SQLiteDatabase db, int id, int read) {
        boolean result = false;
        db.beginTransaction();
        try {
            db.execSQL(Constants.UPDATE_FAVORITE_TOAST, new String[]{String.valueOf(read), String.valueOf(id)});
            // Counted on the same connection inside this transaction, so the count sees the update
            // just made.
            int favCount = getFavoriteToastsAmount(db);
            // The nested transaction of setCategoryAmount joins this one, so a failure there rolls
            // the whole update back when the outer transaction ends.
            result = setCategoryAmount(db, Constants.FAVORITE_CATEGORY_ID, favCount);
            db.setTransactionSuccessful();
        } catch (SQLException se) {
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Gets amount of favorite records in SQLite db
     *
     * @param db
     * @return
     */
    @Override
    public int getFavoriteToastsAmount(SQLiteDatabase db) {
        int result = 0;
        try {
            // The single argument 1 is bound into the query held in Constants.
            Cursor cursor = db.rawQuery(Constants.GET_FAVORITE_TOASTS_AMOUNT, new String[]{String.valueOf(1)});
            if (!cursor.moveToFirst()) {
                cursor.close();
                return 0;
            }
            // Only the last row's first column survives the loop, e.g. rows 3 then 5 give 5.
            do {
                result = cursor.getInt(0);
            } while (cursor.moveToNext());
            cursor.close();
        } catch (SQLException se) {
        }
        return result;
    }

    /**
     * Sets to category amount of available jokes
     *
     * @param categoryId
     * @param amount
     * @return
     */
    @Override
    public boolean setCategoryAmount(SQLiteDatabase db, int categoryId, int amount) {
        boolean result = false;
        db.beginTransaction();
        try {
            // Binds amount before categoryId, e.g. amount 4 for category 9 binds {"4","9"}.
            db.execSQL(Constants.SET_CATEGORIES_AMOUNT, new String[]{String.valueOf(amount), String.valueOf(categoryId)});
            db.setTransactionSuccessful();
            result = true;
        } catch (SQLException se) {
        } finally {
            db.endTransaction();
        }
        return result;
    }

}
