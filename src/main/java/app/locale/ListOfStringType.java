/*
 * Describes the generic type List<String> at runtime as a ParameterizedType, so that
 * reflection-based code can be given the element type that erasure otherwise hides.
 */
package app.locale;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public final class ListOfStringType implements ParameterizedType {

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return new Type[]{String.class};
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        // A null owner marks a top-level type, because List is not nested inside another class.
        return null;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return List.class;
    }
}
