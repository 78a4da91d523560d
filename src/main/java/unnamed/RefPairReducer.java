/*
 * Merges two refs by passing both to UploadPack.〇o〇flbb and then keeping the second, so in a
 * reduction the later ref wins.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefPairReducer implements BinaryOperator<Ref> {
    public static final RefPairReducer INSTANCE = new RefPairReducer();

    @Override
    public final Ref apply(Ref ref, Ref ref2) {
        UploadPack.〇o〇flbb(ref, ref2);
        return ref2;
    }
}
