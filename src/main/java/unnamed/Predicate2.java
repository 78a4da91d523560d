/*
 * Composes boolean tests over values of type T into new tests. Each factory in Predicates returns
 * an anonymous Predicate2 that captures the given predicates and runs them only when test is
 * called. Wildcard parameters let a predicate over a supertype of T stand in for one over T.
 */
package unnamed;

import java.util.Arrays;

public interface Predicate2<T> {

  boolean test(T x);

  public static class Predicates {
    public static <T> Predicate2<T> allOf(
        Predicate2<? super T> p1,
        Predicate2<? super T> p2,
        Predicate2<? super T>...ps) {

      // These checks run once, when the combined predicate is built, not on every test; ps is
      // checked both as an array and element by element.
      NullChecks.checkNotNull(p1);
      NullChecks.checkNotNull(p2);
      NullChecks.checkNotNull(ps);
      NullChecks.checkAllNotNull(Arrays.asList(ps));
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          // Evaluates p1, then p2, then each of ps in array order, and stops at the first false.
          // With an empty ps, the result equals p1 && p2.
          if (p1.test(x) && p2.test(x)) {
            for (Predicate2<? super T> p : ps) {
              if (!p.test(x)) {
                return false;
              }
            }
            return true;
          }
          return false;
        }
      };
    }

    public static <T> Predicate2<T> and(
        Predicate2<? super T> p1,
        Predicate2<? super T> p2) {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          return p1.test(x) && p2.test(x);
        }
      };
    }

    public static <T> Predicate2<T> anyOf(
        Predicate2<? super T> p1, 
        Predicate2<? super T> p2, 
        Predicate2<? super T>...ps) {

      NullChecks.checkNotNull(p1);
      NullChecks.checkNotNull(p2);
      NullChecks.checkNotNull(ps);
      NullChecks.checkAllNotNull(Arrays.asList(ps));
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          // Mirror of allOf: the first true ends evaluation, so later predicates never run. With
          // an empty ps, the result equals p1 || p2.
          if (p1.test(x) || p2.test(x)) {
            return true;
          }
          else {
            for (Predicate2<? super T> p : ps) {
              if (p.test(x)) {
                return true;
              }
            }
            return false;
          }
        }
      };
    }

    public static <T> Predicate2<T> safe(
        FailablePredicate<? super T, Throwable> predicate) {
      // Shorthand for safeWithDefault with false, so a test that throws counts as a non-match.
      return safeWithDefault(predicate, false);
    }

    public static <T> Predicate2<T> notNull() {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          return x != null;
        }
      };
    }

    public static <T> Predicate2<T> not(Predicate2<? super T> p) {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          return !p.test(x);
        }
      };
    }

    public static <T> Predicate2<T> or(
        Predicate2<? super T> p1,
        Predicate2<? super T> p2) {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          return p1.test(x) || p2.test(x);
        }
      };
    }

    public static <T> Predicate2<T> safeWithDefault(
        FailablePredicate<? super T, Throwable> predicate,
        boolean value) {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          try {
            // Any Throwable from predicate, Errors included, is swallowed and replaced by value,
            // so the returned predicate never throws.
            return predicate.test(x);
          }
          catch (Throwable t) {
            return value;
          }
        }
      };
    }

    public static <T> Predicate2<T> xor(
        Predicate2<? super T> p1,
        Predicate2<? super T> p2) {
      return new Predicate2<T>() {
        @Override public boolean test(T x) {
          // Both predicates always run, unlike and/or, so each one's side effects happen on every
          // call. For example, a=true and b=true gives false.
          boolean a = p1.test(x);
          boolean b = p2.test(x);
          boolean c = a ^ b;
          return c;
        }
      };
    }

    /**
     * The private constructor leaves only the static factories usable.
     */
    private Predicates() {}
  }
}
