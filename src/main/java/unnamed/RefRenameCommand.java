/*
 * Renames a JGit ref through two RefUpdate-based helpers held by the base class, source and
 * destination. execute passes ObjectId.zeroId() and a value read from the source to the
 * destination. It then classifies the destination's result through a cached table that maps each
 * RefUpdate.Result to a case number. Only when that case is 4, which is NEW, is the source acted
 * on and RENAMED returned; any other outcome is handed back as the destination's own result.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;

public final class RefRenameCommand extends RefRenameBase {
    /**
     * Lazily built lookup from a Result ordinal to its case number. It is volatile so that a fully
     * built array becomes visible to other threads once it is published.
     */
    private static volatile int[] resultCodes;

    public RefRenameCommand(RefUpdate update, RefUpdate otherUpdate) {
        super(update, otherUpdate);
    }

    // Maps each RefUpdate.Result to a fixed case number, built once and cached.
    public static int[] getResultCodes() {
        // Concurrent first callers may each build an array. Every copy holds the same entries, so
        // either published copy gives the same lookups.
        int[] codes = resultCodes;
        if (codes != null) {
            return codes;
        }
        // The array is sized by the enum loaded at runtime, so every ordinal indexes within
        // bounds; any result left unset reads as 0. Each entry sits in its own try, so a constant
        // missing from the loaded JGit raises NoSuchFieldError for that entry alone and leaves it
        // at 0.
        int[] newCodes = new int[RefUpdate.Result.values().length];
        try {
            newCodes[RefUpdate.Result.FAST_FORWARD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.FORCED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.IO_FAILURE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.LOCK_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.NOT_ATTEMPTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.NO_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.REJECTED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.REJECTED_CURRENT_BRANCH.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.REJECTED_MISSING_OBJECT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.REJECTED_OTHER_REASON.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newCodes[RefUpdate.Result.RENAMED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        resultCodes = newCodes;
        return newCodes;
    }

    @Override
    public RefUpdate.Result execute() throws IOException {
        this.destination.〇80oflbb(ObjectId.zeroId());
        this.destination.〇8〇〇00flbb(this.source.O〇80Oo0Oflbb().O8〇oO8〇88flbb());
        // Case 4 is NEW: the destination was created, so the source can be removed.
        if (getResultCodes()[this.destination.〇8OOOflbb().ordinal()] == 4) {
            this.source.O8〇oO8〇88flbb();
            return RefUpdate.Result.RENAMED;
        }
        // Any other case, such as 2 for LOCK_FAILURE, returns the destination's 〇8〇0flbb result
        // and does not call the source.
        return this.destination.〇8〇0flbb();
    }
}
