package unnamed;

public class RecursiveProcessorFactory extends BaseFactory {
	@Override
	public String getName() {
		return "recursive"; 
	}

	@Override
	public CommitTreeFilter createProcessor(ObjectWriter ow,
			Config c) {
		return new MergeBaseMerger(ow, c);
	}

	@Override
	public CommitTreeFilter createProcessor(Repository3 db,
			boolean fuse) {
		return new MergeBaseMerger(db, fuse);
	}
	
	@Override
	public CommitTreeFilter createProcessor(Repository3 db) {
		return new MergeBaseMerger(db, false);
	}
}
