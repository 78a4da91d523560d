/*
 * Item provider base for node lists; getAdapter returns the adapter only when it is a
 * BaseNodeAdapter, otherwise null.
 */
package unnamed

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class NodeItemProvider : BaseItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }
}
