/*
 * Reports type variables left unresolved in a method's generic parameter types. checkParameters
 * feeds each parameter type to checkType. checkType adds one Exception to the caller's list for
 * every type variable it finds, and otherwise recurses through type arguments, wildcard bounds and
 * array component types. Nothing is thrown, so the caller decides what to do with the collected
 * errors.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;

public class TypeVariableChecker {
    private final Method method;

    public TypeVariableChecker(Method method) {
        this.method = method;
    }

    private void checkType(Type pt, List<Throwable> errors) {
        if (pt instanceof TypeVariable) {
            // For a parameter declared as List<T> in method foo, the message reads "Method foo()
            // contains unresolved type variable T".
            errors.add(new Exception("Method " + this.method.getName() + "() contains unresolved type variable " + pt));
        } else if (pt instanceof ParameterizedType) {
            checkParameterized((ParameterizedType) pt, errors);
        } else if (pt instanceof WildcardType) {
            checkWildcard((WildcardType) pt, errors);
        } else if (pt instanceof GenericArrayType) {
            // Plain classes such as String or int[] match none of these branches and add nothing.
            checkGenericArray((GenericArrayType) pt, errors);
        }
    }

    private void checkParameterized(ParameterizedType pt, List<Throwable> errors) {
        Type[] actualTypeArguments = pt.getActualTypeArguments();
        for (Type t : actualTypeArguments) {
            checkType(t, errors);
        }
    }

    private void checkGenericArray(GenericArrayType pt, List<Throwable> errors) {
        checkType(pt.getGenericComponentType(), errors);
    }

    /**
     * Both bound arrays are walked, so T is reported in either ? extends T or ? super T.
     */
    private void checkWildcard(WildcardType pt, List<Throwable> errors) {
        Type[] upperBounds = pt.getUpperBounds();
        for (Type t : upperBounds) {
            checkType(t, errors);
        }
        Type[] lowerBounds = pt.getLowerBounds();
        for (Type t2 : lowerBounds) {
            checkType(t2, errors);
        }
    }

    public void checkParameters(List<Throwable> errors) {
        // Only parameter types are inspected; the return type and declared exceptions are not.
        Type[] parameterTypes = this.method.getGenericParameterTypes();
        for (Type type : parameterTypes) {
            checkType(type, errors);
        }
    }
}
