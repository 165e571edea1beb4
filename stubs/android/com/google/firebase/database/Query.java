// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): a location with an order
// and an optional range of children; listeners attached to it follow the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Queries are immutable values over the in-memory tree; startAt and endAt take only strings here,
 * where the SDK also has number, boolean and key-qualified forms.
 */
public class Query {
    private static final String BY_KEY = "$key";

    final List<String> path;
    private final String orderBy;
    private final boolean hasStart;
    private final Object start;
    private final boolean hasEnd;
    private final Object end;

    Query(List<String> path, String orderBy, boolean hasStart, Object start, boolean hasEnd, Object end) {
        this.path = path;
        this.orderBy = orderBy;
        this.hasStart = hasStart;
        this.start = start;
        this.hasEnd = hasEnd;
        this.end = end;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, hasStart, start, hasEnd, end);
    }

    public Query orderByKey() {
        return new Query(path, BY_KEY, hasStart, start, hasEnd, end);
    }

    public Query startAt(String value) {
        return new Query(path, orderBy, true, value, hasEnd, end);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, hasStart, start, true, value);
    }

    /** The whole tree is in this process, so every location is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryTree.INSTANCE.addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        MemoryTree.INSTANCE.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.remove(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        MemoryTree.INSTANCE.remove(this, listener);
    }

    /** A copy of the node with only the children in this query's range. */
    @SuppressWarnings("unchecked")
    Object filter(Object node) {
        Object copy = MemoryTree.copy(node);
        if (!(copy instanceof Map) || (!hasStart && !hasEnd)) return copy;
        TreeMap<String, Object> out = new TreeMap<>(MemoryTree.KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) copy).entrySet()) {
            Object key = orderValue(e);
            // When ordering by key, keys are compared here as plain strings, so "10" falls before
            // "9"; the SDK puts keys that parse as 32-bit integers first, in numeric order.
            if (hasStart && compareValues(key, start) < 0) continue;
            if (hasEnd && compareValues(key, end) > 0) continue;
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    /** The children of a node in this query's order. */
    @SuppressWarnings("unchecked")
    List<Map.Entry<String, Object>> ordered(Object node) {
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (node instanceof Map) children.addAll(((Map<String, Object>) node).entrySet());
        if (orderBy != null && !BY_KEY.equals(orderBy)) {
            children.sort(Comparator.<Map.Entry<String, Object>, Object>comparing(this::orderValue, Query::compareValues)
                    .thenComparing(Map.Entry::getKey, MemoryTree.KEY_ORDER));
        }
        return children;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == null || BY_KEY.equals(orderBy)) return child.getKey();
        Object value = child.getValue();
        return value instanceof Map ? ((Map<?, ?>) value).get(orderBy) : null;
    }

    /** The SDK's order of values: nothing, false, true, numbers, strings, then objects. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (Boolean.FALSE.equals(value)) return 1;
        if (Boolean.TRUE.equals(value)) return 2;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
