// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): the value a transaction
// handler reads and changes; a child's changes land in its parent's value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MutableData {
    static final String ROOT = "root";

    private final TreeMap<String, Object> holder;
    private final List<String> path;

    /** A view of the node under holder's ROOT entry, at path below it (null for the root itself). */
    MutableData(TreeMap<String, Object> holder, List<String> path) {
        this.holder = holder;
        this.path = path == null ? new ArrayList<>() : path;
    }

    private List<String> full() {
        List<String> full = new ArrayList<>(Arrays.asList(ROOT));
        full.addAll(path);
        return full;
    }

    Object tree() {
        Object node = holder;
        for (String key : full()) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Object getValue() {
        return ValueMapper.toPlain(tree());
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromPlain(getValue(), valueType);
    }

    public void setValue(Object value) {
        MemoryTree.setIn(holder, full(), ValueMapper.toTree(value));
    }

    public Iterable<MutableData> getChildren() {
        List<MutableData> children = new ArrayList<>();
        Object node = tree();
        if (node instanceof Map) {
            for (Object key : ((Map<?, ?>) node).keySet()) {
                List<String> child = new ArrayList<>(path);
                child.add((String) key);
                children.add(new MutableData(holder, child));
            }
        }
        return children;
    }
}
