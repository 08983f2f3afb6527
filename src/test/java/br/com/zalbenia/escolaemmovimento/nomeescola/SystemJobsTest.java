/*
 * Robolectric tests of the app's background work, driven through AppHost: push-token registration
 * for every stored account, the cache wipe the server asks for, push notifications and the
 * preferences that shape them, an event saved offline and sent when connectivity returns, the sync
 * services the screens start, and content providers at legacy authorities. Helpers tap views by
 * visible text and preferences by title, send connectivity broadcasts, and read the server's
 * stored records by reflection into its private store field. Reading the store lets tests check
 * what reached the server without a client request. Each test gets a new AppHost before it and
 * closes it after.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.ConversationContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.MessageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.AddEventService;

/** System jobs: J56 preferences, J58 push, J59 push token, J60 sync services, J61 cache wipe, J62 connectivity, J63 the legacy providers the migration reads. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    private AppHost host;

    @Before
    public void startServer() {
        host = new AppHost();
    }

    @After
    public void stopServer() {
        host.close();
    }

    private Activity logInAsMaria() {
        return host.logIn("maria", "maria123");
    }

    /** Android 7+ delivers no CONNECTIVITY_ACTION to manifest receivers (Robolectric does, so the static one is taken out); the screen hears the status it relays. */
    private Intent connectivityChanged(Activity screen, boolean online) {
        // Every receiver of exactly InternetStatusReceiver's class registered on the application
        // is removed before sending, so only the screen's own receiver handles the broadcast.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver().getClass() == br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications.InternetStatusReceiver.class) {
                RuntimeEnvironment.getApplication().unregisterReceiver(w.getBroadcastReceiver());
            }
        }
        Intent status = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The app's STATUS_INTERNET extra and the platform's EXTRA_NO_CONNECTIVITY carry opposite
        // values for one state: online true gives no-connectivity false.
        status.putExtra("STATUS_INTERNET", online);
        status.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online);
        screen.sendBroadcast(status);
        host.settle();
        // Takes the next queued started service off the queue, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void connectivityLostStartsNoWork() {
        Activity screen = logInAsMaria();
        // The empty loop drains the services started during login, so a non-null result below can
        // only come from the broadcast.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }

        assertNull(connectivityChanged(screen, false));
    }

    @Test
    public void legacyProvidersAnswerAtTheAuthoritiesTheMigrationReads() {
        logInAsMaria();
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues conversation = new ContentValues();
        conversation.put("_id", 7);
        conversation.put("nome", "Turma 5A");
        conversation.put("identificador", "conv-1");
        ContentValues message = new ContentValues();
        message.put("_id", 9);
        message.put("corpo", "Bom dia");

        // A non-null row URI from each insert shows a provider answers at that authority; the
        // query then reads the conversation back by its nome column.
        Uri conversationRow = resolver.insert(ConversationContract.CONVERSATIONS_URI, conversation);
        Uri messageRow = resolver.insert(MessageContract.MESSAGES_URI, message);

        assertNotNull(conversationRow);
        assertNotNull(messageRow);
        try (Cursor rows = resolver.query(ConversationContract.CONVERSATIONS_URI, null, null, null, null)) {
            assertNotNull(rows);
            assertTrue(rows.moveToFirst());
            assertEquals("Turma 5A", rows.getString(rows.getColumnIndex("nome")));
        }
    }
    /** The server's stored records of this kind (its store, read as another client of the school would see them). */
    @SuppressWarnings("unchecked")
    private java.util.List<com.google.gson.JsonObject> stored(String kind) throws Exception {
        // getDeclaredField and getDeclaredMethod see only members declared on that exact class,
        // and setAccessible lets the test read private ones.
        java.lang.reflect.Field field = host.server.getClass().getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(host.server);
        java.lang.reflect.Method list = store.getClass().getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        return (java.util.List<com.google.gson.JsonObject>) list.invoke(store, kind);
    }

    private com.google.gson.JsonObject pushTokenOf(int userId) throws Exception {
        // Polls for up to ten seconds, settling the host between scans so pending work can run;
        // gives the first record whose idUsuario matches, or null when time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (com.google.gson.JsonObject entry : stored("tokensPush")) {
                if (entry.get("idUsuario").getAsInt() == userId) return entry;
            }
            host.settle();
        }
        return null;
    }

    @Test
    public void j59_pushTokenOfEveryStoredAccountIsRegisteredAfterLoginAndAgainOnRefresh() throws Exception {
        // The first account logs in, then from the last tab a second account is added through the
        // sign-in form, so two accounts are stored when the jobs run.
        com.google.android.material.tabs.TabLayout tabs = host.logIn("bianca", "bianca123").findViewById(br.com.eem.colegiovip.R.id.tab_layout_fragments);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        host.settle();
        clickText(host.current().getString(br.com.eem.colegiovip.R.string.login_multi_action_title));
        host.current().findViewById(br.com.eem.colegiovip.R.id.pre_login_sign_in_button).performClick();
        Activity login = host.settle();
        ((android.widget.TextView) login.findViewById(br.com.eem.colegiovip.R.id.login_email_edt)).setText("maria");
        ((android.widget.TextView) login.findViewById(br.com.eem.colegiovip.R.id.login_password_edt)).setText("maria123");
        login.findViewById(br.com.eem.colegiovip.R.id.login_activity_button).performClick();
        host.settle();
        // At least one scheduled job must run; records for server users 1 and 10 are then
        // expected, one per stored account.
        assertTrue(host.runScheduledJobs() > 0);

        com.google.gson.JsonObject entry = pushTokenOf(1);
        assertNotNull(entry);
        assertTrue(entry.toString(), entry.get("tokenPush").getAsString().length() > 0);
        assertNotNull(pushTokenOf(10));

        // The stored tokens are cleared and a token-refresh event goes to
        // ChangeInstanceIDListenerService; both accounts must register again.
        stored("tokensPush").clear();
        host.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setClass(RuntimeEnvironment.getApplication(),
                br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ChangeInstanceIDListenerService.class));
        assertTrue(host.runScheduledJobs() > 0);
        assertNotNull(pushTokenOf(1));
        assertNotNull(pushTokenOf(10));
    }

    @Test
    public void j61_cacheWipeAskedByTheServerIsDoneAndConfirmed() throws Exception {
        // A value left in a preferences file before this login; after the login it must be gone.
        android.content.SharedPreferences earlier = RuntimeEnvironment.getApplication()
                .getSharedPreferences("conversations_61_localhost:8089", android.content.Context.MODE_PRIVATE);
        earlier.edit().putString("cached", "left by an earlier session").commit();

        Activity screen = host.logIn("lucia", "lucia123");

        assertNull(earlier.getString("cached", null));

        String login = host.post("/api/acesso/login/v1", "{\"login\":\"lucia\",\"senha\":\"lucia123\"}");
        // (?s) lets . cross newlines, so the whole body is replaced by the captured token; with no
        // match, replaceAll returns the body unchanged.
        String token = login.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]*)\".*", "$1");
        String resources = host.post("/api/recurso/recuperar-todos-recursos", "{\"token\":\"" + token + "\"}");
        // With a fresh session token the test fetches all resources and expects the server to
        // report precisaLimparCache as false after the app's login.
        assertTrue(resources, resources.contains("\"precisaLimparCache\":false"));
        assertTrue(String.valueOf(screen), screen instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainGridTabBarActivity);
    }
    /** A push message as Firebase hands it to the app's messaging service. */
    private void push(String title, String text) {
        // Started directly as the service with the RECEIVE action and the message fields as
        // extras; settle lets its work finish before any notification is checked.
        host.startService(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClass(RuntimeEnvironment.getApplication(), br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications.GcmIntentService.class)
                .putExtra("tipoMensagem", "1").putExtra("mensagemCapa", title).putExtra("mensagem", text));
        host.settle();
    }

    private android.app.Notification postedNotification() {
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<android.app.Notification> all = shadowOf(manager).getAllNotifications();
        // The last posted notification, or null when none was posted at all.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** From the main screen: Perfil tab, "Mais", "Configurações"; returns the preferences screen. */
    private Activity openPreferences(Activity main) {
        host.openTab(main, "Perfil");
        clickText("Mais");
        return clickText("Configurações");
    }

    private Activity clickText(String text) {
        android.view.View view = AppHost.viewWithText(host.current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in " + AppHost.visibleTexts(host.current().getWindow().getDecorView()));
        while (!view.isClickable() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        return host.settle();
    }

    /** Taps the preference row with this title, as the user does on the preferences list. */
    private void tapPreference(Activity preferences, String title) {
        android.widget.ListView list = preferences.findViewById(android.R.id.list);
        // Titles are compared with contentEquals because getTitle returns a CharSequence; the
        // click goes through performItemClick with a freshly built row view, as a tap on the list
        // would, and an unmatched title fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.preference.Preference && title.contentEquals(((android.preference.Preference) item).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                host.settle();
                return;
            }
        }
        throw new AssertionError("no preference " + title);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void j58_pushPostsTheNotificationTheSettingsAllowAndItOpensTheMainScreen() {
        Activity main = logInAsMaria();
        push("Reunião de pais", "Amanhã às 19h no auditório");
        // Notifications start off, so the first push posts nothing; one tap on their preference
        // turns them on.
        assertNull("notifications are off until the user turns them on", postedNotification());

        Activity preferences = openPreferences(main);
        tapPreference(preferences, preferences.getString(br.com.eem.colegiovip.R.string.pref_notification_title));
        push("Reunião de pais", "Amanhã às 19h no auditório");

        android.app.Notification notification = postedNotification();
        assertNotNull(notification);
        assertEquals("Reunião de pais", String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        assertEquals("Amanhã às 19h no auditório", String.valueOf(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        // The notification's content intent is launched as a tap would; it must open the main
        // screen with IS_PUSH_MESSAGE set.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        Activity opened = host.launch(tapped);
        assertTrue(String.valueOf(opened), opened instanceof br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainGridTabBarActivity);
        assertTrue(opened.getIntent().getBooleanExtra("IS_PUSH_MESSAGE", false));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void j56_preferencesChosenOnTheScreenAreReadByThePushAndTheAgenda() {
        Activity main = logInAsMaria();
        Activity preferences = openPreferences(main);
        tapPreference(preferences, preferences.getString(br.com.eem.colegiovip.R.string.pref_notification_title));
        // After notifications are on, one tap each on sound and vibration must turn them off, as
        // the push below checks; the calendar-view preference opens a list dialog whose first item
        // is picked.
        tapPreference(preferences, preferences.getString(br.com.eem.colegiovip.R.string.pref_sound_title));
        tapPreference(preferences, preferences.getString(br.com.eem.colegiovip.R.string.pref_vibration_title));
        tapPreference(preferences, preferences.getString(br.com.eem.colegiovip.R.string.pref_calendar_view_title));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        host.settle();

        push("Aviso", "Sem som nem vibração");
        android.app.Notification notification = postedNotification();
        assertNotNull(notification);
        // No sound and the DEFAULT_VIBRATE bit clear in defaults show the sound and vibration
        // preferences were applied.
        assertNull(notification.sound);
        assertEquals(0, notification.defaults & android.app.Notification.DEFAULT_VIBRATE);

        host.openTab(main, "Agenda");
        java.util.List<String> texts = AppHost.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Prova de matemática"));
        // Week headers end in ª semana, so none may appear once the first calendar view is chosen.
        assertTrue("no week headers once 'Sem agrupamento' is chosen: " + texts, texts.stream().noneMatch(t -> t.endsWith("ª semana")));
    }
    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        // Depth-first; only the view's own visibility is checked, and the children of a group are
        // searched even when the group is hidden or of another type.
        if (type.isInstance(view) && view.getVisibility() == android.view.View.VISIBLE) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }


    private boolean serverHasEvent(String title) throws Exception {
        for (com.google.gson.JsonObject event : stored("eventos")) {
            if (title.equals(event.get("titulo").getAsString())) return true;
        }
        return false;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void j62_eventSavedOfflineIsSentWhenConnectivityReturns() throws Exception {
        Activity main = logInAsMaria();
        host.openTab(main, "Agenda");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept for restoring; a null active network makes the app see
        // itself offline before the broadcast.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        connectivityChanged(main, false);

        // The first visible floating action button on the agenda opens the event form.
        find(main.getWindow().getDecorView(), com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
        Activity form = host.settle();
        ((android.widget.TextView) form.findViewById(br.com.eem.colegiovip.R.id.add_event_edit_text_title)).setText("Ensaio da banda");
        form.findViewById(br.com.eem.colegiovip.R.id.action_bar_button_save_event).performClick();
        host.settle();
        // Saving offline still closes the form, yet the server must not have the event yet.
        assertTrue(form.isFinishing());
        assertTrue(!serverHasEvent("Ensaio da banda"));

        // Restoring the network and broadcasting online must send the saved event.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        connectivityChanged(main, true);

        assertTrue(serverHasEvent("Ensaio da banda"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void j60_syncServicesStartedByTheScreensStoreAndBroadcastTheirResult() throws Exception {
        final java.util.Map<String, String> results = new java.util.HashMap<>();
        android.content.BroadcastReceiver listener = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                // Results are keyed by the action without its suffix:
                // FeedIntentService.BROADCAST_ACTION gives FeedIntentService, read from the extra
                // FeedIntentService.STATUS_REQUEST.
                String name = intent.getAction().replace(".BROADCAST_ACTION", "");
                results.put(name, intent.getStringExtra(name + ".STATUS_REQUEST"));
            }
        };
        android.content.IntentFilter filter = new android.content.IntentFilter("ConversationIntentService.BROADCAST_ACTION");
        filter.addAction("RequisitionIntentService.BROADCAST_ACTION");
        filter.addAction("FeedIntentService.BROADCAST_ACTION");
        filter.addAction("PendencyIntentService.BROADCAST_ACTION");
        // Registered before login so no broadcast from the screens is missed.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(listener, filter);

        Activity main = logInAsMaria();
        host.openTab(main, "Pendências");
        host.openTab(main, "Conversas");
        host.openTab(main, "Perfil");
        clickText("Atendimento");
        assertTrue(host.runScheduledJobs() > 0);

        // Three services must report "0"; for PendencyIntentService the test only checks that a
        // result arrived.
        assertEquals("0", results.get("ConversationIntentService"));
        assertEquals("0", results.get("RequisitionIntentService"));
        assertEquals("0", results.get("FeedIntentService"));
        assertTrue(results.containsKey("PendencyIntentService"));
    }
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
    public void pushWithoutTitleOrAfterTheNotificationsAreTurnedOffPostsNothing() {
        Activity preferences = openPreferences(logInAsMaria());
        String notifications = preferences.getString(br.com.eem.colegiovip.R.string.pref_notification_title);
        tapPreference(preferences, notifications);

        // An empty title posts nothing even with notifications on; the second tap turns them off,
        // and the next push posts nothing either.
        push("", "Mensagem sem título");
        assertNull(postedNotification());

        tapPreference(preferences, notifications);
        push("Reunião de pais", "Amanhã às 19h no auditório");
        assertNull(postedNotification());
    }
}
