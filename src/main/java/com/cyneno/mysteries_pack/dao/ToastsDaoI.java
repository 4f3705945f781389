/*
 * Data access contract whose methods each take an open SQLiteDatabase from the caller, reading
 * item portions and titles into model objects or writing read and favorite flags.
 */
package com.cyneno.mysteries_pack.dao;

import android.database.sqlite.SQLiteDatabase;

import com.cyneno.mysteries_pack.model.MysteriesTitleModel;
import com.cyneno.mysteries_pack.model.ToastsModel;

public interface ToastsDaoI {
    ToastsModel getJokesPortion(SQLiteDatabase db, int id);
    boolean updateFavoriteToast(SQLiteDatabase db, int id, int read);
    int getFavoriteToastsAmount(SQLiteDatabase db);
    boolean setCategoryAmount(SQLiteDatabase db, int categoryId, int amount);
    boolean updateReadToast(SQLiteDatabase db, int id, boolean read);
    MysteriesTitleModel[] getMysteriesTitle(SQLiteDatabase sqlLiteConnection);
}
