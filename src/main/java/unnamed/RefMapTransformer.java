/*
 * Declares a transform over a name-keyed ref map, defaulting to PassThroughMapper.INSTANCE3.
 */
package unnamed;

import java.util.Map;

import org.eclipse.jgit.lib.Ref;

public interface RefMapTransformer {
   RefMapTransformer INSTANCE = PassThroughMapper.INSTANCE3;

   static Map passThrough(Map map) {
      return map;
   }

   Map<String, Ref> transform(Map<String, Ref> refs);
}
