package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.experimental.theories.PotentialAssignment;

public class EnumDataPoints extends AssignmentSupplier {
    private Class<?> enumType;
    
    public EnumDataPoints(final Class<?> enumType) {
        this.enumType = enumType;
    }
    
    @Override
    public List<PotentialAssignment> getValues(final TypeToken2 paramType) {
        final Object[] enumConstants = this.enumType.getEnumConstants();
        final List<PotentialAssignment> list = new ArrayList<>();
        for (final Object value : enumConstants) {
            list.add(PotentialAssignment.forValue(value.toString(), value));
        }
        return list;
    }
}
