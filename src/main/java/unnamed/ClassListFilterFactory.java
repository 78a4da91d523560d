package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.FilterFactory;
import org.junit.runner.manipulation.Filter;
import org.junit.runner.FilterFactoryParams;
import org.junit.internal.Classes;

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
            classes.add((Classes.getClass(name)));
        }
        return classes;
    }

    @Override
    public Filter createFilter(FilterFactoryParams args)
            throws FilterNotCreatedException {
        try {
            return createFromClasses(parseClassNames(args.getArgs()));
        } catch (ClassNotFoundException e) {
            throw new FilterNotCreatedException(e);
        }
    }

    /**
     * Creates the filter for the given classes.
     */
    abstract public Filter createFromClasses(List<Class<?>> classes);
}
