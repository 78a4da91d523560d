package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.FilterFactory;

/**
 * Base class for a {@link FilterFactory} that is given a comma-separated
 * list of class names. It parses the names and calls the abstract method
 * {@link #createFromClasses(List)} with a list of {@link Class} objects.
 */
public abstract class ClassListFilterFactory implements
        FilterFactory {
    private List<Class<?>> parseClassNames(String names)
            throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String name : names.split(",")) {
            classes.add((ClassResolver.loadClass(name)));
        }
        return classes;
    }

    @Override
    public TestFilter createFilter(FilterParams args)
            throws FilterNotCreatedException {
        try {
            return createFromClasses(parseClassNames(args.getClassNames()));
        } catch (ClassNotFoundException e) {
            throw new FilterNotCreatedException(e);
        }
    }

    /**
     * Creates the filter for the given classes.
     */
    abstract public TestFilter createFromClasses(List<Class<?>> classes);
}
