/*
 * Keeps one SQLite file holding the lookup tables and comments that the requisition queries join:
 * solicitante, atendente, clientes, canais, turma and comentarios. Callers get the single instance
 * through getInstance. The framework calls onCreate when the file is new, and onUpgrade or
 * onDowngrade when the stored version differs from VERSION. Both version handlers run dropTables
 * and then onCreate, so any version change empties these tables and rebuilds them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Classe auxiliar para facilitar o uso da database
 */

public class AttendanceDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this value sends an existing database through onUpgrade, which drops and recreates
     * every table listed here.
     */
    private static int VERSION = 2;
    private static AttendanceDatabaseHelper instance = null;
    private Context context;

    private AttendanceDatabaseHelper( Context context ){
        super( context, "AttendanceEEM.db", null, VERSION );
        this.context = context;
    }

    /**
     * Synchronized, so two threads calling at the same moment create only one helper. It keeps the
     * application context rather than the caller's, so the singleton does not hold on to an
     * activity.
     */
    public synchronized static AttendanceDatabaseHelper getInstance( Context context ){
        if( instance == null ){
            instance = new AttendanceDatabaseHelper( context.getApplicationContext() );
        }
        return instance;
    }

    /**
     * Drops the same six tables that onCreate creates. IF EXISTS avoids an error when a table is
     * already absent.
     */
    private void dropTables( SQLiteDatabase sqLiteDatabase ){
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS comentarios" );
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS solicitante" );
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS atendente" );
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS clientes" );
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS canais" );
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS turma" );
    }


    /**
     * None of these CREATE TABLE statements uses IF NOT EXISTS, so this must run only on a
     * database without these tables. The version handlers meet that rule by calling dropTables
     * first.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The solicitante and atendente tables have the same shape. They back the requester and
        // attendant joins in RequisitionContract.
        sqLiteDatabase.execSQL( " create table solicitante(" +
                "_id integer primary key, " +
                "nome text, " +
                "openFotoUsuario text );");

        sqLiteDatabase.execSQL( " create table atendente(" +
                "_id integer primary key, " +
                "nome text, " +
                "openFotoUsuario text );");

        sqLiteDatabase.execSQL( " create table clientes(" +
                "_id integer primary key, " +
                "nome text, " +
                "sexo text, " +
                "openUrlFoto text );");

        sqLiteDatabase.execSQL(" CREATE TABLE canais ( " +
                "_id integer primary key, " +
                "ordem integer, " +
                "permitirSolicitacaoParaAcessoAluno integer, " +
                "nome text, " +
                "descricao text, " +
                "instrucoes text, " +
                "tipo text, " +
                "permiteEnviarAnexo integer, " +
                "openImagemRepresentativa text" + " ); " );

        // Has the same columns as RequisitionCommentContract.PROJECTION. The idRequisition column
        // links each comment to a row of solicitacoes.
        sqLiteDatabase.execSQL("create table comentarios(" +
                "_id integer primary key, " +
                "dataCriacao text, " +
                "idRequisition integer, " +
                "texto text, " +
                "usuarioCriouComentario integer, " +
                "idUser integer, " +
                "nome text, " +
                "openFotoUsuario text, " +
                "tipo text, " +
                "urlAnexo text, " +
                " FOREIGN KEY(idRequisition) REFERENCES solicitacoes(_id)" + " );");


        sqLiteDatabase.execSQL( " create table turma ( " +
                "_id integer primary key, " +
                "nome text, " +
                "unidade text, " +
                "turno text  );");
    }

    @Override
    public void onDowngrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
        Log.d( AttendanceDatabaseHelper.class.getName(), "Downgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all data" );
        // Dropping first is required, because onCreate's plain CREATE TABLE statements fail while
        // a table still exists.
        dropTables( db );
        onCreate(db);
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
        Log.d( AttendanceDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all data" );
        // Same path as a downgrade: any data stored in these tables is lost.
        dropTables( db );
        onCreate(db);
    }
}
