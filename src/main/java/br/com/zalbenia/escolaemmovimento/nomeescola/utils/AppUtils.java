/*
 * Static helpers for an Android app that resolve theme colours, format text, open external apps
 * and check device capabilities. The primary, secondary and status-bar colours are resolved the
 * same way: a resource flag selects fixed app colours, otherwise a hex string stored per user in
 * SessionManager is parsed, and the app colour is the fallback. The URL, phone and store helpers
 * first check that some activity can handle the intent, so they report false instead of failing
 * when nothing can. Other helpers cover title-casing, input masks, runtime permissions, network
 * state, a string hash that picks a palette colour, and YouTube id extraction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Sixteen hex colour strings indexed by pickPaletteColor; the order matters because a name's
     * hash picks the entry by position, so reordering or resizing changes the colour every
     * existing name gets.
     */
    private static String[] PALETTE = {
            "#001f3f",
            "#7FDBFF",
            "#0074D9",
            "#39CCCC",
            "#3D9970",
            "#2ECC40",
            "#01FF70",
            "#FFDC00",
            "#FF851B",
            "#FF4136",
            "#85144b",
            "#F012BE",
            "#B10DC9",
            "#111111",
            "#AAAAAA",
            "#DDDDDD"
    };

    /**
     * Returns -1 when the window manager or its default display is missing, so callers must treat
     * negative widths as unknown.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null || wm.getDefaultDisplay() == null) {
            return -1;
        } else {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
    }

    /**
     * When the use_school_colors flag is false, the colour comes from the string that
     * getUserNotificationsUrl returns for the user; an empty string or one Color.parseColor
     * rejects (it throws IllegalArgumentException) falls back to base_color_app.
     */
    public static int getPrimaryColor(Context context, User user) {
        if (context.getResources().getBoolean(R.bool.use_school_colors))
            return ContextCompat.getColor(context, R.color.base_color_app);
        String color = SessionManager.getInstance(context).getUserNotificationsUrl(user);
        try {
            return TextUtils.isEmpty(color) ?
                    ContextCompat.getColor(context, R.color.base_color_app):
                    Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return ContextCompat.getColor(context, R.color.base_color_app);
        }
    }

    /**
     * defaultColor is a colour resource id, not a colour value, because it is resolved through
     * ContextCompat.getColor on both fallback paths.
     */
    public static int parseColorOrDefault(Context context, String color, int defaultColor) {
        if(AppUtils.isNullOrEmpty(color)){
            return ContextCompat.getColor(context, defaultColor);
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            Log.d("Invalid Color", "Invalid Color");
            // caso haja erro
            return ContextCompat.getColor(context, defaultColor);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5
     * = 5.0, which becomes 5 instead of 4.
     */
    public static int dpToPx(Resources resources, int dp) {
        float densityDpi = resources.getDisplayMetrics().density;
        return (int)((float)dp * densityDpi + 0.5F);
    }

    /**
     * Builds a colour matrix whose RGB rows are all zero except the offset column, so every pixel
     * takes the same constant colour while the alpha row passes the original alpha through, giving
     * a silhouette of the drawable's shape; returns null for a null drawable.
     */
    public static Drawable applyColorMatrixTint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // The channel values use integer division before widening to float, e.g. a red field of
        // 0xFF0000 divided by 65535 yields 255.
        float R = (color & 16711680) / 65535;
        float G = (color & '\uff00') / 255;
        float B = color & 255;

        float[] matrixAlterColor = new float[] {0.0F,       0.0F,         0.0F,        0.0F, R,
                                                0.0F,       0.0F,         0.0F,        0.0F, G,
                                                0.0F,       0.0F,         0.0F,        0.0F, B,
                                                0.0F,       0.0F,         0.0F,        1.0F, 0.0F};
        ColorMatrixColorFilter cmcfMatrixAlterColor = new ColorMatrixColorFilter(matrixAlterColor);
        // mutate gives this drawable its own state so the filter does not spread to other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        drawable.setColorFilter(cmcfMatrixAlterColor);
        return drawable;
    }

    /**
     * Strips parentheses, hyphens and spaces, so "(11) 9876-5432" becomes tel:1198765432;
     * ACTION_DIAL only opens the dialer with the number filled in, and false is returned when no
     * dialer app exists.
     */
    public static Boolean dialPhone(Activity activity, String phone) {
        String formattedPhone = phone.replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(String.format("tel:%s", formattedPhone)));
        if (isIntentResolvable(intent, activity)) {
            activity.startActivity(intent);
            return true;
        } else
            return false;
    }

    public static Boolean openUrl(Context context, String url, Boolean setWebFirst) {
        return openUrlWithLabel(context, url, setWebFirst, new String());
    }

    public static Boolean openUrlWithLabel(Context context, String url, Boolean setWebFirst, String label) {
        url = (url.startsWith("http://") || url.startsWith("https://")) ? url : "http://" + url;

        // the flag is only unboxed, its value is not used
        setWebFirst.booleanValue();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (AppUtils.isIntentResolvable(intent, context)) {
            context.startActivity(intent);
            return true;
        } else
            return false;
    }

    public static Boolean openWebUrl(Context context, String url, String label) {

        url = (!url.startsWith("http://") && !url.startsWith("https://")) ?
                "http://" + url :
                url;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (AppUtils.isIntentResolvable(intent, context)) {
            context.startActivity(intent);
            return true;
        } else
            return false;

    }

    /**
     * True when at least one installed activity matches the intent; the activity helpers here call
     * this before startActivity so an unhandled intent never reaches it.
     */
    public static Boolean isIntentResolvable(Intent intent, Context context) {
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    /**
     * Returns null for null or empty input; otherwise splits on single spaces, so repeated spaces
     * survive as empty words: "  joão  SILVA " trims to "joão  SILVA", splits to [joão, "",
     * SILVA], and comes back as "João  Silva".
     */
    public static String toTitleCase(String entrada) {
        // split string in array of words
        if (AppUtils.isNullOrEmpty(entrada)) {
            return null;
        }
        try {
            entrada   = entrada.trim();
            String[] palavras = entrada.split(" ");

            //handle single word
            if (palavras.length == 0) {
                return capitalize(entrada);
            }

            // iterates through each word
            String saida = "";

            for (String palavra : palavras) {
                // Each step prepends a separator, so the result starts with a space that the final
                // trim removes.
                saida = String.format(Locale.getDefault(),"%s %s", saida, capitalize(palavra));
            }
            return saida.trim();
        } catch ( IndexOutOfBoundsException exp) {
            return null;
        }
    }

    /**
     * Walks the mask once: '#' consumes the next text character, a literal that equals the next
     * text character consumes it too, and any other literal is inserted without consuming.
     * "11987654321" with "(##) #####-####" gives "(11) 98765-4321". Output stops once the text
     * runs out, so trailing literals are not added, and text longer than the mask is dropped.
     */
    public static String applyMask(String text, String mask) {
        StringBuilder formatedString = new StringBuilder();
        StringBuilder stringToFormat = new StringBuilder(text);
        if (mask.length() > 0) {
            for (int i = 0; i < mask.length(); i++)
                if (stringToFormat.length() > 0) {
                    char charMask = mask.charAt(i);
                    char charText = stringToFormat.charAt(0);
                    if (charMask == '#') {
                        formatedString.append(charText);
                        stringToFormat.delete(0, 1);
                    } else if (charText == charMask) {
                        formatedString.append(charText);
                        stringToFormat.delete(0, 1);
                    } else {
                        formatedString.append(charMask);
                    }
                }
        }
        return formatedString.toString();
    }

    /**
     * Requests the permissions that are not granted yet
     */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestId) {
        // On API levels below 23 it returns true without checking anything. Otherwise it returns
        // true only when everything is already granted; when any permission is missing it asks
        // only for the missing ones and returns false, and the outcome arrives later in the
        // activity's permission callback tagged with requestId.
        boolean hasAllPermissions = true;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> denied = new ArrayList();
            for (String permission : permissions) {
                if (!hasPermission(activity, permission)) {
                    denied.add(permission);
                    hasAllPermissions = false;
                }
            }

            if (hasAllPermissions) {
                return true;
            }
            if (denied.size() > 0) {
                String[] deniedArray = new String[denied.size()];
                for (int i = 0; i < denied.size(); i++) {
                    deniedArray[i] = (String) denied.get(i);
                }
                ActivityCompat.requestPermissions(activity, deniedArray, requestId);
            }
        }
        return hasAllPermissions;
    }

    /**
     * Check if we have permission
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        if (context == null) {
            return false;
        }
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same resolution as getPrimaryColor, but the user's string comes from getUserMessagesUrl and
     * the fallback is base_color_app_secondary.
     */
    public static int getSecondaryColor(Context context, User user) {
        if (context.getResources().getBoolean(R.bool.use_school_colors))
            return ContextCompat.getColor(context, R.color.base_color_app_secondary);
        String color = SessionManager.getInstance(context).getUserMessagesUrl(user);
        try {
            return TextUtils.isEmpty(color) ?
                    ContextCompat.getColor(context, R.color.base_color_app_secondary):
                    Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return ContextCompat.getColor(context, R.color.base_color_app_secondary);
        }
    }

    public static Boolean openUrlDefault(Context context, String url) {
        return openWebUrl(context,url,new String());
    }

    /**
     * Returns null when the context is null or the token call throws one of the caught exceptions;
     * callers must handle a null token.
     */
    public static String getFirebaseToken(Context context) {
        String fb = null;

        try {
            if(context != null) {
                fb = FirebaseInstanceId.getInstance().getToken();
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            fb = null;
        }

        return fb;
    }

    /**
     * Lines of two or more characters get an upper-case first letter and a lower-case rest, using
     * the default locale; a single character is lower-cased, so "A" becomes "a", and "" stays "".
     * A null line throws.
     */
    public static String capitalize(final String line) {
        if(line.length() >= 2) {
            return line.substring(0, 1).toUpperCase() + line.substring(1).toLowerCase();
        } else {
            return line.toLowerCase();
        }
    }

    /**
     * A non-empty urlGooglePlay is opened directly. Otherwise the store URI built from the
     * google_play_url_app string with the package name is tried, and the web URL from
     * google_play_web_url_app is the fallback when no app can handle the first.
     */
    public static void openGooglePlay(Activity activity, String urlGooglePlay) {
        String appPackageName = activity.getResources().getString(R.string.google_play_url_app, "br.com.eem.colegiovip");
        String appPackageNameWeb = activity.getResources().getString(R.string.google_play_web_url_app, "br.com.eem.colegiovip");
        //Open Google Play App
        if (AppUtils.isNotEmpty(urlGooglePlay)){
            openUrl(activity,urlGooglePlay,true);
        } else {
            final Intent intentApp = new Intent();
            intentApp.setAction(Intent.ACTION_VIEW);
            intentApp.setData(Uri.parse(appPackageName));
            if (AppUtils.isIntentResolvable(intentApp, activity)){
                activity.startActivity(intentApp);
            } else {
                openUrl(activity,appPackageNameWeb,true);
            }
        }
    }

    /**
     * Same resolution as getPrimaryColor, but the user's string comes from getUserGradesUrl and
     * the fallback is status_bar_color.
     */
    public static int getStatusBarColor(Context context, User user) {
        if (context.getResources().getBoolean(R.bool.use_school_colors))
            return ContextCompat.getColor(context, R.color.status_bar_color);
        String color = SessionManager.getInstance(context).getUserGradesUrl(user);
        try {
            return TextUtils.isEmpty(color) ?
                    ContextCompat.getColor(context, R.color.status_bar_color):
                    Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return ContextCompat.getColor(context, R.color.status_bar_color);
        }
    }

    /**
     * Only the first space-separated word is returned, title-cased; the rest of the message is
     * dropped, so "hello WORLD" becomes "Hello".
     */
    public static String capitalizeFirstWord(String message) {
        if (TextUtils.isEmpty(message)) {
            return message;
        }
        String[] split = message.split(" ");
        if (split.length > 0) {
            return toTitleCase(split[0]);
        }
        return message;
    }

    /**
     * Needs an active network that reports both available and connected; a null context or missing
     * connectivity service gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            android.net.NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isAvailable() && networkInfo
                    .isConnected());
        }
        return false;
    }

    /**
     * Packs three capability checks into bits: 1 for a web browser, 2 for email, 4 for a dialer. A
     * device with a browser and a dialer but no mail app gets 1 | 4 = 5.
     */
    public static int getSupportedIntentFlags(Context context) {
        int flags = 0;
        if (canOpenSchoolWebsite(context)) {
            flags |= 1;
        }
        if (canSendEmail(context)) {
            flags |= 1 << 1;
        }
        if (canDial(context)) {
            flags |= 1 << 2;
        }
        return flags;
    }

    /**
     * Uses the same 31-multiplier recurrence as String.hashCode, wrapping on int overflow; null
     * and empty both give 0.
     */
    public static int stringHash(String string) {
        if (TextUtils.isEmpty(string))
            return 0;

        int h = 0;
        for (int i = 0; i < string.length(); i++) {
            h = 31 * h + string.charAt(i);
        }
        return h;
    }

    public static String pickPaletteColor(String s) {
        // The remainder can be negative after overflow, so Math.abs keeps the index in 0..15. "A"
        // hashes to 65, and 65 % 16 = 1 selects the second entry; null or empty names always get
        // the first.
        return PALETTE[Math.abs(stringHash(s) % PALETTE.length)];
    }

    /**
     * Probes with a fixed http URI to learn whether any installed activity can view web pages.
     */
    public static boolean canOpenSchoolWebsite(Context context) {
        Uri uri = Uri.parse("http://test.example");
        Intent it  = new Intent(Intent.ACTION_VIEW, uri);
        return context.getPackageManager().queryIntentActivities(it, 0).size() > 0;
    }

    public static String extractYoutubeId(String link) {
        // The lookbehind anchors right after youtu.be/, watch?v=, /videos/ or embed/, and the
        // match runs until #, & or ?, so ".../watch?v=abc123&t=10" yields "abc123".
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(link);

        if(matcher.find()){
            return matcher.group();
        }
        else {
            // A failed match returns the literal string "error", not null, so callers must compare
            // against it.
            return "error";
        }
    }

    /**
     * Probes with a fixed mailto URI to learn whether any installed app handles email.
     */
    public static boolean canSendEmail(Context context) {
        Uri uri = Uri.parse("mailto:user@mail.example");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        return context.getPackageManager().queryIntentActivities(it, 0).size() > 0;
    }

    /**
     * Probes with a fixed tel URI to learn whether any installed app can dial.
     */
    public static boolean canDial(Context context) {
        Uri uri = Uri.parse("tel:000000000");
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        return context.getPackageManager().queryIntentActivities(it, 0).size() > 0;
    }

    public static boolean isNullOrEmpty( final String s ) {
        return s == null || s.length() == 0;
    }

    /**
     * Rounds three quarters of the display width, e.g. 1080 becomes 810; unlike getScreenWidth it
     * has no guard for a missing window manager or display.
     */
    public static int getThreeQuartersWidth(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        return Math.round(size.x * 0.75f);
    }

    public static boolean isNotEmpty( final String s ) {
        return s != null && s.length() > 0;
    }

    public static int getCurrentPrimaryColor(Context context) {
        // Reads the current user from SessionManager and applies the primary-colour rules to it.
        return AppUtils.getPrimaryColor(context, SessionManager.getInstance(context).getCurrentUser());
    }

    public static int getCurrentSecondaryColor(Context context) {
        return AppUtils.getSecondaryColor(context, SessionManager.getInstance(context).getCurrentUser());
    }

    public static int getCurrentStatusBarColor(Context context) {
        return AppUtils.getStatusBarColor(context, SessionManager.getInstance(context).getCurrentUser());
    }

    public static int getThemeColor(Context context) {
        return getCurrentPrimaryColor(context);
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }
}
