package com.cyneno.mysteries_pack.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyneno.mysteries_pack.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Created on the first call and reused afterwards, so the context passed on later calls is
     * ignored.
     */
    private static DataBaseHelper helper;
    private static ToastsDaoI jokesDAO;
    public static SQLiteDatabase getSqlLiteConnection(Context myContext) {
        if (helper == null){
            helper = new DataBaseHelper(myContext);
        }
        return helper.getWritableDatabase();
    }

    public static ToastsDaoI getJokesDAO(){
        if(jokesDAO == null){
            jokesDAO = new ToastsDaoImpl();
        }
        return jokesDAO;
    }
    private final Context myContext;
    private SQLiteDatabase myDataBase;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade when it opens an existing file
     * with a lower version.
     */
    private static int db_version = 3;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {

        super(context, Constants.DB_NAME, null, db_version);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows get read = 0, so they count as unread.
        String createColumnRead = "ALTER TABLE items ADD COLUMN read INT DEFAULT 0;";
        db.execSQL(createColumnRead);
    }

    /**
     * Creates an empty database on the system if a complete one is not present yet.
     * @return true if the database already existed
     * */
    public boolean createDataBase() {
        boolean dbExist = checkDataBase();
        if(!dbExist){
            //By calling this method an empty database will be created into the default system path
            //of your application.
            this.getReadableDatabase();
            this.close();
        }
        return dbExist;
    }

    /**
     * Check if the database already exists and has the expected size.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){


        File dbFile = new File(Constants.DB_PATH + Constants.DB_NAME);


        // A file shorter than DB_SIZE bytes counts as incomplete, so the empty file made by
        // createDataBase still reports false.
        boolean size = dbFile.length() >= Constants.DB_SIZE;

        return dbFile.exists() && size;
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public InputStream returnOpenedBD( ) throws IOException {

        //Open your local db as the input stream
        return myContext.getAssets().open(Constants.DB_NAME);
    }

    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

}
