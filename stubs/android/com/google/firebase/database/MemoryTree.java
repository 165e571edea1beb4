// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): the one tree of values
// this process holds, and the listeners attached to it. Every write compares each listener's location with what it
// last saw and posts the value or child events on the main thread, as the SDK delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

final class MemoryTree {
    static final MemoryTree INSTANCE = new MemoryTree();

    /** Child names in the SDK's key order: 32-bit integer names first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private MemoryTree() {
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (Integer) (int) value : null;
    }

    /** The node at a path (a shared reference: callers copy or only read it under the lock). */
    private Object node(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A deep copy of the node at a path, or null. */
    synchronized Object read(List<String> path) {
        return copy(node(path));
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** Replaces the node at a path (null removes it, and parents left empty go too), then tells the listeners. */
    synchronized void write(List<String> path, Object tree) {
        setIn(root, path, copy(tree));
        dispatch();
    }

    /** Sets a node inside a tree whose root is a map; the root itself is never replaced. */
    @SuppressWarnings("unchecked")
    static void setIn(TreeMap<String, Object> top, List<String> path, Object tree) {
        if (path.isEmpty()) {
            top.clear();
            if (tree instanceof Map) top.putAll((Map<String, Object>) tree);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = top;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (tree == null) return;
                child = new TreeMap<String, Object>(KEY_ORDER);
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        if (tree == null) node.remove(path.get(path.size() - 1));
        else node.put(path.get(path.size() - 1), tree);
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, null, once);
        registrations.add(r);
        r.last = query.filter(node(query.path));
        post(r, null, r.last);
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        Registration r = new Registration(query, null, listener, false);
        registrations.add(r);
        r.last = query.filter(node(query.path));
        post(r, null, r.last);
    }

    synchronized void remove(Query query, Object listener) {
        for (Registration r : registrations) {
            if ((r.value == listener || r.child == listener) && r.query.path.equals(query.path)) r.removed = true;
        }
        registrations.removeIf(r -> r.removed);
    }

    private void dispatch() {
        for (Registration r : new ArrayList<>(registrations)) {
            Object now = r.query.filter(node(r.query.path));
            if (!Objects.equals(now, r.last)) {
                Object before = r.last;
                r.last = now;
                post(r, before, now);
            }
        }
    }

    /** Posts the events that take a listener from what it saw before to the current node. */
    private void post(Registration r, Object before, Object now) {
        if (r.value != null) {
            if (r.once && r.fired) return;
            r.fired = true;
            DataSnapshot snapshot = new DataSnapshot(r.query, now);
            main.post(() -> {
                if (r.removed) return;
                if (r.once) {
                    r.removed = true;
                    synchronized (MemoryTree.this) {
                        registrations.remove(r);
                    }
                }
                r.value.onDataChange(snapshot);
            });
            return;
        }
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new TreeMap<>();
        Map<?, ?> cur = now instanceof Map ? (Map<?, ?>) now : new TreeMap<>();
        DatabaseReference ref = r.query.getRef();
        for (Map.Entry<?, ?> e : old.entrySet()) {
            if (!cur.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(ref.child((String) e.getKey()), e.getValue());
                main.post(() -> {
                    if (!r.removed) r.child.onChildRemoved(s);
                });
            }
        }
        String previous = null;
        for (DataSnapshot s : new DataSnapshot(r.query, now).getChildren()) {
            Object was = old.get(s.getKey());
            String prev = previous;
            if (was == null) {
                main.post(() -> {
                    if (!r.removed) r.child.onChildAdded(s, prev);
                });
            } else if (!was.equals(cur.get(s.getKey()))) {
                main.post(() -> {
                    if (!r.removed) r.child.onChildChanged(s, prev);
                });
            }
            previous = s.getKey();
        }
    }

    /** A new child name: 8 characters of the time in milliseconds, then 12 random ones that grow within one ms. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) lastPushRandom[i--] = 0;
            if (i >= 0) lastPushRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastPushRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        return new String(key);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        Object last;
        boolean fired;
        volatile boolean removed;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }
    }
}
