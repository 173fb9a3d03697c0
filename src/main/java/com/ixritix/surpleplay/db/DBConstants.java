/*
 * Holds the SQLite schema text for the one messages table, the database name and version, the
 * column names that DBHelper uses to write and read rows, and a few fixed string values. DBHelper
 * runs CREATE_MESSAGE_TABLE when the database is first created, and on an upgrade it runs
 * DROP_MESSAGE_TABLE and then the create again.
 */
package com.ixritix.surpleplay.db;

public class DBConstants {

    /**
     * Each type and keyword piece has spaces on both sides so plain concatenation keeps the tokens
     * apart; for example, ID + INTEGER + PRIMARY_KEY + AUTOINCREMENT gives "id INTEGER  PRIMARY
     * KEY  AUTOINCREMENT ".
     */
    private static final String TEXT = " TEXT ";
    private static final String INTEGER = " INTEGER ";

    private static final String AUTOINCREMENT = " AUTOINCREMENT ";
    private static final String PRIMARY_KEY = " PRIMARY KEY ";
    /**
     * Raising this number makes DBHelper.onUpgrade drop and rebuild the table, so every stored
     * message is lost.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "SurplePlay.db";

    /**
     * AUTOINCREMENT makes SQLite keep the last used id in SQLITE_SEQUENCE, which DBHelper.clearDB
     * resets; id is the only key or unique column.
     */
    public static final String CREATE_MESSAGE_TABLE = " CREATE TABLE " +
            MessageTable.TABLE_NAME + " ( " +
            BaseColumns.ID + INTEGER + PRIMARY_KEY + AUTOINCREMENT + " , " +
            BaseColumns.STATION + TEXT + " , " +
            BaseColumns.INDEX_ID + INTEGER + " , " +
            BaseColumns.REDIRECT + TEXT + " , " +
            BaseColumns.SHOW + TEXT + " , " +
            BaseColumns.DIALOG_TYPE + TEXT + " , " +
            BaseColumns.GUIDE_NAME + TEXT + " , " +
            BaseColumns.ITEMS + TEXT + " , " +
            BaseColumns.TEXT_MESSAGE + TEXT + " , " +
            BaseColumns.MESSAGE_STATUS + INTEGER +
            " ) ";


    public static final String DROP_MESSAGE_TABLE = " DROP TABLE IF EXISTS " + MessageTable.TABLE_NAME;

    /**
     * Adds only the table name; the column names come through BaseColumns.
     */
    public class MessageTable implements BaseColumns {
        public static final String TABLE_NAME = "MessagesTable";
    }

    public interface BaseColumns {
        String ID = "id";
        String STATION = "station";
        String INDEX_ID = "indexId";
        String REDIRECT = "redirectPath";
        String SHOW = "show";
        String DIALOG_TYPE = "dialogType";
        String GUIDE_NAME = "guideName";
        String ITEMS = "items";
        String TEXT_MESSAGE = "textMessage";
        String MESSAGE_STATUS = "messageStatus";
    }

    /**
     * Plain string values kept beside the schema; none of them is a column name.
     */
    public interface MessageConstants {
        String BEFORE_GAME = "bg";
        String AFTER_GAME = "ag";

        String GUIDE_IKENOBO = "Ikenobo";
        String GUIDE_LOBO = "Lobo";
        String GUIDE_MEO = "Meo";
        String GUIDE_MAKARO = "Makaro";
        String GUIDE_CAPTAIN_BOREAO = "Captain Boreao";
        String GUIDE_VOROUNA = "vorouna";
        String GUIDE_PARI = "Pari";
        String GUIDE_FIRENZE = "Firenze";
        String GUIDE_LEON = "Leon";
        String GUIDE_SILVA = "Silva";
        String GUIDE_FREMEN = "Fremen";
        String GUIDE_VECTOR = "Vector";
    }
}
