package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one parent item, its child items and display state for a list that loads pages at both
 * ends. addChildren prepends or appends a page and records whether that side has run out of items.
 * The flags for loading, pending, expanded and selected are plain state set from outside. deepCopy
 * copies the parent and every child through TreeItem.copy, while shallowCopy shares the item
 * objects in a new list. copyStateTo transfers only the flags.
 */
public class TreeNode<H extends TreeNode.TreeItem<H>, T extends TreeNode.TreeItem<T>> {
   /**
    * Items can compare identity and content and copy themselves; only copy is called in this
    * class.
    */
   public interface TreeItem<T> {
      boolean isItemSame(T other);

      boolean isContentSame(T other);

      T copy();
   }

   /**
    * isFatalCode is true only for codes below -4, so among these constants only STATUS_TIMEOUT
    * (-1000) counts as fatal.
    */
   public static final int STATUS_UNKNOWN = -1;
   public static final int STATUS_ERROR = -3;
   public static final int STATUS_FAILED = -4;
   public static final int STATUS_TIMEOUT = -1000;
   public static final int STATUS_NONE = -1;
   public static final int STATUS_CANCELLED = -2;
   public static final int STATUS_DENIED = -4;
   private H parent;
   private ArrayList<T> children;
   private boolean loading;
   private boolean pending;
   private boolean frontExhausted;
   private boolean endExhausted;
   /**
    * expanded and selected always start false; only the copy methods and the setters change them.
    */
   private boolean expanded = false;
   private boolean selected = false;

   public TreeNode(@NonNull H parent, @Nullable List<T> initialChildren) {
      this(parent, initialChildren, false);
   }

   public TreeNode(@NonNull H parent, @Nullable List<T> initialChildren, boolean isLoading) {
      this(parent, initialChildren, isLoading, false, false, false);
   }

   /**
    * Children are copied into a new list, so later changes to initialChildren do not reach this
    * node.
    */
   public TreeNode(@NonNull H parent, @Nullable List<T> initialChildren, boolean isLoading, boolean isPending, boolean isFrontExhausted, boolean isEndExhausted) {
      this.parent = parent;
      this.children = new ArrayList<>();
      if (initialChildren != null) {
         this.children.addAll(initialChildren);
      }

      this.loading = isLoading;
      this.pending = isPending;
      this.frontExhausted = isFrontExhausted;
      this.endExhausted = isEndExhausted;
   }

   /**
    * Every child and the parent are copied with copy(), so changes to the copy's items do not
    * reach this node.
    */
   public TreeNode<H, T> deepCopy() {
      ArrayList<T> copiedChildren = new ArrayList<>();

      for (T child : children) {
         copiedChildren.add(child.copy());
      }

      TreeNode<H, T> deepCopy = new TreeNode<>(
         parent.copy(), copiedChildren, loading, pending, frontExhausted, endExhausted
      );

      deepCopy.expanded = expanded;
      deepCopy.selected = selected;
      return deepCopy;
   }

   /**
    * Gets its own list through the constructor, so adding children to the copy leaves this list
    * alone, but the items are shared.
    */
   public TreeNode<H, T> shallowCopy() {
      TreeNode<H, T> shallowCopy = new TreeNode<>(
         parent, children, loading, pending, frontExhausted, endExhausted
      );
      shallowCopy.expanded = expanded;
      shallowCopy.selected = selected;
      return shallowCopy;
   }

   /**
    * Uses the item's equals, not isItemSame.
    */
   public boolean containsChild(T child) {
      return children.contains(child);
   }

   /**
    * Leaves the other node's parent and children as they are.
    */
   public void copyStateTo(TreeNode<H, T> other) {
      other.frontExhausted = frontExhausted;
      other.endExhausted = endExhausted;
      other.loading = loading;
      other.pending = pending;
      other.expanded = expanded;
      other.selected = selected;
   }

   public boolean getFrontExhausted() {
      return frontExhausted;
   }

   public boolean getEndExhausted() {
      return endExhausted;
   }

   public static final boolean isFatalCode(int code) {
      return code < -4;
   }

   public void setPending(boolean pending) {
      this.pending = pending;
   }

   public void setFrontExhausted(boolean frontExhausted) {
      this.frontExhausted = frontExhausted;
   }

   public int getChildCount() {
      return children.size();
   }

   /**
    * Returns null instead of throwing for an index outside 0 to size-1.
    */
   public T getChild(int index) {
      return index >= 0 && index < children.size() ? children.get(index) : null;
   }

   /**
    * The exhausted flag for the chosen side is updated even when contents is null. Example:
    * children [c,d] with addChildren([a,b], true, true) become [a,b,c,d], and frontExhausted
    * becomes true.
    */
   public void addChildren(@Nullable List<T> contents, boolean front, boolean exhausted) {
      if (front) {
         if (contents != null) {
            children.addAll(0, contents);
         }

         frontExhausted = exhausted;
      } else {
         if (contents != null) {
            children.addAll(contents);
         }

         endExhausted = exhausted;
      }
   }

   public void setLoading(boolean loading) {
      this.loading = loading;
   }

   public H getParent() {
      return parent;
   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   public boolean getExpanded() {
      return expanded;
   }

   public void setEndExhausted(boolean exhausted) {
      this.endExhausted = exhausted;
   }

   public boolean getPending() {
      return pending;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public boolean getSelected() {
      return selected;
   }

   public boolean getLoading() {
      return loading;
   }
}
