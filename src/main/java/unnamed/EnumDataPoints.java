/*
 * Supplies JUnit theory parameters from every constant of one enum class, each named by its
 * toString text. The parameter signature is ignored, so each parameter fed by this supplier gets
 * the same constants in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.experimental.theories.PotentialAssignment;
import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParameterSupplier;

public class EnumDataPoints extends ParameterSupplier {
    private Class<?> enumType;
    
    public EnumDataPoints(final Class<?> enumType) {
        this.enumType = enumType;
    }
    
    @Override
    public List<PotentialAssignment> getValueSources(final ParameterSignature paramType) {
        final Object[] enumConstants = this.enumType.getEnumConstants();
        final List<PotentialAssignment> list = new ArrayList<>();
        for (final Object value : enumConstants) {
            list.add(PotentialAssignment.forValue(value.toString(), value));
        }
        return list;
    }
}
