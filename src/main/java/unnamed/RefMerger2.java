package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

/**
 * Merges two refs by passing both to UploadPack.O0o〇〇flbb and then always keeping the second.
 */
public final class RefMerger2 implements BinaryOperator<Ref> {
    public static final RefMerger2 INSTANCE = new RefMerger2();

    @Override
    public final Ref apply(Ref ref, Ref ref2) {
        UploadPack.O0o〇〇flbb(ref, ref2);
        return ref2;
    }
}
