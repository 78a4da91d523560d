package unnamed;

/**
 * An immutable method handle reference: tag, owner, name, descriptor and interface flag.
 */
public final class Handle {

    /**
     * The tag identifying the kind of this handle.
     */
    private final int tag;

    /**
     * The name of the class that owns the referenced member.
     */
    private final String owner;

    /**
     * The method's name of this handle.
     */
    private final String name;

    /**
     * The method's descriptor of this handle.
     */
    private final String desc;

    /**
     * Indicates whether the owner field refers to an interface or not.
     */
    private final boolean isInterface;

    /** @deprecated The interface flag is derived from the tag: only tag 9 is treated as an interface reference. */
    @Deprecated
    public Handle(int tag, String owner, String name, String desc) {
        this(tag, owner, name, desc, tag == 9);
    }

    /**
     * Returns the method's descriptor.
     *
     * @return The method's descriptor.
     */
    public String desc() {
        return this.desc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Handle)) return false;
        final Handle handle = (Handle) obj;
        return this.tag == handle.tag
                && this.isInterface == handle.isInterface
                && this.owner.equals(handle.owner)
                && this.name.equals(handle.name)
                && this.desc.equals(handle.desc);
    }

    @Override
    public int hashCode() {
        return this.tag + (this.isInterface ? 64 : 0) + this.owner.hashCode() * this.name.hashCode() * this.desc.hashCode();
    }

    @Override
    public String toString() {
        return this.owner + '.' + this.name + this.desc + " (" + this.tag + (this.isInterface ? " itf" : "") + ')';
    }

    /**
     * Returns the name of the owning class.
     *
     * @return The class name in which the handle is found.
     */
    public String owner() {
        return this.owner;
    }

    /**
     * Returns the name of the method.
     *
     * @return The name of the method.
     */
    public String name() {
        return this.name;
    }

    /**
     * Returns the tag of this handle.
     *
     * @return The tag of the handle.
     */
    public int tag() {
        return this.tag;
    }

    /**
     * Returns the local information on whether the owner field refers to an interface or not.
     *
     * @return True if the referred class is an interface, false otherwise.
     */
    public boolean isInterface() {
        return this.isInterface;
    }

    public Handle(int tag, String owner, String name, String desc, boolean isInterface) {
        this.tag = tag;
        this.owner = owner;
        this.name = name;
        this.desc = desc;
        this.isInterface = isInterface;
    }
}
