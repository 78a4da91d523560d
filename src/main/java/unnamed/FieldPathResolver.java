/*
 * Finds an object inside a root object's graph by depth-first reflection over declared fields and
 * superclasses, asking a ClassVisitor at each node whether it yields a result. load first replays
 * a path cached for the root's class and falls back to a full search, which on success records the
 * root, superclass and field steps it took. The cache belongs to the resolver instance and is
 * keyed by the root's runtime class, so later roots of the same class skip the search while the
 * recorded field names still lead to a hit.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldPathResolver implements Cache2<Object> {
    /**
     * Step kinds stored in PathStep: replayPath skips ROOT, moves to the superclass on SUPERCLASS
     * and reads the named field on FIELD; searchPath passes the literals 0, 1 and 2 for these.
     */
    public static final int KIND_ROOT = 0;
    public static final int KIND_SUPERCLASS = 1;
    public static final int KIND_FIELD = 2;

    /**
     * The root is searched at depth 1 and any call at depth maxDepth or more returns at once, so
     * with maxDepth 3 the root and the objects one step below it are visited but nothing deeper.
     */
    private final int maxDepth;
    /**
     * Maps a root class to the step list that last led to a hit; findPath adds entries and
     * applyCachedPath drops them when a replay misses or none exists.
     */
    private final Map<Class<?>, List<PathStep>> pathCache;

    public FieldPathResolver(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<>();
    }

    /**
     * Returns null both when no path is cached and when replaying it throws or finds nothing; in
     * each of those cases the class's entry is removed so load falls through to findPath.
     */
    private Object applyCachedPath(Object obj, ClassVisitor<Object> visitor) {
        long start = System.currentTimeMillis();
        Class<?> clazz = obj.getClass();
        List<PathStep> cachedPath = pathCache.get(clazz);
        if (cachedPath != null) {
            log(StringCipherUtil.encode("") + obj.getClass().getCanonicalName() + StringCipherUtil.encode(""));
            try {
                Object result = replayPath(obj, visitor, cachedPath);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375972645L) {
                    System.out.println(elapsed + "");
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // a missing or broken path is dropped from the cache
        pathCache.remove(clazz);
        log(StringCipherUtil.encode("") + obj.getClass().getCanonicalName() + StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Appends a step for each class it enters and removes it again when neither that class's
     * fields nor its superclass chain yield a hit, so on success currentPath holds exactly the
     * steps from the root to the hit. Returns the visitor's first non-null result; reflection
     * failures propagate to findPath.
     */
    private Object searchPath(Object current, Class<?> clazz, String currentFieldName, int currentKind, int depth, ClassVisitor<Object> visitor, List<PathStep> currentPath) throws Exception {
        long start = System.currentTimeMillis();
        if (depth >= maxDepth) {
            log(StringCipherUtil.encode("") + depth);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972645L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (clazz == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972645L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (visitor.isSkippable(clazz)) {
            log(StringCipherUtil.encode("") + clazz.getCanonicalName() + StringCipherUtil.encode("") + currentFieldName);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972645L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else {
            log(StringCipherUtil.encode("") + depth + StringCipherUtil.encode("") + clazz.getCanonicalName());
            // The step is recorded before the visitor is asked, so a hit at this node ends the
            // path with it.
            currentPath.add(new PathStep(clazz.getCanonicalName(), currentFieldName, currentKind));
            // For a superclass step current is still the same instance, only viewed as the parent
            // class.
            Object result = visitor.find(current, clazz);
            if (result != null) {
                log(StringCipherUtil.encode("") + clazz.getCanonicalName() + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375972645L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
            int nextDepth = depth + 1;
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null) {
                int length = fields.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Field field = fields[i];
                    // Makes private fields readable; the value is read from current, which for a
                    // superclass step is the subclass instance.
                    field.setAccessible(true);
                    Object fieldValue = field.get(current);
                    if (fieldValue != null) {
                        Class<?> fieldClass = fieldValue.getClass();
                        // Skips a field holding an object of exactly the class being searched,
                        // such as a self-referencing node; longer cycles are bounded only by
                        // maxDepth.
                        if (fieldClass != clazz) {
                            // The field's name is recorded so replayPath can fetch it again with
                            // getDeclaredField.
                            Object fieldResult = searchPath(fieldValue, fieldClass, field.getName(), 2, nextDepth, visitor, currentPath);
                            if (fieldResult != null) {
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1756375972645L) {
                                    System.out.println(elapsed + "");
                                }
                                return fieldResult;
                            }
                        }
                    }
                    i++;
                }
            }
            Class<?> superClazz = clazz.getSuperclass();
            if (superClazz != clazz) {
                log(StringCipherUtil.encode("") + superClazz);
                // The superclass step keeps the current object and field name, since it only
                // changes which declared fields are scanned.
                Object superResult = searchPath(current, superClazz, currentFieldName, 1, nextDepth, visitor, currentPath);
                // Drops this node's step on failure; the failed recursive call has already removed
                // any step it added.
                if (superResult == null) {
                    currentPath.remove(currentPath.size() - 1);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375972645L) {
                    System.out.println(elapsed + "");
                }
                return superResult;
            }
            currentPath.remove(currentPath.size() - 1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972645L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    private Object findPath(Object root, ClassVisitor<Object> visitor) {
        long start = System.currentTimeMillis();
        List<PathStep> currentPath = new ArrayList<>();
        Object result = null;
        try {
            Class<?> rootClazz = root.getClass();
            // The root starts at depth 1 with kind ROOT and an empty field name.
            result = searchPath(root, rootClazz, "", 0, 1, visitor, currentPath);
            if (result != null) {
                // Only a successful search is cached, storing this list itself; an exception
                // mid-search caches nothing and returns null.
                this.pathCache.put(rootClazz, currentPath);
                logPath(currentPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public Object load(Object root, ClassVisitor<Object> visitor) {
        long start = System.currentTimeMillis();
        Object result = applyCachedPath(root, visitor);
        if (result == null) {
            result = findPath(root, visitor);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Walks the steps from the root: superclass steps only change the class the next field is
     * looked up in, field steps read that field from the current value. Example: [ROOT A,
     * SUPERCLASS, FIELD b] reads b as declared in A's superclass, then asks the visitor about b's
     * value. A missing field throws NoSuchFieldException, which applyCachedPath catches.
     */
    private Object replayPath(Object root, ClassVisitor<Object> visitor, List<PathStep> path) throws Exception {
        long start = System.currentTimeMillis();
        Object fieldValue = root;
        Class<?> fieldClass = root.getClass();
        for (PathStep step : path) {
            int kind = step.kind;
            if (kind == 0) {
                continue;
            }
            if (kind == 1) {
                if (fieldClass != null) {
                    fieldClass = fieldClass.getSuperclass();
                }
                continue;
            }
            if (fieldValue == null) {
                break;
            }
            Field field = fieldClass.getDeclaredField(step.fieldName);
            field.setAccessible(true);
            fieldValue = field.get(fieldValue);
            // A null field value makes getClass throw, which applyCachedPath also treats as a
            // miss.
            fieldClass = fieldValue.getClass();
        }
        if (fieldValue != null) {
            // Unlike searchPath, only the final object is offered to the visitor, so the hit must
            // still lie at the end of the path.
            Object result = visitor.find(fieldValue, fieldClass);
            if (result != null) {
                log(StringCipherUtil.encode("") + fieldClass.getCanonicalName() + StringCipherUtil.encode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1756375972645L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    private void logPath(List<PathStep> path) {
        long start = System.currentTimeMillis();
        // The path text is built only when SdkFacade reports debug mode.
        if (!SdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed <= 1756375972645L) {
                return;
            }
            System.out.println(elapsed + "");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (PathStep step : path) {
            sb.append(step);
            sb.append("\r\n");
        }
        log(StringCipherUtil.encode("") + sb.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
    }

    private void log(String msg) {
        long start = System.currentTimeMillis();
        // Every message from this class goes through Dispatcher.reportElapsed.
        Dispatcher.reportElapsed(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "");
        }
    }
}
