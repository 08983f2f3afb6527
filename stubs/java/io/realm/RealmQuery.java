// Stand-in for Realm's RealmQuery: conditions, groups, sorting and distinct, evaluated in memory over the objects of a class or of a collection.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E> {

    interface Source {
        List<Object> items();
    }

    private interface Condition {
        boolean test(Object value);
    }

    private interface Step {
        List<Object> apply(List<Object> items);
    }

    private final Realm realm;
    private final Class<?> type;
    private final Source source;
    // Each group is a list of alternatives (or) of conditions that must all hold (and).
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();
    private final List<Step> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<?> type, Source source) {
        this.realm = realm;
        this.type = type;
        this.source = source;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> RealmStore.same(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> RealmStore.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> RealmStore.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !RealmStore.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !RealmStore.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> !RealmStore.same(v, value, false));
    }

    // A null value is not greater than anything.
    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) <= 0);
    }

    // An empty text is contained in every value.
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> {
            if (value == null || value.isEmpty()) {
                return value != null || v == null;
            }
            if (!(v instanceof String)) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : ((String) v).contains(value);
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> {
            for (Integer value : values) {
                if (RealmStore.same(v, value, false)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    // Null is not "empty": only the empty text or list is.
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> !RealmStore.isEmptyValue(v));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        List<List<Condition>> group = groups.pop();
        add(model -> matches(group, model));
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            check(fieldName);
            Comparator<Object> next = (a, b) -> RealmStore.compare(RealmStore.readPath(a, fieldName), RealmStore.readPath(b, fieldName));
            if (sortOrders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }
        Comparator<Object> comparator = order;
        steps.add(items -> {
            List<Object> sorted = new ArrayList<>(items);
            if (comparator != null) {
                sorted.sort(comparator);
            }
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        check(fieldName);
        steps.add(items -> {
            Set<Object> seen = new HashSet<>();
            List<Object> kept = new ArrayList<>();
            for (Object item : items) {
                if (seen.add(RealmStore.distinctKey(RealmStore.readPath(item, fieldName)))) {
                    kept.add(item);
                }
            }
            return kept;
        });
        return this;
    }

    public long count() {
        return evaluate().size();
    }

    /**
     * Values that are not numbers add nothing to the sum in this stub, whereas Realm rejects sum()
     * on a field that is not numeric with IllegalArgumentException.
     */
    public Number sum(String fieldName) {
        check(fieldName);
        long whole = 0;
        double fraction = 0;
        boolean decimal = false;
        for (E item : evaluate()) {
            Object value = RealmStore.readPath(item, fieldName);
            if (value instanceof Number) {
                if (RealmStore.isWhole(value)) {
                    whole += ((Number) value).longValue();
                } else {
                    decimal = true;
                    fraction += ((Number) value).doubleValue();
                }
            }
        }
        return decimal ? (Number) (whole + fraction) : (Number) whole;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    // Results here are ready at once.
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    Class<?> type() {
        return type;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<List<Condition>> root = groups.peekLast();
        List<Object> found = new ArrayList<>();
        for (Object item : source.items()) {
            if (matches(root, item)) {
                found.add(item);
            }
        }
        for (Step step : steps) {
            found = step.apply(found);
        }
        return (List<E>) found;
    }

    private RealmQuery<E> where(String fieldName, Condition valueTest) {
        check(fieldName);
        return add(model -> valueTest.test(RealmStore.readPath(model, fieldName)));
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private void check(String fieldName) {
        // Field names are checked only when the query knows its class, so a query over a RealmList
        // accepts any name in this stub, unlike Realm, which rejects an unknown field with
        // IllegalArgumentException.
        if (type != null) {
            RealmStore.checkPath(type, fieldName);
        }
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Condition>> group, Object model) {
        for (List<Condition> alternative : group) {
            boolean all = true;
            for (Condition condition : alternative) {
                if (!condition.test(model)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
