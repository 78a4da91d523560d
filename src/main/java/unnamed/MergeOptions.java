/*
 * Builds a repository's merge settings from the JGit config entry branch.<current
 * branch>.mergeoptions. The entry is split on whitespace, and its tokens choose the fast-forward
 * mode, squash and whether to commit. When the current branch or config cannot be read, fromRepo
 * returns defaults: fast-forward allowed, no squash, commit.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.api.MergeCommand.FastForwardMode;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;

public class MergeOptions {
	private final FastForwardMode fastForwardMode;
	private final boolean squash;
	private final boolean commit;

	private MergeOptions() {
		fastForwardMode = FastForwardMode.FF;
		squash = false;
		commit = true;
	}

	/**
	 * Example: mergeoptions "--no-ff --squash" gives mode NO_FF, squash true and commit true,
	 * since "--no-commit" is absent.
	 */
	private MergeOptions(String branch, Config config) {
		String[] mergeOptions = readMergeOptions(branch, config);
		fastForwardMode =  parseFastForwardMode(config, mergeOptions);
		squash = containsOption("--squash", mergeOptions);
		commit = !containsOption("--no-commit", mergeOptions);
	}

	/**
	 * A null branch or an IOException from reading it falls through to the defaults.
	 */
	public static MergeOptions fromRepo(Repository repository) {
		try {
			String branch = repository.getBranch();
			if (branch != null) {
				return repository.getConfig().get(factory(branch));
			}
		} catch (IOException ex) {
			// fall back to the defaults below
		}

		return new MergeOptions();
	}

	/**
	 * The first token matching any mode's config value wins. Only when none match is the
	 * repository-wide merge.ff value used, defaulting to TRUE and mapped onto a FastForwardMode.
	 */
	private static FastForwardMode parseFastForwardMode(Config config, String[] mergeOptions) {
		for (String option : mergeOptions) {
			for (FastForwardMode mode : FastForwardMode.values()) {
				if (mode.matchConfigValue(option)) return mode;
			}
		}
		return FastForwardMode.valueOf(config.getEnum("merge", null, "ff", FastForwardMode.Merge.TRUE));
	}

	public boolean isSquash() {
		return squash;
	}

	public boolean isCommit() {
		return commit;
	}

	private static boolean containsOption(String option, String[] mergeOptions) {
		for (String o : mergeOptions) {
			if (option.equals(o)) return true;
		}
		return false;
	}

	private static String[] readMergeOptions(String branch, Config config) {
		String options = config.getString("branch", branch, "mergeoptions");
		// Splitting on single whitespace characters leaves empty tokens for repeated or leading
		// spaces; they match no option and are ignored.
		return options != null ? options.split("\\s") : new String[0];
	}

	public FastForwardMode getFastForwardMode() {
		return fastForwardMode;
	}

	public static final Config.SectionParser<MergeOptions> factory(String branch) {
		return new MergeOptionsFactory(branch);
	}

	/**
	 * Config.get uses the parser as a cache key, so equals and hashCode depend only on the branch.
	 * The branch must be non-null, as fromRepo ensures.
	 */
	public static class MergeOptionsFactory implements Config.SectionParser<MergeOptions> {
		private final String branch;

		public MergeOptionsFactory(String branch) {
			super();
			this.branch = branch;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof MergeOptionsFactory) return branch.equals(((MergeOptionsFactory)obj).branch);
			else return false;
		}

		@Override
		public int hashCode() {
			return branch.hashCode();
		}

		@Override
		public MergeOptions parse(Config config) {
			return new MergeOptions(branch, config);
		}
	}

}
