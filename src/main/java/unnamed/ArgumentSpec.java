/*
 * Stores a name, a level and a list of string values, and replays them as one visitInvoke call.
 */
package unnamed;

import java.util.List;

public class ArgumentSpec {
    public String name;
    public int level;
    public List<String> values;

    public ArgumentSpec(String name2, int level2, List<String> values2) {
        this.name = name2;
        this.level = level2;
        this.values = values2;
    }

    public void writeTo(DelegatingVisitor dv) {
        String str = this.name;
        int i = this.level;
        List<String> list = this.values;
        // A null list is passed on as a null array, not as an empty one.
        dv.visitInvoke(str, i, list == null ? null : list.toArray(new String[0]));
    }
}
