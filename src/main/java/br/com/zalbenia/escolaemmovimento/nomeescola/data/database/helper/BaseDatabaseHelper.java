/*
 * Gives database helpers tools to compare a CREATE TABLE statement with the live table.
 * parseColumns splits the statement into column definitions, extractColumnName takes the name from
 * each one, and getColumnNames lists the columns the table really has. The version handlers here
 * only log and call onCreate, so a subclass's onCreate decides what an upgrade does.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe base para helpers
 */

public class BaseDatabaseHelper extends SQLiteOpenHelper {

    public BaseDatabaseHelper(Context context,
                String name,
                SQLiteDatabase.CursorFactory factory,
                int version) {
        super(context, name, factory, version);
    }

    /**
     * Obtem uma lista de colunas para acesso de uma tabela.
     */
    protected Map<String, String> getColumnNames(SQLiteDatabase sqLiteDatabase, String table) {

        Map<String, String> columns = new HashMap<>();

        Cursor cursor = sqLiteDatabase.rawQuery(String.format("PRAGMA table_info(%s)", table), null);

        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            // The map serves as a set of names; only containsKey is used on it.
            columns.put(name, name);
        }

        cursor.close();

        return columns;
    }

    /**
     * Realiza o parse de uma query para obter as colunas na definição
     */
    protected String[] parseColumns( String query ) {
        // Obter a lista de colunas do SQL atual
        int start = query.indexOf( "(" );


        // Takes the first "(" and the first ")" as the bounds of the column list, so no column
        // definition may contain parentheses.
        String columns = query.substring( start + 1 );
        // Also drops the character just before ")". For " ( a integer, b text ); " this leaves " a
        // integer, b text".
        columns = columns.substring( 0, columns.indexOf( ")" ) - 1 );

        // Tightens the spacing around commas so the split gives definitions with no leading
        // blanks. For example, "a integer, b text" becomes "a integer,b text" and then splits into
        // ["a integer", "b text"].
        columns = columns.trim().replace( "  ", " " ).replace( ", " , "," ).replace( " ,", ",");

        return columns.split( "," );

    }

    protected String extractColumnName( String column ) {

        String[] parts = column.split(" ");

        // The first space-separated token is the name, so "tipo integer DEFAULT 0" gives "tipo".
        return parts[0].replace(" ", "");

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(FeedDatabaseHelper.class.getName(), "Downgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all data");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(FeedDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
                 + newVersion + ", which will destroy all data");
        onCreate(db);
    }
}
