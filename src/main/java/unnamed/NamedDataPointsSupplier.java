package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.FromDataPoints;

public class NamedDataPointsSupplier extends DataPointsSupplier {
    public NamedDataPointsSupplier(MethodDecl assignments) {
        super(assignments);
    }

    @Override
    public Collection<ConstructorDecl> getDataPointsMethods(TypeToken2 type) {
        Collection<ConstructorDecl> methods = super.getDataPointsMethods(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<ConstructorDecl> filteredMethods = new ArrayList<>();
        for (ConstructorDecl dataPointsMethod : methods) {
            DataPoints dataPoints = dataPointsMethod.getAnnotation(DataPoints.class);
            List<String> names = Arrays.asList(dataPoints.value());
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(dataPointsMethod);
            }
        }
        return filteredMethods;
    }

    @Override
    public Collection<ConstructorDecl> getDataPointMethods(TypeToken2 type) {
        Collection<ConstructorDecl> methods = super.getDataPointMethods(type);
        String expectedDataPointName = type.getAnnotation(FromDataPoints.class).value();
        List<ConstructorDecl> filteredMethods = new ArrayList<>();
        for (ConstructorDecl dataPointMethod : methods) {
            DataPoint dataPoint = dataPointMethod.getAnnotation(DataPoint.class);
            List<String> names = Arrays.asList(dataPoint.value());
            if (names.contains(expectedDataPointName)) {
                filteredMethods.add(dataPointMethod);
            }
        }
        return filteredMethods;
    }

    @Override
    public Collection<Field> getDataPointFields(TypeToken2 type) {
        Collection<Field> methods = super.getDataPointFields(type);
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
    public Collection<Field> getDataPointsFields(TypeToken2 type) {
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
