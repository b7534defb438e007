/*
 * Captures a generic type at runtime, either from an anonymous subclass's type argument or from an
 * explicit Type. It stores the canonical form, its raw class and a hash code computed once.
 * Equality compares the types through Types.typesEqual.
 */
package app.reflect;

import app.typeutil.Primitives;
import app.typeutil.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final int hash;
    public final Class<? super T> rawType;
    public final Type type;

    /**
     * Must be called through a subclass such as new TypeToken<List<String>>() {}. getClass() then
     * yields that subclass, and its generic superclass argument List<String> becomes the type.
     */
    public TypeToken() {
        this.type = captureSuperTypeArgument(getClass());
        this.rawType = (Class<? super T>) Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        // Unlike the subclass constructor, this path also passes the type through Primitives.wrap
        // before canonicalizing.
        this.type = Types.canonicalize(Primitives.wrap(type));
        this.rawType = (Class<? super T>) Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeToken<T> fromClass(Class<T> type) {
        return new TypeToken<>(type);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    public static Type captureSuperTypeArgument(Class<?> superClass) {
        Type superType = superClass.getGenericSuperclass();
        if (!(superType instanceof Class)) {
            return Types.canonicalize(((ParameterizedType) superType).getActualTypeArguments()[0]);
        }
        // Reached when TypeToken is created directly without a subclass, because its generic
        // superclass is then the plain Object class.
        throw new RuntimeException("Missing type parameter.");
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof TypeToken) && Types.typesEqual(this.type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.type);
    }
}
