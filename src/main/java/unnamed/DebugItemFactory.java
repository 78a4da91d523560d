/*
 * Abstract factory that builds a debug model item from a setting through the subclass hook
 * buildItem, then attaches that same setting to the returned item. It times the call and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {



  
    public DebugModelItem create(T setting) {
        long startTime = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(setting); item.setIDebugModelItemSetting(setting); long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375965926L) { System.out.println(executionTime + "ms)"); }
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
