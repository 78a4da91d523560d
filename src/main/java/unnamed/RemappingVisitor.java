/*
 * Wraps another DelegatingVisitor and rewrites the names passed to each overridden callback
 * through the shared NameMapper before forwarding to the superclass method. Source files, packages
 * and tags go through mapName, inner class names and descriptor elements through mapType, and
 * owners and comments through mapOwner, while int arguments such as access and type pass through
 * unchanged.
 */
package unnamed;

/**
 * A {@link DelegatingVisitor} which remaps names through a {@link NameMapper}
 * before passing them on.
 */
public class RemappingVisitor extends DelegatingVisitor {
	public final NameMapper mapper;

	public RemappingVisitor(DelegatingVisitor rv, NameMapper mapper) {
		// Supplies a fixed api value to the three-argument constructor.
		this(458752, rv, mapper);
	}

	@Override
	public void visitSource(String file, String... debug) {

		String[] remappedDebug = new String[debug.length];
		for (int i = 0; i < debug.length; i++)
			remappedDebug[i] = mapper.mapName(debug[i]);
		super.visitSource(mapper.mapName(file), remappedDebug);
	}

	@Override
	public void visitPackage(String name) {
		super.visitPackage(mapper.mapName(name));
	}

	@Override
	public void visitInnerClass(String name, int access, String outerName) {
		super.visitInnerClass(mapper.mapType(name), access, outerName);
	}

	@Override
	public void visitInvoke(String owner, int type, String... desc) {
		// A null desc is forwarded as null rather than as an empty array; otherwise each element
		// is mapped into a new array, so the caller's varargs array is left unmodified.
		String[] remappedDesc = null;
		if (desc != null) {
			remappedDesc = new String[desc.length];
			for (int i = 0; i < desc.length; i++)
				remappedDesc[i] = mapper.mapType(desc[i]);
		}
		super.visitInvoke(mapper.mapOwner(owner), type, remappedDesc);
	}

	@Override
	public void visitCall(String owner, int type, String... desc) {
		String[] remappedDesc = null;
		if (desc != null) {
			remappedDesc = new String[desc.length];
			for (int i = 0; i < desc.length; i++)
				remappedDesc[i] = mapper.mapType(desc[i]);
		}
		super.visitCall(mapper.mapOwner(owner), type, remappedDesc);
	}

	@Override
	public void visitComment(String comment) {
		super.visitComment(mapper.mapOwner(comment));

	}

	@Override
	public void visitTag(String tag) {
		super.visitTag(mapper.mapName(tag));

	}

	public RemappingVisitor(int api, DelegatingVisitor rv, NameMapper mapper) {
		super(api, rv);
		this.mapper = mapper;
	}
}
