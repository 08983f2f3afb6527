/*
 * Passes a format message and its arguments to Timber at debug level.
 */
package logging.core;

import timber.log.Timber;

public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }
}
