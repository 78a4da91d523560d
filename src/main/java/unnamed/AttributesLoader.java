/*
 * Parses the repository's info/attributes store entry into a new map, returning null rather than
 * an empty map.
 */
package unnamed;

import java.io.IOException;

public class AttributesLoader extends AttributeMap {

	public final Repository3 source;

	public AttributesLoader( Repository3 source )
	{
		this.source = source;
	}

	public AttributeMap readAttributes()
		throws IOException
	{
		AttributeMap attributes = new AttributeMap();

		DataCodecs.codec.parse( attributes, source.getStore().resolve( source.getId(), "info/attributes" ) );
		// Callers must handle null, because a missing or empty attributes entry yields no map.
		return attributes.getAttributes().isEmpty() ? null : attributes;
	}

}
