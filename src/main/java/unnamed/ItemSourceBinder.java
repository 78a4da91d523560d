/*
 * Binds an AdCallback to a stored DataSource3: bind hands this binder to the callback's
 * handleResult, where getSource exposes the source.
 */
package unnamed;

public class ItemSourceBinder extends TypedBinder<AdCallback> {

	private final DataSource3 source;

	public ItemSourceBinder(DataSource3 source){
		this.source = source;
	}

	public DataSource3 getSource() {
		return source;
	}

	@Override
	public Class<AdCallback> getItemClass() {
		return AdCallback.class;
	}

	@Override
	public void bind(AdCallback adCallback) {
		adCallback.handleResult( this);
	}
}
