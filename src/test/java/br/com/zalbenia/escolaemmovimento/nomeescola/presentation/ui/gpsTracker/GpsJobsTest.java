/*
 * Robolectric tests drive the arrival-notice feature as both a parent and a gate keeper, through
 * AppHost and its local test server. Location permissions are granted and GPS fixes are fed
 * through the LocationManager shadow. layOut measures each screen's decor view at a fixed
 * 1080x1920 before views are searched. Helpers tap views by text, walk nested menus and dialog
 * fragments, and return the screen that settle brings up. The server's state is checked from
 * outside the app: token logs in as a separate device, gateQueue reads the main entrance's queue,
 * and call and get send raw HTTP requests. Notices are then started, finished, released, edited or
 * cancelled, and the queue is read again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.AppHost;

/** J39-J46 "Estou chegando": arrival notices, tracking, the gate's queue, pick-up authorizations. */
@RunWith(RobolectricTestRunner.class)
public class GpsJobsTest {

    private AppHost host;

    @Before
    public void startServer() throws Exception {
        host = new AppHost();
        // Both location permissions are granted on the application shadow before any screen opens,
        // so the app's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        host.close();
    }

    private void feedPosition(double latitude, double longitude) {
        // Each call builds a new GPS fix with 5 m accuracy and the current time, enables the GPS
        // provider and hands the fix to registered listeners through the shadow.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Logs in and selects the main screen's tab titled {@code title}. */
    private Activity openTab(String login, String password, String title) {
        // logIn returns the main screen, and its tab is then opened.
        return host.openTab(host.logIn(login, password), title);
    }

    /** Clicks the first visible view showing {@code text}, or the nearest clickable view holding it. */
    private Activity tap(Activity screen, String text) {
        View found = AppHost.viewWithText(screen.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError(text + " not in " + AppHost.visibleTexts(screen.getWindow().getDecorView()));
        // Starts at the view showing the text and climbs its parents to the first clickable one.
        // If none is clickable, it stops at the topmost View and clicks that.
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        // The activity in front after settle is returned, so callers follow the screen change.
        return host.settle();
    }

    private static void layOut(Activity screen) {
        // Measures and lays out the decor view at exactly 1080x1920 pixels, so its views have
        // sizes and positions before they are searched.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Tracking ends when the gate closes the notice: the next position finds it closed, the ongoing notification goes away. */
    @Test
    public void j40TrackingEndsWhenTheGateFinishesTheNotice() throws Exception {
        // Starts a car notice for client 101. The ongoing notification is looked up by tag
        // NOTIFICATION_ACTION_TAG and id -100.
        startNotice("Lucas Souza", "De carro");
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getNotification("NOTIFICATION_ACTION_TAG", -100) != null);
        String queue = gateQueue();
        // Takes the notice id as the "id" field immediately before idCliente 101 in the same queue
        // object.
        java.util.regex.Matcher notice = java.util.regex.Pattern.compile("\"id\":(\\d+),\"idCliente\":101").matcher(queue);
        assertTrue(queue, notice.find());
        // The gate keeper's token finishes that notice through the situacao endpoint, as the
        // gate's own device would.
        call("PUT", "/api/v1/estou-chegando/situacao", token("joao", "joao123"), "{\"idsAvisos\":[" + notice.group(1) + "],\"acao\":\"FINALIZAR\"}");
        // The fix after the finish is what the app reacts to, and settle lets that round complete.
        feedPosition(-23.5620, -46.6560);
        host.settle();
        // [^}]* keeps the match inside one queue object, so this checks that client 101's own
        // object is no longer EM_ANDAMENTO.
        assertTrue(!gateQueue().matches(".*\"idCliente\":101,[^}]*\"status\":\"EM_ANDAMENTO\".*"));
        // the app's ongoing notification is gone (the one a foreground service shows goes with the service)
        assertTrue(shadowOf(manager).getNotification("NOTIFICATION_ACTION_TAG", -100) == null);
    }

    /** The queue's travel-mode filter hides the parents coming by car; the gate's button releases a student on the server. */
    @Test
    public void gateQueueFiltersByTravelModeAndReleasesAStudent() throws Exception {
        // The position is fed before the gate keeper's screen opens.
        feedPosition(-23.5614, -46.6559);
        Activity screen = openTab("joao", "joao123", "Estou chegando");
        layOut(screen);
        Activity queue = tap(screen, "Portarias");
        layOut(queue);
        // With "A pé" on, the car parent is hidden and the empty text shows. Toggling it off and
        // choosing "Carro" brings that parent back.
        tap(queue, "A pé");
        layOut(queue);
        List<String> texts = AppHost.visibleTexts(queue.getWindow().getDecorView());
        assertTrue(texts.toString(), !texts.contains("Clara Reis") && texts.contains("Nenhum responsável a caminho."));
        tap(queue, "A pé");
        tap(queue, "Carro");
        layOut(queue);
        assertTrue(AppHost.visibleTexts(queue.getWindow().getDecorView()).contains("Clara Reis"));
        // The call button releases the listed student, and the queue then shows liberado true for
        // client 104.
        queue.findViewById(R.id.gps_notification_btn_call).performClick();
        host.settle();
        String after = gateQueue();
        assertTrue(after, after.matches(".*\"idCliente\":104,[^}]*\"liberado\":true.*"));
    }

    /** Maria's pick-up authorizations: Perfil > Mais > Retirada de alunos > Autorizados. */
    private Activity openAuthorizations() {
        return openPickUpEntry("Autorizados");
    }

    /** Perfil > Mais > Retirada de alunos > this entry, as Maria. */
    private Activity openPickUpEntry(String entry) {
        // Each screen is laid out before the next tap. The last one is laid out again after a
        // further settle, as settle can add views to it.
        Activity profile = openTab("maria", "maria123", "Perfil");
        layOut(profile);
        Activity more = tap(profile, "Mais");
        layOut(more);
        Activity group = tap(more, "Retirada de alunos");
        layOut(group);
        Activity screen = tap(group, entry);
        layOut(screen);
        host.settle();
        layOut(screen);
        return screen;
    }

    @Test
    public void j43MyAuthorizationsListThePeopleTheServerHoldsForMyStudents() {
        Activity screen = openAuthorizations();
        List<String> texts = AppHost.visibleTexts(screen.getWindow().getDecorView());
        // Matching on the joined string finds the name even inside a longer text.
        assertTrue(texts.toString(), texts.toString().contains("Rosa Souza"));
    }

    /** Calls the server as the user's device would. */
    private String call(String method, String path, String token, String json) throws Exception {
        // Uses the server's default port and sends the token in the X-Authorization header rather
        // than in the body.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://localhost:" + schoolserver.SchoolServer.DEFAULT_PORT + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Authorization", token);
        // setDoOutput must be set before getOutputStream, and the JSON body is written as UTF-8.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes("UTF-8"));
        }
        // The delimiter \A makes the whole response one token, and an empty body returns "".
        // HttpURLConnection's getInputStream throws on an error status, which fails the test.
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    private String get(String path, String token) throws Exception {
        // A GET with no body.
        return call("GET", path, token, null);
    }

    /** Permanent authorization for a person found by CPF: the server holds it for Maria's students. */
    @Test
    public void j44CreateAPermanentAuthorizationForAPersonFoundByDocument() throws Exception {
        Activity list = openAuthorizations();
        // This menu item on the authorizations list opens the choice of authorization type.
        shadowOf(list).clickMenuItem(R.id.action_bar_clean_edit_text_button);
        Activity type = host.settle();
        layOut(type);
        Activity document = tap(type, "Permanente");
        layOut(document);
        ((android.widget.EditText) document.findViewById(R.id.permission_document_et_document)).setText("99999999999");
        Activity details = tap(document, "Buscar");
        layOut(details);
        assertTrue(AppHost.visibleTexts(details.getWindow().getDecorView()).contains("Antônio Reis"));
        ((android.widget.EditText) details.findViewById(R.id.permission_details_et_reference)).setText("Tio");
        tap(details, "Salvar");
        // The parent's authorizations on the server must hold the reference, the type PERMANENTE
        // and the found name, in that order in the JSON.
        String mine = get("/api/estou-chegando/autorizacao/minhas-autorizacoes", token("maria", "maria123"));
        assertTrue(mine, mine.matches(".*\"referencia\":\"Tio\",\"tipo\":\"PERMANENTE\".*\"nomeCompleto\":\"Antônio Reis\".*"));
        // Saving closes the details screen.
        assertTrue(details.isFinishing());
    }

    /** A CPF without 11 digits is refused; an unknown one opens the form for a new person; a temporary one needs its date. */
    @Test
    public void newAuthorizationChecksDocumentAndDate() throws Exception {
        Activity list = openAuthorizations();
        shadowOf(list).clickMenuItem(R.id.action_bar_clean_edit_text_button);
        Activity type = host.settle();
        layOut(type);
        Activity document = tap(type, "Temporária");
        layOut(document);
        android.widget.EditText field = document.findViewById(R.id.permission_document_et_document);
        field.setText("12345");
        // Five digits are refused: the tap leaves the same document screen in front and a toast
        // gives the reason.
        assertTrue(tap(document, "Buscar") == document);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "Informe um CPF válido.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // An 11-digit number the server does not know opens the details with the name field
        // enabled for a new person.
        field.setText("12345678901");
        Activity details = tap(document, "Buscar");
        layOut(details);
        assertTrue("CPF não encontrado.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(details.findViewById(R.id.permission_details_et_name).isEnabled());
        ((android.widget.EditText) details.findViewById(R.id.permission_details_et_name)).setText("Beatriz Lima");
        // Saving a temporary authorization without a date shows a dialog, and nothing is stored on
        // the server.
        tap(details, "Salvar");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("Informe a data da autorização temporária"));
        assertTrue(!get("/api/estou-chegando/autorizacao/minhas-autorizacoes", token("maria", "maria123")).contains("Beatriz"));
    }

    /** Maria opens Rosa's authorization from her list and revokes it: the server no longer holds it. */
    @Test
    public void j45AuthorizationDetailsRevoke() throws Exception {
        Activity details = tap(openAuthorizations(), "Rosa Souza");
        layOut(details);
        assertTrue(AppHost.visibleTexts(details.getWindow().getDecorView()).contains("Rosa Souza"));
        String before = get("/api/estou-chegando/autorizacao/minhas-autorizacoes", token("maria", "maria123"));
        tap(details, "Revogar autorização");
        String after = get("/api/estou-chegando/autorizacao/minhas-autorizacoes", token("maria", "maria123"));
        // Splitting with limit -1 keeps trailing empty parts, so the piece count minus one equals
        // the occurrences; for example, "a Rosa Souza b" splits into 2 pieces, meaning 1
        // occurrence. After revoking, there must be exactly one occurrence fewer.
        assertTrue(before + "\n" + after, after.split("Rosa Souza", -1).length == before.split("Rosa Souza", -1).length - 1);
    }

    /** Maria picks a photo for Rosa from the gallery and confirms the crop: the server shows Rosa with a photo. */
    @Test
    public void j45AuthorizationDetailsAddPhoto() throws Exception {
        // A gallery activity with a GET_CONTENT filter for openable images is registered, so the
        // photo chooser has something to resolve.
        android.content.ComponentName gallery = new android.content.ComponentName("com.example.gallery", "com.example.gallery.Pick");
        android.content.IntentFilter picks = new android.content.IntentFilter(android.content.Intent.ACTION_GET_CONTENT);
        picks.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        picks.addCategory(android.content.Intent.CATEGORY_OPENABLE);
        picks.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, picks);
        // A 40x30 PNG is written to the cache directory to serve as the picked image.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "rosa.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity details = tap(openAuthorizations(), "Rosa Souza");
        layOut(details);
        tap(details, "Atualizar foto");
        android.content.Intent pick = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(android.content.Intent.CATEGORY_OPENABLE);
        // receiveResult delivers RESULT_OK with the file's URI to the pending request that matches
        // this intent, as if the gallery had returned it.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        Activity crop = host.settle();
        // Confirming the crop uploads the photo, after which the server shows a public photo URL
        // for the person.
        crop.findViewById(R.id.crop_image_confirm_btn).performClick();
        host.settle();
        String mine = get("/api/estou-chegando/autorizacao/minhas-autorizacoes", token("maria", "maria123"));
        assertTrue(mine, mine.matches(".*\"nomeCompleto\":\"Rosa Souza\",\"numeroDocumento\":\"[^\"]*\",\"urlFotoPublica\":\"http.*"));
    }

    /** "Autorizados por portaria" lists Maria's authorizations as the server holds them, the temporary one for Ana included. */
    @Test
    public void j46AuthorizationsByEntrance() {
        Activity screen = openPickUpEntry("Autorizados por portaria");
        List<String> texts = AppHost.visibleTexts(screen.getWindow().getDecorView());
        // The temporary authorization is matched on "Ana" inside a longer text.
        assertTrue(texts.toString(), texts.contains("Rosa Souza") && texts.toString().contains("Ana"));
    }

    /** Taps {@code text} in the dialog fragment shown under {@code tag}. */
    private Activity tapInDialog(Activity screen, String tag, String text) {
        // Finds the DialogFragment by its tag. Its dialog has its own window, which is laid out at
        // the same 1080x1920 before the text is searched.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) throw new AssertionError("no dialog " + tag + " on " + AppHost.visibleTexts(screen.getWindow().getDecorView()));
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View found = AppHost.viewWithText(root, text);
        if (found == null) throw new AssertionError(text + " not in " + AppHost.visibleTexts(root));
        while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        return host.settle();
    }

    /** Maria opens "Estou chegando", picks "Estou a caminho", {@code student} at the main entrance and {@code modal}; returns the tracking screen. */
    private Activity startNotice(String student, String modal) {
        // The position is fed before any screen opens.
        feedPosition(-23.5650, -46.6600);
        Activity profile = openTab("maria", "maria123", "Perfil");
        layOut(profile);
        Activity screen = tap(profile, "Estou chegando");
        layOut(screen);
        Activity same = tap(screen, "Avisar a escola");
        // "Avisar a escola" shows the options dialog on the same activity, so it is searched by
        // its tag there.
        Activity select = tapInDialog(same, "TrackerOptionsFragment", "Estou a caminho");
        layOut(select);
        tap(select, student);
        // The student is saved from the menu, which brings up the travel-mode dialog. The activity
        // after its tap is the tracking screen.
        shadowOf(select).clickMenuItem(R.id.action_save);
        Activity started = tapInDialog(host.settle(), "GpsModalFragment", modal);
        layOut(started);
        return started;
    }

    @Test
    public void j39StartAnArrivalNoticeForAStudent() throws Exception {
        Activity started = startNotice("Lucas Souza", "De carro");
        List<String> texts = AppHost.visibleTexts(started.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Enviando sua posição para a escola."));
        // no progress dialog is left over the loaded screen
        assertTrue(((androidx.fragment.app.FragmentActivity) started).getSupportFragmentManager().findFragmentByTag("DIALOG_MESSAGE") == null);
        String queue = gateQueue();
        // The queue shows client 101 in progress with modal CARRO, the mode chosen by "De carro".
        assertTrue(queue, queue.contains("\"idCliente\":101,\"status\":\"EM_ANDAMENTO\"") && queue.contains("\"modal\":\"CARRO\""));
    }

    /** While tracking, new positions reach the server; the ongoing notification's "Cancelar" cancels the notice. */
    @Test
    public void j40TrackingSendsPositionsAndCancelsFromTheNotification() throws Exception {
        startNotice("Lucas Souza", "De carro");
        feedPosition(-23.5630, -46.6580);
        host.settle();
        String queue = gateQueue();
        // The second fix's latitude appears in the queue as the string "-23.563" once settle has
        // let it be sent.
        assertTrue(queue, queue.contains("\"latitude\":\"-23.563\""));
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = shadowOf(manager).getAllNotifications();
        // The first shown notification is taken as the ongoing one, and FLAG_ONGOING_EVENT
        // confirms it.
        android.app.Notification ongoing = shown.get(0);
        assertTrue((ongoing.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
        // Sending its first action's PendingIntent cancels the notice, after which client 101 is
        // gone from the queue.
        ongoing.actions[0].actionIntent.send();
        host.settle();
        queue = gateQueue();
        assertTrue(queue, !queue.contains("\"idCliente\":101"));
    }

    /** Logs in on the server as another device would; returns the session token. */
    private String token(String login, String password) throws Exception {
        String answer = host.post("/api/acesso/login/v1", "{\"login\":\"" + login + "\",\"senha\":\"" + password + "\"}");
        // Whitespace around the colon is allowed. A reply without a token fails with the reply as
        // the message.
        java.util.regex.Matcher token = java.util.regex.Pattern.compile("\"token\"\\s*:\\s*\"([^\"]+)\"").matcher(answer);
        if (!token.find()) throw new AssertionError(answer);
        return token.group(1);
    }

    /** The gate's queue of the main entrance, as the gate keeper's device reads it. */
    private String gateQueue() throws Exception {
        // Each call logs the gate keeper in anew and asks for the queue of entrance 1.
        return host.post("/api/v1/estou-chegando/recuperar-filas", "{\"token\":\"" + token("joao", "joao123") + "\",\"idsPortarias\":[1]}");
    }

    /** A notice Maria started on another device shows as pending; she switches it to car, then cancels it. */
    @Test
    public void j41EditAPendingNoticeChangeTravelModeAndCancel() throws Exception {
        // The notice is started through the server, not the app: on foot, for client 102 at
        // entrance 1, with distance 800.
        host.post("/api/v1/estou-chegando/iniciar", "{\"token\":\"" + token("maria", "maria123")
                + "\",\"modal\":\"A_PE\",\"clientes\":[{\"idCliente\":102,\"idPortaria\":1,\"distancia\":800}]}");
        feedPosition(-23.5650, -46.6600);
        Activity profile = openTab("maria", "maria123", "Perfil");
        layOut(profile);
        Activity screen = tap(profile, "Estou chegando");
        layOut(screen);
        Activity edit = tap(screen, "Aviso pendente de Ana Souza");
        layOut(edit);
        // The pending notice is laid out, settled and laid out again before its texts are read.
        host.settle();
        layOut(edit);
        List<String> texts = AppHost.visibleTexts(edit.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ana Souza") && texts.contains("Portaria principal"));
        // Choosing car changes the notice's modal on the server at once.
        tap(edit, "De carro");
        String queue = gateQueue();
        assertTrue(queue, queue.matches(".*\"idCliente\":102[^}]*\"modal\":\"CARRO\".*"));
        // Cancel removes client 102 from the queue, and the screen shows no active notice.
        tap(edit, "Cancelar");
        layOut(edit);
        assertTrue(!gateQueue().contains("\"idCliente\":102"));
        assertTrue(AppHost.visibleTexts(edit.getWindow().getDecorView()).contains("Nenhum aviso ativo."));
    }

    /** The gate keeper opens the queue of his entrances, releases and finishes a notice, then undoes the finish; once he leaves it, a background poll notifies him of parents on their way. */
    @Test
    public void j42GateKeeperSeesTheQueueAndIsNotifiedInBackground() throws Exception {
        feedPosition(-23.5614, -46.6559);
        // notifications switched on in Configurações (off by default)
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notification_enabled", true).commit();
        Activity screen = openTab("joao", "joao123", "Estou chegando");
        layOut(screen);
        Activity queue = tap(screen, "Portarias");
        layOut(queue);
        host.settle();
        layOut(queue);
        List<String> texts = AppHost.visibleTexts(queue.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Clara Reis"));
        // a tap on the row releases the student, the button finishes the notice, and its undo opens it again
        tap(queue, "Clara Reis");
        layOut(queue);
        tap(queue, "Finalizar");
        layOut(queue);
        // Finished and still released, both in client 104's own queue object.
        assertTrue(gateQueue().matches(".*\"idCliente\":104,[^}]*\"status\":\"FINALIZADO\",[^}]*\"liberado\":true.*"));
        tap(queue, "Desfazer finalização");
        // The undo puts the same notice back to EM_ANDAMENTO.
        assertTrue(gateQueue().matches(".*\"idCliente\":104,[^}]*\"status\":\"EM_ANDAMENTO\".*"));
        // The last controller on the host's stack is paused and stopped, so the queue screen is
        // left.
        host.stack.get(host.stack.size() - 1).pause().stop();
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String shown = "";
        // Up to 20 settle rounds. Each round appends the texts of all shown notifications, so the
        // string grows until the expected text appears or the rounds run out.
        for (int i = 0; i < 20 && !shown.contains("Um novo responsável está a caminho."); i++) {
            host.settle();
            for (android.app.Notification n : shadowOf(manager).getAllNotifications()) shown += n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + ";";
        }
        assertTrue(shown, shown.contains("Um novo responsável está a caminho."));
    }
}
