package com.telrofen.recogkitandroid;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads an id-tagged object graph from a stream; every decoded object is cached by id so later
 * references reuse it.
 */
public class detectLenses {
    /**
     * Maps class ids to collection, boxed primitive, big-number or String classes.
     */
    private Map classesById;
    private DataInputStream in;
    private Map cache = new HashMap();
    // Classes that read their own content from this reader
    private Map readableClassesById;

    /**
     * Collections are cached before their elements are read, so an element may refer back to the
     * collection that contains it.
     */
    private Object readObjectOfClass(int id, Class cls) throws IOException, IllegalAccessException, InstantiationException {
        if (Map.class.isAssignableFrom(cls)) {
            Map map = (Map) cls.newInstance();
            this.cache.put(Integer.valueOf(id), map);
            // Entry count comes first, then alternating key and value objects; a count of zero or
            // less gives an empty map.
            int count = this.in.readInt();
            for (int k = 0; k < count; k++) {
                map.put(readObject(), readObject());
            }
            return map;
        } else if (List.class.isAssignableFrom(cls)) {
            List list = (List) cls.newInstance();
            this.cache.put(Integer.valueOf(id), list);
            int count = this.in.readInt();
            for (int k = 0; k < count; k++) {
                list.add(readObject());
            }
            return list;
        } else if (Set.class.isAssignableFrom(cls)) {
            Set set = (Set) cls.newInstance();
            this.cache.put(Integer.valueOf(id), set);
            int count = this.in.readInt();
            for (int k = 0; k < count; k++) {
                set.add(readObject());
            }
            return set;
        } else {
            // Scalars are read in full before caching, so nothing can refer to them while they are
            // still being read.
            Object obj = cls == Boolean.class ? Boolean.valueOf(readBoolean()) : cls == Byte.class ? Byte.valueOf(readByte()) : cls == Character.class ? Character.valueOf(readChar()) : cls == Short.class ? Short.valueOf(readShort()) : cls == Integer.class ? Integer.valueOf(readInt()) : cls == Long.class ? Long.valueOf(readLong()) : cls == Float.class ? Float.valueOf(readFloat()) : cls == Double.class ? Double.valueOf(readDouble()) : cls == BigDecimal.class ? new BigDecimal(this.in.readUTF()) : cls == BigInteger.class ? new BigInteger(this.in.readUTF()) : cls == String.class ? this.in.readUTF() : null;
            if (obj != null) {
                this.cache.put(Integer.valueOf(id), obj);
                return obj;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Unsupported class:");
            sb.append(cls);
            // Any other class is rejected, so classesById must hold only the kinds handled above.
            throw new IllegalArgumentException(sb.toString());
        }
    }

    // Reads an object reference; an id of 0 or an already cached id yields the cached value
    public Object readObject() {
        try {
            // Stream layout: object id, then class id and content only the first time that id
            // appears.
            int id = this.in.readInt();
            Object obj = this.cache.get(Integer.valueOf(id));
            if (id != 0 && obj == null) {
                int classId = this.in.readInt();
                Class cls = (Class) this.readableClassesById.get(Integer.valueOf(classId));
                if (cls != null) {
                    // The new instance is cached before it reads its own content, so references
                    // back to it inside that content resolve.
                    obj = cls.newInstance();
                    this.cache.put(Integer.valueOf(id), obj);
                    ((getCenterBrightnessLevel) obj).BuildConfig(this);
                } else {
                    obj = readObjectOfClass(id, (Class) classesById.get(classId));
                }
            }
            return obj;
        } catch (Exception e) {
            // Every failure, including reflection errors, leaves as an IOException without a
            // throws clause.
            throw sneakyThrow(new IOException(e));
        }
    }

    public Object readArray(Class cls) throws IOException {
        Class componentType = cls.getComponentType();
        // A length of -1 encodes a null array; nested arrays repeat the same layout for each
        // element.
        int length = this.in.readInt();
        if (length == -1) {
            return null;
        }
        Object array = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            // Primitive components are read directly; any other component type goes through
            // readObject and its id cache.
            Object element = componentType.isArray() ? readArray(componentType) : componentType == Boolean.TYPE ? Boolean.valueOf(readBoolean()) : componentType == Byte.TYPE ? Byte.valueOf(readByte()) : componentType == Character.TYPE ? Character.valueOf(readChar()) : componentType == Short.TYPE ? Short.valueOf(readShort()) : componentType == Integer.TYPE ? Integer.valueOf(readInt()) : componentType == Long.TYPE ? Long.valueOf(readLong()) : componentType == Float.TYPE ? Float.valueOf(readFloat()) : componentType == Double.TYPE ? Double.valueOf(readDouble()) : readObject();
            Array.set(array, i, element);
        }
        return array;
    }

    public double readDouble() throws IOException {
        return this.in.readDouble();
    }

    public float readFloat() throws IOException {
        return this.in.readFloat();
    }

    public long readLong() throws IOException {
        return this.in.readLong();
    }

    public int readInt() throws IOException {
        return this.in.readInt();
    }

    public short readShort() throws IOException {
        return this.in.readShort();
    }

    public char readChar() throws IOException {
        return this.in.readChar();
    }

    public byte readByte() throws IOException {
        return this.in.readByte();
    }

    public boolean readBoolean() throws IOException {
        return this.in.readBoolean();
    }

    public detectLenses(InputStream inputStream, Map readableClasses, Map classes) {
        // Reads big-endian values as DataInputStream defines them; the stream is not closed here.
        this.in = new DataInputStream(inputStream);
        this.readableClassesById = readableClasses;
        this.classesById = classes;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast erased at runtime, so the checked exception passes up unchanged.
        throw (T) thrown;
    }
}
