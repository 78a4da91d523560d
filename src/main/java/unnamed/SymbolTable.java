package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The constant pool of a class being written: each constant is added once and is known by its
 * index in the pool.
 */
public final class SymbolTable {

    /** A constant of the pool. */
    public static final class Symbol {
        public final int tag;
        public final String value;
        public final int index;

        Symbol(final int tag, final String value, final int index) {
            this.tag = tag;
            this.value = value;
            this.index = index;
        }
    }

    private static final int CONSTANT_UTF8 = 1;
    private static final int CONSTANT_CLASS = 7;
    private static final int CONSTANT_MODULE = 19;
    private static final int CONSTANT_PACKAGE = 20;

    private final Map<String, Symbol> symbols = new HashMap<>();
    private int count = 1;

    private Symbol add(final int tag, final String value) {
        String key = tag + ":" + value;
        Symbol symbol = symbols.get(key);
        if (symbol == null) {
            symbol = new Symbol(tag, value, count++);
            symbols.put(key, symbol);
        }
        return symbol;
    }

    /** Adds a UTF8 constant and returns its index. */
    public int addConstantUtf8(final String value) {
        return add(CONSTANT_UTF8, value).index;
    }

    private Symbol addNamed(final int tag, final String name) {
        addConstantUtf8(name);
        return add(tag, name);
    }

    /** Adds a CONSTANT_Class for the given internal name. */
    public Symbol addConstantClass(final String internalName) {
        return addNamed(CONSTANT_CLASS, internalName);
    }

    /** Adds a CONSTANT_Package for the given package name. */
    public Symbol addConstantPackage(final String packageName) {
        return addNamed(CONSTANT_PACKAGE, packageName);
    }

    /** Adds a CONSTANT_Module for the given module name. */
    public Symbol addConstantModule(final String moduleName) {
        return addNamed(CONSTANT_MODULE, moduleName);
    }
}
