/*
 * Records, for a group of jump instructions sharing one owner label, which vertices of a
 * reachability graph can be reached, with one flag per vertex index. mergeFrom ORs another group's
 * flags into this one, and appends that group's members only when both hold the very same owner
 * object; the copy constructor gives an independent snapshot to merge into.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于节点的可达性图的分组
 */
public final class VertexGroup
{
    /**
     * 此分组中第一个节点的所有者。
     * 其他指令可能会被合并到此分组中
     */
    public final LabelNode owner;

    /**
     * true的话节点可以到达
     */
    public final boolean[] visited;

    /**
     * 此分组中的节点
     */
    public final List<CloneableJumpInsn> members;

    public VertexGroup( LabelNode owner, int verticesCount, CloneableJumpInsn firstMember )
    {
        this.owner = owner;
        this.visited = new boolean[ verticesCount ];
        this.members = new ArrayList<>();
        members.add( firstMember );
    }

    /**
     * Returns true only if a flag or a member was added; p.visited must be at least as long as
     * visited.
     */
    public boolean mergeFrom(VertexGroup p)
    {
        boolean changed = false;
        for (int i = 0; i < visited.length; i++)
        {
            if( p.visited[i] && !visited[i]){
                visited[i] = true;
                changed = true;
            }
        }
        if( p.owner == owner) {
            for (int i = 0; i < p.members.size(); i++)
            {
                var node = p.members.get(i);
                if( !members.contains( node )){
                    members.add( node );
                    changed = true;
                }
            }
        }
        return changed;
    }

    public VertexGroup( VertexGroup p )
    {
        owner = p.owner;
        visited = new boolean[p.visited.length];
        members = new ArrayList<>(p.members);
        System.arraycopy(p.visited, 0, visited, 0, p.visited.length);
    }
}
