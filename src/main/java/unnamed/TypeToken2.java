/*
 * Describes one constructor or method parameter as its raw Class plus its annotations, built one
 * per parameter by fromMethod and fromConstructor. Assignability checks accept plain subtyping and
 * also boxing in either direction, using a map that links each primitive class to its wrapper and
 * back. Annotations can be looked up on the parameter itself or, through getAnnotationDeep, also
 * on the annotations of those annotations, up to three levels.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeToken2 {
    private final Class<?> type;
    private final Annotation[] annotations;

    private TypeToken2(Class<?> type, Annotation[] annotations) {
        this.type = type;
        this.annotations = annotations;
    }

    /**
     * Holds 16 entries: each of the eight primitives maps to its wrapper, and each wrapper maps
     * back to its primitive. The map cannot be modified.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_BOXED = buildPrimitiveMap();

    private static Map<Class<?>, Class<?>> buildPrimitiveMap() {
        Map<Class<?>, Class<?>> map = new HashMap<>();

        putBidirectional(map, boolean.class, Boolean.class);
        putBidirectional(map, byte.class, Byte.class);
        putBidirectional(map, short.class, Short.class);
        putBidirectional(map, char.class, Character.class);
        putBidirectional(map, int.class, Integer.class);
        putBidirectional(map, long.class, Long.class);
        putBidirectional(map, float.class, Float.class);
        putBidirectional(map, double.class, Double.class);

        return Collections.unmodifiableMap(map);
    }

    private static <T> void putBidirectional(Map<T, T> map, T a, T b) {
        map.put(a, b);
        map.put(b, a);
    }

    /**
     * sourceClass is swapped for its counterpart before the test. For example, target Integer with
     * source int is true, target int with source Integer is true, and target Number with source
     * int is true. A class not in the map gives false.
     */
    private boolean isBoxedAssignable(Class<?> targetClass, Class<?> sourceClass) {
        if (PRIMITIVE_TO_BOXED.containsKey(sourceClass)) {
            Class<?> sourceBox = PRIMITIVE_TO_BOXED.get(sourceClass);
            return targetClass.isAssignableFrom(sourceBox);
        }
        return false;
    }

    public boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
        return getAnnotation(annotationClass) != null;
    }

    public boolean isInstanceOf(Object obj) {
        // Null matches any non-primitive type. Otherwise the object's runtime class must pass
        // acceptsType, so an Integer object matches an int parameter.
        return ((obj == null) ? !type.isPrimitive() : acceptsType(obj.getClass()));
    }

    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        // Only the parameter's own annotations are searched, and the first instance of
        // annotationClass wins.
        for (Annotation a : getAnnotations2()) {
            if (annotationClass.isInstance(a)) {
                return annotationClass.cast(a);
            }
        }
        return null;
    }

    public boolean acceptsType(Class<?> clazz) {
        return (type.isAssignableFrom(clazz) || isBoxedAssignable(this.type, clazz));
    }

    public boolean isAcceptedBy(Class<?> superClass) {
        // The last test makes the check hold in either direction. For example, with type Number
        // and superClass Integer the first two tests fail, but acceptsType(Integer) is true.
        return (superClass.isAssignableFrom(type) || isBoxedAssignable(superClass, type) || acceptsType(superClass));
    }

    public <T extends Annotation> T getAnnotationDeep(Class<T> annotationClass) {
        // A depth of 3 covers the parameter's annotations, their meta-annotations and one level
        // beyond. The limit also ends cycles such as an annotation type that is annotated with
        // itself.
        return findAnnotationDepth(annotations, annotationClass, 3);
    }

    private <T extends Annotation> T findAnnotationDepth(Annotation[] annotations, Class<T> annotationClass, int depth) {
        if (depth == 0) {
            return null;
        }
        for (Annotation a : annotations) {
            if (annotationClass.isInstance(a)) {
                return annotationClass.cast(a);
            }
            // Each annotation's own meta-annotations are searched before its next sibling, so the
            // search is depth-first and returns the first match found in that order.
            Annotation result = findAnnotationDepth(a.annotationType().getAnnotations(), annotationClass, depth - 1);
            if (result != null) {
                return annotationClass.cast(result);
            }
        }
        return null;
    }

    private static ArrayList<TypeToken2> buildList(Class<?>[] types, Annotation[][] annotations) {
        ArrayList<TypeToken2> list = new ArrayList<>();
        // types[i] is paired with annotations[i] by index, so the two arrays must line up one
        // entry per parameter.
        for (int i = 0; i < types.length; i++) {
            list.add(new TypeToken2(types[i], annotations[i]));
        }
        return list;
    }

    public static ArrayList<TypeToken2> fromMethod(Method method) {
        // The list follows the declared parameter order, and a method without parameters gives an
        // empty list.
        return buildList(method.getParameterTypes(), method.getParameterAnnotations());
    }

    public static List<TypeToken2> fromConstructor(Constructor<?> constructor) {
        return buildList(constructor.getParameterTypes(), constructor.getParameterAnnotations());
    }

    public Class<?> getRawType() {
        return type;
    }

    public List<Annotation> getAnnotations2() {
        // Arrays.asList returns a fixed-size view backed by the stored array, so calling set on
        // the list writes into this token's annotations.
        return Arrays.asList(annotations);
    }
}
