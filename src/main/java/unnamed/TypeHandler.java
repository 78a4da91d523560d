package unnamed;

/** Says which types a converter takes (EnumConverter). */
public interface TypeHandler {
    boolean accepts(Class<?> type);
}
