/*
 * Keeps the chat database, with a conversas table and a mensagens table, behind a single shared
 * instance. onCreate builds conversas inline and builds mensagens from
 * MessageContract.CREATE_TABLE_SQL. On any version change, up or down, dropTables removes both
 * tables and onCreate recreates them, so stored conversations and messages are lost.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.ref.WeakReference;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.MessageContract;

/**
 * Classe auxiliar para facilitar a database
 */

public class ChatDatabaseHelper extends SQLiteOpenHelper {

    private static ChatDatabaseHelper instance = null;
    private WeakReference<Context> contextRef;

    private ChatDatabaseHelper( Context context ){
        // Version 6. An installed file at any other version goes through onUpgrade or onDowngrade.
        super( context, "chatEEM.db", null, 6 );
        contextRef = new WeakReference<>( context );
    }

    /**
     * Synchronized, so concurrent first calls create only one helper. It holds the application
     * context, not the caller's.
     */
    public synchronized static ChatDatabaseHelper getInstance( Context context ){
        if( instance == null ){
            instance = new ChatDatabaseHelper( context.getApplicationContext() );
        }
        return instance;
    }

    /**
     * Uses MessageContract.DROP_TABLE_SQL, so the message table is dropped by the same contract
     * that defines it.
     */
    private void dropTables( SQLiteDatabase sqLiteDatabase ){
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS conversas" );
        sqLiteDatabase.execSQL( MessageContract.DROP_TABLE_SQL );
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // conversas is created first, and the foreign key in mensagens refers to its _id. Its
        // columns are those of ConversationContract.PROJECTION plus email_user.
        sqLiteDatabase.execSQL( "create table conversas(" +
                "_id integer primary key, " +
                "email_user text, " +
                "nome text, " +
                "nome_complementar text, " +
                "criador text, " +
                "idCriador integer, " +
                "ativo text, " +
                "usuarioPodeInativar text, " +
                "usuarioPodeAprovarMensagens text, " +
                "openFotoRepresentativa text, " +
                "identificador integer, " +
                "tipoConversa integer, " +
                "totalMensagensNaoLidas integer, " +
                "totalMensagensAguardandoAprovacao integer, " +
                "dataUltimaAtividade text, " +
                "lastMessage text, " +
                "isSelected integer, " +
                "dadosComplementares text, " +
                "nameMembers text );");

        sqLiteDatabase.execSQL( MessageContract.CREATE_TABLE_SQL );
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d( ChatDatabaseHelper.class.getName(), "Downgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all data" );
        // Drops before creating, since neither CREATE TABLE statement uses IF NOT EXISTS.
        dropTables( db );
        onCreate(db);
        if( contextRef != null ){
            Context context = contextRef.get();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d( ChatDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all data" );
        dropTables( db );
        onCreate(db);
        if( contextRef != null ){
            Context context = contextRef.get();
        }
    }
}
