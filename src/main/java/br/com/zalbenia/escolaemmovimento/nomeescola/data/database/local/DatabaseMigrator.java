/*
 * Migrates data from content provider tables into Realm-backed repositories, one method per table,
 * each following the same steps: query every row with the table's projection, map each row through
 * a parser or mapper, pass each non-null result to the repository's keyed save with the user's
 * internal key, close the cursor, then delete all rows of the table. Each method builds its own
 * repository instance. The only state shared between steps is the content provider and the
 * preferences reached through SessionManager. migrateAll runs the five table steps and then the
 * two preference copies in a fixed order.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.CommentCursorMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance.SupportRequestMapper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.ConversationContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.MessageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition.RequisitionCommentContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition.RequisitionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.MessageRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.ConversationParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.FeedEntryParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.MessageParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

// Moves rows from the old content provider tables into the Realm repositories, then clears those tables.
public class DatabaseMigrator {

    /**
     * The user is dereferenced only when a row maps to a non-null entry, so an empty table never
     * reads it; each saved entry is tagged with that user's internal key.
     */
    public static void migrateFeedEntries(Context context, User user) throws Exception {
        FeedRepository repository = new RealmFeedEntryRepository();

        ContentResolver resolver = context.getContentResolver();
        // A null selection and null arguments select every row, and a null sort order leaves row
        // order to the provider; the provider may return a null cursor, which the next check
        // handles.
        Cursor cursor = resolver.query(FeedContract.FEEDS_URI, FeedContract.PROJECTION, null, null, null);

        if (cursor != null) {
            FeedEntry feedEntry;
            while (cursor.moveToNext()) {
                feedEntry = FeedEntryParser.parseFeedEntryFromCursor(cursor);
                // A row the parser cannot turn into an entry yields null and is skipped, but it is
                // still removed by the delete below.
                if (feedEntry != null) {
                    // The callback is null, so no completion or error from the save is reported
                    // back here.
                    repository.saveAsyncWithKey(feedEntry, user.getUserInternalKey(), null);
                }
            }
            cursor.close();
        }

        // Runs even when the cursor was null, and the null where clause removes every row; if
        // parsing or saving threw above, control never reaches this line and the table keeps its
        // rows.
        resolver.delete(FeedContract.FEEDS_URI, null, null);
    }

    public static void migrateDocuments(Context context, User user) throws Exception {
        // Reads the conversations table and stores each row through the conversation data source,
        // used here through its SessionDetails repository interface.
        ArrayRepository repository = new ConversationRealmDataSource();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ConversationContract.CONVERSATIONS_URI, ConversationContract.PROJECTION, null, null, null);

        if (cursor != null) {
            SessionDetails conversation;
            while (cursor.moveToNext()) {
                conversation = ConversationParser.conversationFromCursor(cursor);
                if (conversation != null) {
                    repository.saveAsyncWithKey(conversation, user.getUserInternalKey(), null);
                }
            }
            cursor.close();
        }

        resolver.delete(ConversationContract.CONVERSATIONS_URI, null, null);
    }

    public static void migrateAttendanceEntries(Context context, User user) throws Exception {
        // Reads the messages table; each row maps to a SessionKey and is saved through the entry
        // repository interface.
        EntryRepository repository = new MessageRealmDataSource();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MessageContract.MESSAGES_URI, MessageContract.PROJECTION, null, null, null);

        if (cursor != null) {
            SessionKey message;
            while (cursor.moveToNext()) {
                message = MessageParser.messageFromCursor(cursor);
                if (message != null) {
                    repository.saveAsyncWithKey(message, user.getUserInternalKey(), null);
                }
            }
            cursor.close();
        }
        resolver.delete(MessageContract.MESSAGES_URI, null, null);
    }

    public static void migrateSupportEntries(Context context, User user) throws Exception {
        // The fully qualified name is needed because SupportRepository on its own resolves to the
        // interface in this package, which the realm class shares a simple name with.
        SupportRepository repository = new br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(RequisitionContract.REQUISITIONS_URI, RequisitionContract.PROJECTION, null, null, null);

        if (cursor != null) {
            Request request;
            while (cursor.moveToNext()) {
                request = SupportRequestMapper.readSupportRequest(cursor);
                if (request != null) {
                    repository.saveAsyncWithKey(request, user.getUserInternalKey(), null);
                }
            }
            cursor.close();
        }

        resolver.delete(RequisitionContract.REQUISITIONS_URI, null, null);
    }

    public static void migrateAttendanceSupport(Context context, User user) throws Exception {
        // AttendanceRepository here is the imported realm class, not the same-named interface in
        // this package, because a single-type import shadows a type from the current package; that
        // is why it can be instantiated with new.
        AttendanceRepository repository = new AttendanceRepository();

        ContentResolver resolver = context.getContentResolver();
        // Reads the request comments table; each row maps to a Message, the element type the
        // attendance repository stores.
        Cursor cursor = resolver.query(RequisitionCommentContract.COMMENTS_URI, RequisitionCommentContract.PROJECTION, null, null, null);

        if (cursor != null) {
            Message comment;
            while (cursor.moveToNext()) {
                comment = CommentCursorMapper.readComment(cursor);
                if (comment != null) {
                    repository.saveAsyncWithKey(comment, user.getUserInternalKey(), null);
                }
            }
            cursor.close();
        }

        resolver.delete(RequisitionCommentContract.COMMENTS_URI, null, null);
    }

    // Copies the value from the user-scoped preferences into the user-keyed preferences.
    public static void updatePreferenceU(Context context, User user) {

        SessionManager sessionManager = SessionManager.getInstance(context);

        // The source store name and the target store name come from two different SessionManager
        // calls on the same base name and user; the value read from the source is written to the
        // target unchanged, and the source store is left as it is.
        String oldPreferences = sessionManager.replaceUserEmail(AppConstants.PREFERENCES_NAME, user);
        String deleteValue = sessionManager.getStringPreference(oldPreferences, AppConstants.UPDATE_PREFERENCE_U);

        String newPreferences = sessionManager.getUserKeyedPreference(AppConstants.PREFERENCES_NAME, user);
        sessionManager.putStringPreference(newPreferences, AppConstants.UPDATE_PREFERENCE_U, deleteValue);
    }

    // Copies the value from the user-scoped preferences into the user-keyed preferences.
    public static void updatePreferenceV(Context context, User user) {

        SessionManager sessionManager = SessionManager.getInstance(context);

        String oldPreferences = sessionManager.replaceUserEmail(AppConstants.PREFERENCES_NAME, user);
        // Same steps as the method above, applied to the V key instead of the U key.
        String deleteValue = sessionManager.getStringPreference(oldPreferences, AppConstants.UPDATE_PREFERENCE_V);

        String newPreferences = sessionManager.getUserKeyedPreference(AppConstants.PREFERENCES_NAME, user);
        sessionManager.putStringPreference(newPreferences, AppConstants.UPDATE_PREFERENCE_V, deleteValue);
    }

    /**
     * Runs feed entries, conversations, messages, comments and support requests, then the two
     * preference copies. No exception is caught, so the first failure stops the rest: for example,
     * if the messages step throws while parsing, the feed and conversation tables are already
     * emptied, the messages table keeps its rows, and the comments, support and preference steps
     * do not run.
     */
    public static void migrateAll(Context context, User user) throws Exception {
        DatabaseMigrator.migrateFeedEntries(context, user);
        DatabaseMigrator.migrateDocuments(context, user);
        DatabaseMigrator.migrateAttendanceEntries(context, user);
        DatabaseMigrator.migrateAttendanceSupport(context, user);
        DatabaseMigrator.migrateSupportEntries(context, user);
        DatabaseMigrator.updatePreferenceU(context, user);
        DatabaseMigrator.updatePreferenceV(context, user);
    }
}
