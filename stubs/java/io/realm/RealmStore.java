// Stand-in engine behind the io.realm stand-ins (Realm itself has no such class): an in-memory store of model objects, one per configuration name.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds model objects as plain Java objects in per-class lists, with one store per configuration
 * name from named(). insert copies a model graph into the tables by reflecting over fields,
 * copyOut copies it back out detached, and delete unlinks an object by identity and flags it as
 * deleted. inTransaction runs one writer at a time under a lock, snapshots the tables so it can
 * restore them if the body throws, bumps version, and then posts the watchers to the main looper.
 * The query helpers resolve dotted field paths and compare numbers as equal across boxed types.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> STORED_FIELDS = new ConcurrentHashMap<>();
    private static final Map<String, Field> FIELDS_BY_NAME = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private int version;
    // Change listeners of live results: run on the main looper after each write transaction.
    final List<Runnable> watchers = new java.util.concurrent.CopyOnWriteArrayList<>();

    static synchronized RealmStore named(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    // Realm.init starts a new process's worth of data: every store is emptied.
    static synchronized void dropAll() {
        STORES.clear();
    }

    synchronized int version() {
        return version;
    }

    synchronized List<Object> snapshot(Class<?> type) {
        List<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    // Runs a write transaction: one at a time; if it throws, the tables go back to how they were.
    void inTransaction(Runnable body) {
        writeLock.lock();
        try {
            Map<Class<?>, List<Object>> before;
            synchronized (this) {
                before = copyTables();
            }
            try {
                body.run();
            } catch (RuntimeException | Error error) {
                synchronized (this) {
                    restore(before);
                }
                throw error;
            } finally {
                synchronized (this) {
                    version++;
                }
            }
        } finally {
            writeLock.unlock();
        }
        if (!watchers.isEmpty()) {
            // Watchers run on the main looper whichever thread added them or wrote, whereas Realm
            // delivers change notifications on the looper thread that registered the listener.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (Runnable watcher : watchers) {
                    watcher.run();
                }
            });
        }
    }

    synchronized void insert(Object model, boolean update) {
        copy(model, true, update, new IdentityHashMap<>());
        version++;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E copyOut(E model) {
        return (E) copy(model, false, false, new IdentityHashMap<>());
    }

    synchronized void delete(Object model) {
        List<Object> table = tables.get(model.getClass());
        if (table != null) {
            for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
                if (it.next() == model) {
                    it.remove();
                    break;
                }
            }
        }
        mark(model, this, true);
        version++;
    }

    // Deletes an element of a collection from the store that holds it, if any.
    static void deleteStored(Object model) {
        if (model instanceof RealmObject && ((RealmObject) model).realmStore != null) {
            ((RealmObject) model).realmStore.delete(model);
        }
    }

    // Copies a model graph. With keep, every copied model object goes into its table (an object already
    // stored here is kept as it is) and a primary key finds the stored object to overwrite.
    private Object copy(Object source, boolean keep, boolean update, Map<Object, Object> copies) {
        if (keep && source instanceof RealmObject
                && ((RealmObject) source).realmStore == this && !((RealmObject) source).realmDeleted) {
            return source;
        }
        Object done = copies.get(source);
        if (done != null) {
            return done;
        }
        Class<?> type = source.getClass();
        Object target = null;
        Field key = keep ? primaryKey(type) : null;
        if (key != null) {
            Object id = read(key, source);
            for (Object stored : snapshot(type)) {
                if (same(read(key, stored), id, false)) {
                    if (!update) {
                        throw new IllegalArgumentException(type.getSimpleName() + " with primary key " + id + " is already stored");
                    }
                    target = stored;
                    break;
                }
            }
        }
        boolean fresh = target == null;
        if (fresh) {
            target = newInstance(type);
        }
        copies.put(source, target);
        for (Field field : storedFields(type)) {
            Object value = read(field, source);
            Object copied = copyValue(value, keep, update, copies);
            write(field, target, copied == null || field.getType().isInstance(copied) ? copied : value);
        }
        if (keep && fresh) {
            List<Object> table = tables.get(type);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(type, table);
            }
            table.add(target);
            mark(target, this, false);
        }
        return target;
    }

    private Object copyValue(Object value, boolean keep, boolean update, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copy(value, keep, update, copies);
        }
        if (value instanceof List) {
            List<Object> list = value instanceof RealmList ? new RealmList<>() : new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element, keep, update, copies));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private Map<Class<?>, List<Object>> copyTables() {
        Map<Class<?>, List<Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            copy.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        return copy;
    }

    private void restore(Map<Class<?>, List<Object>> before) {
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<Object> table : before.values()) {
            kept.addAll(table);
        }
        for (List<Object> table : tables.values()) {
            for (Object model : table) {
                if (!kept.contains(model)) {
                    mark(model, this, true);
                }
            }
        }
        for (Object model : kept) {
            mark(model, this, false);
        }
        tables.clear();
        tables.putAll(before);
    }

    private static void mark(Object model, RealmStore store, boolean deleted) {
        if (model instanceof RealmObject) {
            ((RealmObject) model).realmStore = store;
            ((RealmObject) model).realmDeleted = deleted;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    // The fields a model keeps in the store: its own and its superclasses' up to RealmObject, less static, transient and @Ignore ones.
    private static List<Field> storedFields(Class<?> type) {
        List<Field> fields = STORED_FIELDS.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            STORED_FIELDS.put(type, fields);
        }
        return fields;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : storedFields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> type, String name) {
        String cacheKey = type.getName() + '#' + name;
        Field field = FIELDS_BY_NAME.get(cacheKey);
        if (field == null) {
            for (Class<?> c = type; c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name '" + name + "' in class " + type.getSimpleName());
            }
            field.setAccessible(true);
            FIELDS_BY_NAME.put(cacheKey, field);
        }
        return field;
    }

    // Checks a query's (possibly dotted) field name against the model class, as far as its link fields go.
    static void checkPath(Class<?> type, String path) {
        for (String name : path.split("\\.")) {
            if (type == null) {
                return;
            }
            Field field = field(type, name);
            type = field.getType();
            if (List.class.isAssignableFrom(type)) {
                Type generic = field.getGenericType();
                Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
                type = element instanceof Class ? (Class<?>) element : null;
            }
        }
    }

    static Object readPath(Object model, String path) {
        Object value = model;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = read(field(value.getClass(), name), value);
        }
        return value;
    }

    // Used by the generated-proxy interface stand-ins.
    @SuppressWarnings("unchecked")
    static <T> T readField(Object model, String name) {
        return (T) read(field(model.getClass(), name), model);
    }

    static void writeField(Object model, String name, Object value) {
        write(field(model.getClass(), name), model, value);
    }

    private static Object read(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (ignoreCase && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    // Orders two values, nulls first.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            if (isWhole(a) && isWhole(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    static boolean isWhole(Object number) {
        return !(number instanceof Float || number instanceof Double);
    }

    // The value distinct() compares: numbers of any boxed type count as one when equal.
    static Object distinctKey(Object value) {
        if (value instanceof Number) {
            return isWhole(value) ? (Object) ((Number) value).longValue() : (Object) ((Number) value).doubleValue();
        }
        return value;
    }

    static boolean isEmptyValue(Object value) {
        return (value instanceof String && ((String) value).isEmpty())
                || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }
}
