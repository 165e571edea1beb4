// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): an immutable copy of a
// location's value as a listener received it.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Query query;
    private final Object node;

    DataSnapshot(Query query, Object node) {
        this.query = query;
        this.node = node;
    }

    public String getKey() {
        return query.getRef().getKey();
    }

    public DatabaseReference getRef() {
        return query.getRef();
    }

    public Object getValue() {
        return ValueMapper.toPlain(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromPlain(getValue(), valueType);
    }

    /** The indicator's type, or any subtype of it the caller asks for (e.g. a mutable map for a map). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<? super T> typeIndicator) {
        ParameterizedType type = (ParameterizedType) typeIndicator.getClass().getGenericSuperclass();
        return (T) ValueMapper.fromPlain(getValue(), type.getActualTypeArguments()[0]);
    }

    public boolean hasChildren() {
        return node instanceof Map && !((Map<?, ?>) node).isEmpty();
    }

    /** The children in the order of the query this snapshot came from. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        DatabaseReference ref = query.getRef();
        for (Map.Entry<String, Object> child : query.ordered(node)) {
            children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
        }
        return children;
    }
}
