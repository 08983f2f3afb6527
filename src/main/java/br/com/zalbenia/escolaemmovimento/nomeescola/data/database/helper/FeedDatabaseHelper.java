/*
 * Keeps the feed database, with the feed table and its feedStudent link table, behind a single
 * shared instance. A version change does not drop anything. BaseDatabaseHelper's handlers call
 * onCreate, which creates any missing table and then adds each column of the feed definition that
 * the existing table lacks, so stored rows survive.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedStudentContract;

/**
 * Classe auxiliar para facilitar a database
 */

public class FeedDatabaseHelper extends BaseDatabaseHelper {

    private static FeedDatabaseHelper instance = null;

    private FeedDatabaseHelper( Context context ){
        // Version 14. Raising it runs onCreate again through the base class's onUpgrade.
        super( context, "feed", null, 14 );
    }

    public synchronized static FeedDatabaseHelper getInstance( Context context ){
        if( instance == null ){
            instance = new FeedDatabaseHelper( context.getApplicationContext() );
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {


        // This string is both executed and parsed for its column list, so a column added here is
        // also added to existing tables. It must keep parentheses only around the column list.
        String initialQuery = " CREATE TABLE IF NOT EXISTS feed ( " +
                "_id integer primary key, " +
                "unread integer, " +
                "idAluno integer, " +
                "sumario text, " +
                "corpoMensagem text, " +
                "data text, " +
                "tipo integer DEFAULT 0, " +
                "remetente text, " +
                "possiveisRespostas text, " +
                "temAnexo integer, " +
                "idEvento integer, " +
                "openImagemUrl text, " +
                "status integer, " +
                "dataAlteracao text, " +
                "isUnread integer, " +
                "todosUsuarios integer DEFAULT 0 ); ";

        sqLiteDatabase.execSQL(initialQuery);

        sqLiteDatabase.execSQL(FeedStudentContract.CREATE_TABLE_SQL);

        // Corrige a estrutura de atualizações anteriores (por inserção de coluna)
        String[] columns = parseColumns( initialQuery );

        // Reads the live columns after both CREATE statements, so on a new file every column is
        // already present and nothing gets added.
        Map<String, String> tableColumns = getColumnNames( sqLiteDatabase, "feed" );

        for( String column : columns ) {
            String columnName = extractColumnName( column );
            if( !tableColumns.containsKey( columnName )) {
                // Adiciona a coluna que ainda não existe na tabela
                String command = String.format( "ALTER TABLE %s ADD COLUMN %s", "feed", column );
                sqLiteDatabase.execSQL( command );
            }
        }
    }

}
