/*
 * Narrows JUnit Theories data points to those named by a parameter's FromDataPoints annotation.
 * Each of the four overrides takes the candidates that the AllMembersSupplier superclass finds for
 * the parameter, keeps only those whose DataPoint or DataPoints value array contains that name,
 * and returns them in the superclass's order. For example, a DataPoints method with value {"a",
 * "b"} is kept for FromDataPoints("b") and dropped for FromDataPoints("c"). A member with an empty
 * value array is never kept.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.FromDataPoints;
import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.internal.AllMembersSupplier;
import org.junit.runners.model.TestClass;
import org.junit.runners.model.FrameworkMethod;

public class NamedDataPointsSupplier extends AllMembersSupplier {
    public NamedDataPointsSupplier(TestClass assignments) {
        super(assignments);
    }

    @Override
    public Collection<FrameworkMethod> getDataPointsMethods(ParameterSignature type) {
        Collection<FrameworkMethod> methods = super.getDataPointsMethods(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMethod> filteredMethods = new ArrayList<>();
        // Each candidate is expected to carry DataPoints, since its value is read without a null
        // check.
        for (FrameworkMethod dataPointsMethod : methods) {
            DataPoints dataPoints = dataPointsMethod.getAnnotation(DataPoints.class);
            List<String> names = Arrays.asList(dataPoints.value());
            // The match is exact and case-sensitive against any one of the listed names, so a
            // member listed under several names can serve several parameters.
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(dataPointsMethod);
            }
        }
        return filteredMethods;
    }

    @Override
    public Collection<FrameworkMethod> getSingleDataPointMethods(ParameterSignature type) {
        Collection<FrameworkMethod> methods = super.getSingleDataPointMethods(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<FrameworkMethod> filteredMethods = new ArrayList<>();
        for (FrameworkMethod dataPointMethod : methods) {
            DataPoint dataPoint = dataPointMethod.getAnnotation(DataPoint.class);
            List<String> names = Arrays.asList(dataPoint.value());
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(dataPointMethod);
            }
        }
        return filteredMethods;
    }

    @Override
    public Collection<Field> getSingleDataPointFields(ParameterSignature type) {
        Collection<Field> methods = super.getSingleDataPointFields(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<Field> filteredMethods = new ArrayList<>();
        for (Field field : methods) {
            DataPoint dataPoint = field.getAnnotation(DataPoint.class);
            List<String> names = Arrays.asList(dataPoint.value());
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(field);
            }
        }
        return filteredMethods;
    }

    @Override
    public Collection<Field> getDataPointsFields(ParameterSignature type) {
        Collection<Field> methods = super.getDataPointsFields(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<Field> filteredMethods = new ArrayList<>();
        for (Field field : methods) {
            DataPoints dataPoints = field.getAnnotation(DataPoints.class);
            List<String> names = Arrays.asList(dataPoints.value());
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(field);
            }
        }
        return filteredMethods;
    }
}
