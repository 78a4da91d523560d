/*
 * Collects a Java module declaration and encodes it as class-file attributes. Each visit call adds
 * constant-pool entries to the shared SymbolTable, appends their indexes to one of six buffers and
 * bumps the matching count. computeAttributesSize and getAttributeCount report the space and the
 * number of attributes, and putAttributes writes a Module attribute, plus ModulePackages and
 * ModuleMainClass only when packages or a main class were visited. Sizing and writing both read
 * the buffers as they stand, so every visit must come before them.
 */
package unnamed;

public final class ModuleAttributeWriter extends DelegatingVisitor {
    /**
     * Entry counts, each written as a u2 just before its buffer.
     */
    private int openCount;
    private int useCount;
    private int packageCount;
    private int provideCount;
    /**
     * Constant-pool index of the main class; it stays 0 until visitTag, and 0 keeps
     * ModuleMainClass out of the output.
     */
    private int mainClassIndex;
    private int requireCount;
    private int exportCount;
    private final SymbolTable symbolTable;
    private final int moduleNameIndex;
    private final int moduleFlags;
    private final int moduleVersionIndex;
    /**
     * Each buffer holds the encoded entries of one module table, without its count.
     */
    private final ByteVector requiresBuffer;
    private final ByteVector exportsBuffer;
    private final ByteVector opensBuffer;
    private final ByteVector usesBuffer;
    private final ByteVector providesBuffer;
    private final ByteVector packagesBuffer;

    public ModuleAttributeWriter(final SymbolTable symbolTable, final int moduleNameIndex, final int moduleFlags, final int moduleVersionIndex) {
        // Visitor API version
        super(458752);
        this.symbolTable = symbolTable;
        this.moduleNameIndex = moduleNameIndex;
        this.moduleFlags = moduleFlags;
        this.moduleVersionIndex = moduleVersionIndex;
        this.requiresBuffer = new ByteVector();

        this.exportsBuffer = new ByteVector();

        this.opensBuffer = new ByteVector();

        this.usesBuffer = new ByteVector();

        this.providesBuffer = new ByteVector();

        this.packagesBuffer = new ByteVector();
    }

    public void putAttributes(ByteVector output) {
        // Fixed part: name, flags, version and the five entry counts
        int moduleAttributeSize = 16 + requiresBuffer.length + exportsBuffer.length + opensBuffer.length + usesBuffer.length + providesBuffer.length;
        // Writes the name index and u4 length, then the fixed fields and each count followed by
        // its buffer. With a single 6-byte requires entry and nothing else, the length is 16 + 6 =
        // 22.
        output.putShort(this.symbolTable.addConstantUtf8("Module")).putInt(moduleAttributeSize).putShort(this.moduleNameIndex).putShort(this.moduleFlags).putShort(this.moduleVersionIndex).putShort(this.requireCount).putByteArray(this.requiresBuffer.data, 0, this.requiresBuffer.length).putShort(this.exportCount).putByteArray(this.exportsBuffer.data, 0, this.exportsBuffer.length).putShort(this.openCount).putByteArray(this.opensBuffer.data, 0, this.opensBuffer.length).putShort(this.useCount).putByteArray(this.usesBuffer.data, 0, this.usesBuffer.length).putShort(this.provideCount).putByteArray(this.providesBuffer.data, 0, this.providesBuffer.length);
        if (this.packageCount > 0) {
            // The length is the 2-byte package count plus 2 bytes per package index, so three
            // packages give 8.
            output.putShort(this.symbolTable.addConstantUtf8("ModulePackages")).putInt(2 + this.packagesBuffer.length).putShort(this.packageCount).putByteArray(this.packagesBuffer.data, 0, this.packagesBuffer.length);
        }

        if (this.mainClassIndex > 0) {
            // Length is always 2: a single class index.
            output.putShort(this.symbolTable.addConstantUtf8("ModuleMainClass")).putInt(2).putShort(this.mainClassIndex);
        }

    }

    @Override
    public void visitTag(String mainClass) {
        // A later call replaces the main class set by an earlier one.
        this.mainClassIndex = this.symbolTable.addConstantClass(mainClass).index;
    }

    @Override
    public void visitPackage(String packaze) {
        this.packagesBuffer.putShort(this.symbolTable.addConstantPackage(packaze).index);
        ++this.packageCount;
    }

    @Override
    public void visitInnerClass(String module, int access, String version) {
        // Each requires entry is 6 bytes: module index, flags, and the version's UTF8 index, or 0
        // when the version is null.
        this.requiresBuffer.putShort(this.symbolTable.addConstantModule(module).index).putShort(access).putShort(version == null ? 0 : this.symbolTable.addConstantUtf8(version));
        ++this.requireCount;
    }

    @Override
    public void visitInvoke(String packaze, int access, String... modules) {
        // Exports entry is package index, flags, target count, then one index per target. A null
        // array writes count 0, so an unqualified export takes 6 bytes and one with two targets
        // takes 10.
        this.exportsBuffer.putShort(this.symbolTable.addConstantPackage(packaze).index).putShort(access);
        if (modules == null) {
            this.exportsBuffer.putShort(0);
        } else {
            this.exportsBuffer.putShort(modules.length);
            String[] targetModules = modules;
            int moduleCount = modules.length;

            for(int index = 0; index < moduleCount; ++index) {
                String module = targetModules[index];
                this.exportsBuffer.putShort(this.symbolTable.addConstantModule(module).index);
            }
        }

        ++this.exportCount;
    }

    @Override
    public void visitCall(String packaze, int access, String... modules) {
        // Same layout as an exports entry, written to the opens table.
        this.opensBuffer.putShort(this.symbolTable.addConstantPackage(packaze).index).putShort(access);
        if (modules == null) {
            this.opensBuffer.putShort(0);
        } else {
            this.opensBuffer.putShort(modules.length);
            String[] targetModules = modules;
            int moduleCount = modules.length;

            for(int index = 0; index < moduleCount; ++index) {
                String module = targetModules[index];
                this.opensBuffer.putShort(this.symbolTable.addConstantModule(module).index);
            }
        }

        ++this.openCount;
    }

    @Override
    public void visitComment(String service) {
        // Each uses entry is one 2-byte class index.
        this.usesBuffer.putShort(this.symbolTable.addConstantClass(service).index);
        ++this.useCount;
    }

    @Override
    public void visitSource(String service, String... providers) {
        // Provides entry is the service index, the provider count and one index per provider.
        // providers is read without a null check, unlike the target arrays of exports and opens.
        this.providesBuffer.putShort(this.symbolTable.addConstantClass(service).index);
        this.providesBuffer.putShort(providers.length);
        String[] providerNames = providers;
        int providerCount = providers.length;

        for(int index = 0; index < providerCount; ++index) {
            String provider = providerNames[index];
            this.providesBuffer.putShort(this.symbolTable.addConstantClass(provider).index);
        }

        ++this.provideCount;
    }

    public int computeAttributesSize() {
        // The attribute name is added to the constant pool during sizing, so the pool already
        // contains it before its own size is taken.
        this.symbolTable.addConstantUtf8("Module");
        // Attribute header plus the fixed part of the Module attribute
        int size = 22 + this.requiresBuffer.length + this.exportsBuffer.length + this.opensBuffer.length + this.usesBuffer.length + this.providesBuffer.length;
        // Each optional attribute adds a 6-byte header plus its body. ModulePackages adds 8 plus
        // the buffer (header and 2-byte count), and ModuleMainClass adds 6 + 2 = 8.
        if (this.packageCount > 0) {
            this.symbolTable.addConstantUtf8("ModulePackages");
            size += 8 + this.packagesBuffer.length;
        }

        if (this.mainClassIndex > 0) {
            this.symbolTable.addConstantUtf8("ModuleMainClass");
            size += 8;
        }

        return size;
    }

    public int getAttributeCount() {
        // Uses the same conditions as putAttributes, so the count matches the attributes it
        // writes.
        return 1 + (this.packageCount > 0 ? 1 : 0) + (this.mainClassIndex > 0 ? 1 : 0);
    }

    @Override
    public void visitEnd() {
    }
}
