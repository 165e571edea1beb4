// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): converts between app
// objects and the stored tree. The tree holds String, Long, Double, Boolean and maps of them keyed by child name;
// objects are read and written as beans (public getters/setters, public fields, @PropertyName), lists as maps
// keyed "0", "1", ...; a map whose keys are 0..n with few gaps reads back as a list.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps values much as the SDK's bean mapping does, but accepts more: arrays, collections other
 * than lists, maps with non-string keys and getter-only properties backed by private fields, which
 * the SDK rejects or skips.
 */
final class ValueMapper {
    private static final int MAX_DEPTH = 500;
    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private ValueMapper() {
    }

    /** An app value (bean, map, list, boxed primitive) as a tree node; null for nothing. */
    static Object toTree(Object value) {
        return toTree(value, 0);
    }

    private static Object toTree(Object value, int depth) {
        if (depth > MAX_DEPTH) throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + " while converting");
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> node = new TreeMap<>(MemoryTree.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Any key is stored as its String.valueOf form here, so a map keyed by the number
                // 1 stores under "1"; the SDK refuses maps with non-string keys.
                put(node, String.valueOf(e.getKey()), toTree(e.getValue(), depth + 1));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            for (int i = 0; i < items.size(); i++) put(node, Integer.toString(i), toTree(items.get(i), depth + 1));
        } else {
            Bean bean = bean(value.getClass());
            for (Map.Entry<String, Method> e : bean.getters.entrySet()) {
                put(node, e.getKey(), toTree(invoke(e.getValue(), value), depth + 1));
            }
            for (Map.Entry<String, Field> e : bean.publicFields.entrySet()) {
                if (!bean.getters.containsKey(e.getKey())) put(node, e.getKey(), toTree(read(e.getValue(), value), depth + 1));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object child) {
        if (child != null) node.put(key, child);
    }

    /** A tree node as the plain value DataSnapshot.getValue() gives: HashMap, ArrayList or a leaf. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean allIndexes = true;
        for (String key : map.keySet()) {
            if (!key.matches("0|[1-9][0-9]{0,8}")) {
                allIndexes = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(key));
        }
        if (allIndexes && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(Integer.toString(i))));
            return list;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    /** A plain value converted to the given type, as getValue(Class) and getValue(GenericTypeIndicator) do. */
    static Object fromPlain(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return value;
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw);
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) return number(value, raw);
        if (raw.isEnum()) {
            if (!(value instanceof String)) throw mismatch(value, raw);
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new IllegalArgumentException("Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type item = typeArgument(type, 0);
            // Any collection type with a no-argument constructor is filled here, and a map's
            // values are taken as its items; the SDK reads only lists, and only from list values.
            Collection<Object> out = raw.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : (Collection<Object>) newInstance(raw);
            for (Object element : asList(value, raw)) out.add(fromPlain(element, item));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw);
            Type item = typeArgument(type, 1);
            Map<String, Object> out = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : (Map<String, Object>) newInstance(raw);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), fromPlain(e.getValue(), item));
            return out;
        }
        if (!(value instanceof Map)) throw mismatch(value, raw);
        Object target = newInstance(raw);
        Bean bean = bean(raw);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            String name = (String) e.getKey();
            // A stored name with neither a setter nor a writable field is skipped without notice
            // here; the SDK logs a warning for it.
            Method setter = bean.setters.get(name);
            Field field = bean.writableFields.get(name);
            try {
                if (setter != null) setter.invoke(target, fromPlain(e.getValue(), setter.getGenericParameterTypes()[0]));
                else if (field != null) field.set(target, fromPlain(e.getValue(), field.getGenericType()));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Could not set " + name + " on " + raw.getName(), ex);
            }
        }
        return target;
    }

    private static List<?> asList(Object value, Class<?> raw) {
        if (value instanceof List) return (List<?>) value;
        if (value instanceof Map) return new ArrayList<>(((Map<?, ?>) value).values());
        throw mismatch(value, raw);
    }

    private static Object number(Object value, Class<?> raw) {
        if (!(value instanceof Number)) throw mismatch(value, raw);
        Number n = (Number) value;
        if (raw == Integer.class || raw == int.class) {
            if (n instanceof Long && (n.longValue() > Integer.MAX_VALUE || n.longValue() < Integer.MIN_VALUE)) {
                throw new IllegalArgumentException("Numeric value out of 32-bit integer range: " + n);
            }
            // A Double beyond the int range saturates here, as Java's narrowing does, so 3.0e10
            // gives 2147483647, and the long case below does not check range at all; the SDK
            // throws its out-of-range error for such doubles.
            return n.intValue();
        }
        if (raw == Long.class || raw == long.class) return n.longValue();
        if (raw == Double.class || raw == double.class || raw == Number.class) return n.doubleValue();
        if (raw == Float.class || raw == float.class) return n.floatValue();
        if (raw == Short.class || raw == short.class) return n.shortValue();
        if (raw == Byte.class || raw == byte.class) return n.byteValue();
        throw mismatch(value, raw);
    }

    private static IllegalArgumentException mismatch(Object value, Class<?> raw) {
        return new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName() + " to " + raw.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof GenericArrayType) return List.class;
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof WildcardType) return typeArgument(((WildcardType) type).getUpperBounds()[0], index);
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        return args.length > index ? args[index] : args[args.length - 1];
    }

    private static Object newInstance(Class<?> raw) {
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + raw.getName(), e);
        }
    }

    private static Object invoke(Method getter, Object target) {
        try {
            return getter.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + getter.getName(), e);
        }
    }

    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not read " + field.getName(), e);
        }
    }

    private static Bean bean(Class<?> type) {
        Bean bean = BEANS.get(type);
        if (bean == null) {
            bean = new Bean(type);
            BEANS.put(type, bean);
        }
        return bean;
    }

    /** The stored names of a class's properties, with the members that read and write them. */
    private static final class Bean {
        final Map<String, Method> getters = new LinkedHashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> publicFields = new LinkedHashMap<>();
        final Map<String, Field> writableFields = new HashMap<>();

        Bean(Class<?> type) {
            for (Method m : type.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isSynthetic() || m.getDeclaringClass() == Object.class) continue;
                String name = m.getName();
                if (m.getParameterTypes().length == 0 && m.getReturnType() != void.class) {
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix) getters.put(propertyName(m.getAnnotation(PropertyName.class), name.substring(prefix)), m);
                } else if (m.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                    setters.put(propertyName(m.getAnnotation(PropertyName.class), name.substring(3)), m);
                }
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                String name = propertyName(f.getAnnotation(PropertyName.class), f.getName());
                publicFields.put(name, f);
                if (!setters.containsKey(name)) writableFields.put(name, f);
            }
            // Private backing fields (Kotlin vals) are written when a getter names the same property.
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isPublic(f.getModifiers())) continue;
                    String name = propertyName(f.getAnnotation(PropertyName.class), f.getName());
                    // The SDK writes only through setters and public fields, so there such a
                    // property keeps the value its constructor gave it.
                    if (getters.containsKey(name) && !setters.containsKey(name) && !writableFields.containsKey(name)) {
                        f.setAccessible(true);
                        writableFields.put(name, f);
                    }
                }
            }
        }

        private static String propertyName(PropertyName annotation, String name) {
            if (annotation != null) return annotation.value();
            // Only the first letter is lowered, so getURL gives "uRL"; the SDK lowers the whole
            // leading run of capitals and gives "url".
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
    }
}
