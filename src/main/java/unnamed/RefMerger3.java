/*
 * Shared stateless BinaryOperator over Ref values: it passes both refs to UploadPack.Oo〇flbb and
 * then returns the second one.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMerger3 implements BinaryOperator {
    public static final RefMerger3 INSTANCE = new RefMerger3();

    @Override
    public final Object apply(Object first, Object second) {
        Ref left = (Ref)first;
        Ref right = (Ref)second;
        UploadPack.Oo〇flbb(left, right);
        return right;
    }
}
