package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

/**
 * Merges two refs: hands both to UploadPack and keeps the second one.
 */
public final class RefMerger implements BinaryOperator<Ref> {
	public static final RefMerger INSTANCE = new RefMerger();

	@Override
	public final Ref apply(final Ref ref1, final Ref ref2) {
		UploadPack.oOO0808flbb(ref1, ref2);

		return ref2;
	}
}
