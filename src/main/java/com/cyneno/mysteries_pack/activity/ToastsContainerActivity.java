/*
 * Starts the app: it stores the activity and asset manager in the static fields of Constants,
 * copies the bundled database into place, opens a connection and lists the mystery titles. Tapping
 * a title shows that mystery's text in the chosen font, marks it read and rebuilds the list so the
 * check mark appears. Touches on the text update the static state of Zooming: one finger drags the
 * text and a second finger switches to zooming. The copy must finish before the connection opens,
 * or the connection would see the database that createDataBase left.
 */
package com.cyneno.mysteries_pack.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.mysteries_pack.R;
import com.cyneno.mysteries_pack.dao.DataBaseHelper;
import com.cyneno.mysteries_pack.model.MysteriesTitleModel;
import com.cyneno.mysteries_pack.utils.Constants;
import com.cyneno.mysteries_pack.utils.ViewUtils;
import com.cyneno.mysteries_pack.utils.ViewZoom.Mode;
import com.cyneno.mysteries_pack.utils.ViewZoom.Zooming;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's start: puts the bundled database in place, lists the mysteries and shows a tapped one.
 */
public class ToastsContainerActivity extends Activity {
    private SQLiteDatabase db;
    private MysteriesTitleModel[] titles;
    private ListView titlesList;
    private TextView mysteryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toasts_container);
        Constants.contextContainer = this;
        Constants.assetManager = getAssets();
        // Runs before getSqlLiteConnection so that the connection opens the copied file.
        copyDataBase();
        db = DataBaseHelper.getSqlLiteConnection(this);
        titlesList = findViewById(R.id.titles);
        mysteryText = findViewById(R.id.text);
        // The list position indexes titles, which showTitles replaces together with the adapter,
        // so positions and ids stay in step.
        titlesList.setOnItemClickListener((parent, view, position, id) -> showMystery(titles[position].getId()));
        mysteryText.setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The touch start is stored for doScroll to measure the drag against.
                    Zooming.tvPos0.set((int) event.getX(), (int) event.getY());
                    Zooming.mode = Mode.DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The distance between the two pointers becomes the baseline that doZoom
                    // compares later moves with.
                    Zooming.oldDist = Zooming.spacing(event);
                    Zooming.mode = Mode.ZOOM;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Zooming.mode == Mode.ZOOM) {
                        Zooming.doZoom(event, mysteryText);
                    } else if (Zooming.mode == Mode.DRAG) {
                        Zooming.doScroll(event, mysteryText);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // The position last saved during a drag becomes the base for the next drag, so
                    // scrolling adds up across gestures.
                    Zooming.tvPos1.set(Zooming.tvPosSave.x, Zooming.tvPosSave.y);
                    Zooming.mode = Mode.NONE;
                    break;
            }
            // Every event is consumed, so the view goes on receiving the moves and the up events
            // that follow a down.
            return true;
        });
        showTitles();
    }

    /**
     * Copies the bundled database over the empty one that createDataBase makes.
     */
    private void copyDataBase() {
        DataBaseHelper helper = new DataBaseHelper(this);
        // When createDataBase returns true, nothing is copied.
        if (helper.createDataBase()) {
            return;
        }
        try (InputStream input = helper.returnOpenedBD();
             OutputStream output = new FileOutputStream(getDatabasePath(Constants.DB_NAME))) {
            byte[] buffer = new byte[Constants.DB_BYTES_PORTION];
            int length;
            // Copies in chunks of DB_BYTES_PORTION bytes until read returns no more data.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Rethrown unchecked, so onCreate fails instead of going on with a partly copied
            // database.
            throw new RuntimeException("Error copying database", e);
        }
    }

    private void showTitles() {
        titles = DataBaseHelper.getJokesDAO().getMysteriesTitle(db);
        String[] names = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // A read title such as "Two cups of tea" becomes CHECK_MARK followed by a space and
            // the title.
            names[i] = (titles[i].isRead() ? Constants.CHECK_MARK + " " : "") + titles[i].getMysterieTitle();
        }
        titlesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showMystery(int id) {
        // Only the first entry of the portion is shown; an empty list would throw here.
        mysteryText.setText(DataBaseHelper.getJokesDAO().getJokesPortion(db, id).getJokes().get(0).getCompetition());
        ViewUtils.setFonts(mysteryText, Constants.assetManager, "fonts/" + Constants.fontsList.get(Constants.currentFontSelected));
        DataBaseHelper.getJokesDAO().updateReadToast(db, id, true);
        showTitles();
    }
}
