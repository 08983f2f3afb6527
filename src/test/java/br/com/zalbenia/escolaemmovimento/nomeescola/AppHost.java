package br.com.zalbenia.escolaemmovimento.nomeescola;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

/** Does the host's part for a run of the app: the school server, and activities started as a phone would start them. */
public class AppHost {

    public final SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();

    {
        // a fresh process: JobIntentService keeps its enqueuers (bound to an earlier run's JobScheduler) in a static map
        try {
            java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
            // and the app's process-wide singletons and caches hold the application (and session) they were first made for
            String app = "br.com.zalbenia.escolaemmovimento.nomeescola.";
            String[][] statics = {{"data.network.SessionManager", "instance"}, {"data.network.RequestManager", "instance"},
                    {"data.network.RetrofitProvider", "instance"}, {"data.network.HttpClientProvider", "client"},
                    {"data.database.helper.ChatDatabaseHelper", "instance"}, {"data.database.helper.AttendanceDatabaseHelper", "instance"},
                    {"data.database.helper.FeedDatabaseHelper", "instance"}, {"presentation.models.NewsEntry", "latestDate"},
                    {"presentation.models.news.event.Event", "TIMESTAMP_REQUEST"}, {"presentation.models.EventType2", "TYPES"}};
            for (String[] singleton : statics) {
                java.lang.reflect.Field field = Class.forName(app + singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity launch(Class<? extends Activity> activityClass) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity caller = current();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            if (caller != null) callers.put(controller.get(), caller);
            return settle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while the app's background work answers, and starts the activities it asks for. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return launch(next);
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
            }
            if (returnResults() || appThreadWorking()) busy = true;
            if (busy) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince > 600) break;
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        return current();
    }

    /** Whether a thread other than this one is running the app's, its libraries' or the server's code (a request on its way, a write...). */
    private static boolean appThreadWorking() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                if (type.startsWith("br.com.") || type.startsWith("schoolserver.") || type.startsWith("okhttp3.")
                        || type.startsWith("com.android.volley.") || type.startsWith("io.reactivex.") || type.startsWith("io.realm.")) return true;
            }
        }
        return false;
    }

    /** Hands a finished screen's result to the screen that started it for one, as the system does. */
    private boolean returnResults() {
        for (ActivityController<? extends Activity> controller : stack) {
            Activity finished = controller.get();
            Activity caller = finished.isFinishing() ? callers.remove(finished) : null;
            if (caller == null) continue;
            try {
                shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                return true;
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to hand back
            }
        }
        return false;
    }

    /** Launches the app, picks "sign in" on the pre-login, types login and password, presses the login button; returns the screen reached. */
    public Activity logIn(String login, String password) {
        Activity preLogin = launch(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity.class);
        preLogin.findViewById(br.com.eem.colegiovip.R.id.pre_login_sign_in_button).performClick();
        Activity loginScreen = settle();
        ((TextView) loginScreen.findViewById(br.com.eem.colegiovip.R.id.login_email_edt)).setText(login);
        ((TextView) loginScreen.findViewById(br.com.eem.colegiovip.R.id.login_password_edt)).setText(password);
        loginScreen.findViewById(br.com.eem.colegiovip.R.id.login_activity_button).performClick();
        return settle();
    }

    /** Selects the main screen's tab with this title, as a tap on it does; returns the screen once the app settles. */
    public Activity openTab(Activity main, String title) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(br.com.eem.colegiovip.R.id.tab_layout_fragments);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                return settle();
            }
        }
        throw new AssertionError("no tab " + title + " on " + main);
    }

    /** Starts a service the app asked for, as the system would (IntentServices do their work on their own thread). */
    @SuppressWarnings("unchecked")
    public void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the work the app enqueued to JobIntentServices (the system's JobScheduler would start it); returns how many ran. */
    @SuppressWarnings("unchecked")
    public int runScheduledJobs() {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        int ran = 0;
        for (android.app.job.JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            try {
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(job.getService().getClassName());
                android.app.Service service = Robolectric.buildService(type, new Intent().setComponent(job.getService())).create().get();
                java.lang.reflect.Method work = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                work.invoke(service, new Intent().setComponent(job.getService()));
                ran++;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
        return ran;
    }

    /** Presses back on the current screen and, as the system does, resumes the screen beneath it. */
    public Activity back() {
        current().onBackPressed();
        settle();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                stack.get(i).pause().resume();
                break;
            }
        }
        return settle();
    }

    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) return activity;
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first visible text view showing exactly this text, or null. */
    public static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The user asks the screen for a file (by a tap or a toolbar action); the system's document picker answers with the given file. */
    public Activity pickFile(Activity screen, Runnable ask, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.ComponentName picker = new android.content.ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        packages.addActivityIfNotPresent(picker);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            filter.addDataType("*/*");
            packages.addIntentFilterForActivity(picker, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ask.run();
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        while (asked != null && !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no file picker asked for");
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        return settle();
    }

    /** Calls the school server directly, as another client would; returns the answer's JSON text. */
    public String post(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://localhost:" + SchoolServer.DEFAULT_PORT + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Services started during the run; they are destroyed when the run ends (their timers and threads stop). */
    private final List<org.robolectric.android.controller.ServiceController<?>> services = new ArrayList<>();

    public void close() {
        // the process ends: screens are destroyed, so their presenters stop polling (a timer would outlive the test)
        for (int i = stack.size() - 1; i >= 0; i--) {
            try { stack.get(i).close(); } catch (RuntimeException alreadyGone) { /* destroyed already */ }
        }
        for (org.robolectric.android.controller.ServiceController<?> service : services) {
            try { service.destroy(); } catch (RuntimeException alreadyGone) { /* stopped itself */ }
        }
        server.stop();
    }
}
