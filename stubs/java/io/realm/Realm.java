// Stand-in for Realm's Realm: opens the in-memory store its configuration names; transactions run at once, executeTransactionAsync then reports on the main looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.named(configuration.getName());
    }

    // Like a new app process: the in-memory data starts empty.
    public static synchronized void init(Context context) {
        RealmStore.dropAll();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        // Each call returns a new instance that is closed on its own, while real Realm hands back
        // a cached instance per thread with a reference count.
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.snapshot(clazz));
    }

    public void insert(RealmModel object) {
        checkOpen();
        store.insert(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkOpen();
        for (RealmModel object : objects) {
            store.insert(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.insert(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        for (RealmModel object : objects) {
            store.insert(object, true);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return store.copyOut(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(store.copyOut(realmObject));
        }
        return copies;
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.inTransaction(() -> transaction.execute(this));
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Throwable failure = null;
        Realm background = new Realm(configuration);
        try {
            // The transaction runs on the calling thread before this method returns, while real
            // Realm runs it on a background thread; only the callbacks are posted here.
            background.executeTransaction(transaction);
        } catch (Throwable error) {
            failure = error;
        } finally {
            background.close();
        }
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new IllegalStateException("Async transaction failed", error);
            }
        });
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has been closed");
        }
    }
}
