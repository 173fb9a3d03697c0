/*
 * Wraps one SQLite database of message rows through a single shared instance. It creates the
 * table, inserts Message objects, reads them back by station and show, lists the stations, marks
 * rows read and empties the table. Every method opens the database, does one job and closes it, so
 * no connection is held between calls. Both list queries turn rows back into Message objects
 * through getMessage. Station numbers are stored with an offset at insert and returned as stored,
 * so queries must use the stored number.
 */
package com.ixritix.surpleplay.db;

import static com.ixritix.surpleplay.db.DBConstants.CREATE_MESSAGE_TABLE;
import static com.ixritix.surpleplay.db.DBConstants.DATABASE_NAME;
import static com.ixritix.surpleplay.db.DBConstants.DATABASE_VERSION;
import static com.ixritix.surpleplay.db.DBConstants.DROP_MESSAGE_TABLE;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.config.Logger;
import com.ixritix.surpleplay.db.DBConstants.BaseColumns;
import com.ixritix.surpleplay.db.DBConstants.MessageTable;
import com.ixritix.surpleplay.models.Message;

import java.util.ArrayList;
import java.util.HashSet;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Created lazily by init; the constructor is private, so init is the only way to get a helper.
     */
    private static DBHelper instance;

    public static DBHelper init() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    private DBHelper() {
        // The application context from App must exist before the first init call; the database
        // file is opened only when a read or write method asks for it.
        super(App.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_MESSAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Existing rows are thrown away, not migrated; the table is rebuilt empty with the current
        // schema.
        sqLiteDatabase.execSQL(DROP_MESSAGE_TABLE);
        onCreate(sqLiteDatabase);
    }

    public void insertMessageData(Message message) {

        Logger.debug("Message Object: " + message);

        ContentValues contentValues = new ContentValues();
        // Reads return this stored value unchanged; for example, a message with station 12 is
        // saved as 7 and is found by getAllMessagesByStation(7), not 12.
        contentValues.put(BaseColumns.STATION, message.getStation() - 5); // Offset the station number by 5
        contentValues.put(BaseColumns.INDEX_ID, message.getIndexId());
        contentValues.put(BaseColumns.REDIRECT, message.getRedirect());
        contentValues.put(BaseColumns.SHOW, message.getShow());
        contentValues.put(BaseColumns.DIALOG_TYPE, message.getDialogType());
        contentValues.put(BaseColumns.GUIDE_NAME, message.getGuideName());
        contentValues.put(BaseColumns.ITEMS, message.getItems());
        contentValues.put(BaseColumns.TEXT_MESSAGE, message.getMessageText());
        contentValues.put(BaseColumns.MESSAGE_STATUS, 0); // Default message status is 0

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // The id column is not supplied and the table has no other unique column, so each call
        // adds a new row and inserting the same message twice stores it twice; ROW_ID is the new
        // id, or -1 if the insert fails.
        long ROW_ID = sqLiteDatabase.insertWithOnConflict(MessageTable.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        Logger.debug("ROW ID: "+ ROW_ID );
        sqLiteDatabase.close();
    }

    /**
     * A null list is ignored; each message opens and closes the database in its own insert, so
     * rows are written one at a time with no shared transaction.
     */
    public void insertAllMessage(ArrayList<Message> messageArrayList) {
        if (messageArrayList != null) {
            for (Message message : messageArrayList) {
                insertMessageData(message);
            }
        }
    }

    public ArrayList<Message> getAllMessagesByAppearance(int station, String show) {
        ArrayList<Message> messageArrayList = new ArrayList<>();

        // The station int goes straight into the SQL text, while show is bound through the ?
        // argument; rows come back sorted by indexId, lowest first.
        String queryString = " SELECT * FROM " + MessageTable.TABLE_NAME + " WHERE station = " + station + " AND " + BaseColumns.SHOW + " = ? ORDER BY " + BaseColumns.INDEX_ID + " ASC";
        Logger.debug(queryString);
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        // String.valueOf turns a null show into the text "null", so a null argument matches only
        // rows whose show holds that text.
        Cursor cursor = sqLiteDatabase.rawQuery(queryString, new String[]{String.valueOf(show)});

        // A query with no matches gives an empty list, not null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Message message = getMessage(cursor);
                messageArrayList.add(message);
            }
            cursor.close();
            sqLiteDatabase.close();
        }

        return messageArrayList;
    }

    public ArrayList<Message> getAllMessagesByStation(int station) {
        ArrayList<Message> messageArrayList = new ArrayList<>();

        String queryString = " SELECT * FROM " + MessageTable.TABLE_NAME + " WHERE station = " + station;
        Logger.debug(queryString);
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(queryString, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                messageArrayList.add(getMessage(cursor));
            }
            cursor.close();
            sqLiteDatabase.close();
        }

        return messageArrayList;
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row; columns are found by name, so the query must select all of them, as
     * SELECT * does.
     */
    public Message getMessage(Cursor cursor) {
        int Id = cursor.getInt(cursor.getColumnIndex(BaseColumns.ID));
        int station = cursor.getInt(cursor.getColumnIndex(BaseColumns.STATION));
        int indexId = cursor.getInt(cursor.getColumnIndex(BaseColumns.INDEX_ID));
        String redirect = cursor.getString(cursor.getColumnIndex(BaseColumns.REDIRECT));
        String show = cursor.getString(cursor.getColumnIndex(BaseColumns.SHOW));
        String dialogType = cursor.getString(cursor.getColumnIndex(BaseColumns.DIALOG_TYPE));
        String guideName = cursor.getString(cursor.getColumnIndex(BaseColumns.GUIDE_NAME));
        String items = cursor.getString(cursor.getColumnIndex(BaseColumns.ITEMS));
        String text = cursor.getString(cursor.getColumnIndex(BaseColumns.TEXT_MESSAGE));
        // A status of 1 written by updateMessageStatus reads back as true, and the default 0 from
        // insert reads back as false.
        boolean status = cursor.getInt(cursor.getColumnIndex(BaseColumns.MESSAGE_STATUS)) > 0;

        Logger.debug("DB_ID: " + Id);

        return new Message(Id, station, indexId, redirect, show, dialogType, guideName, items, text, status);
    }

    public HashSet<Integer> getAllStations() {
        // Stays null only if rawQuery returns no cursor; an empty table gives an empty set.
        HashSet<Integer> messageArrayList = null;

        // DISTINCT and the HashSet together mean each stored station appears once, in no fixed
        // order.
        String queryString = "SELECT DISTINCT " + BaseColumns.STATION + " FROM " + MessageTable.TABLE_NAME;
        Logger.debug(queryString);
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(queryString, null);

        if (cursor != null) {
            messageArrayList = new HashSet<>();
            while (cursor.moveToNext()) {
                int station = cursor.getInt(cursor.getColumnIndex(BaseColumns.STATION));
                messageArrayList.add(station);
            }
            cursor.close();
            sqLiteDatabase.close();
        }

        return messageArrayList;
    }

    public void updateMessageStatus(int dbID, boolean isRead) {
        // Rows are matched by database id, the first value getMessage passes into a Message; an
        // unknown id changes no rows.
        int status = isRead ? 1 : 0;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(BaseColumns.MESSAGE_STATUS, status);
        sqLiteDatabase.update(MessageTable.TABLE_NAME, contentValues, BaseColumns.ID + " = ? ", new String[]{String.valueOf(dbID)});
        Logger.debug("Message status updated for ID:" + dbID + " With status " + isRead);
        sqLiteDatabase.close();
    }

    public void clearDB() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        sqLiteDatabase.delete(MessageTable.TABLE_NAME, null, null);
        // Deleting the rows leaves the AUTOINCREMENT counter in SQLITE_SEQUENCE, so new inserts
        // would carry on after the old highest id; setting it to 0 makes the next insert get id 1.
        sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='" + MessageTable.TABLE_NAME + "'");
        sqLiteDatabase.close();
    }
}
