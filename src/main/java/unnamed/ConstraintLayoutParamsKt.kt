/*
 * Top-level helpers that set ConstraintLayout.LayoutParams side constraints, each assigning one
 * target id to two or four of the left, top, right and bottom fields. The target is either the
 * parent (id 0) or a given sibling id. The public getters expose the values the layout library
 * uses for unset, match-constraint, wrap-content and parent, so callers can size and anchor views
 * without importing them. Constraining both opposite sides of an axis centers the view on that
 * axis.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

private const val UNSET_ID = -1
/**
 * MATCH_CONSTRAINT and PARENT_ID are both 0; which one is meant depends only on whether it goes
 * into a size field or a constraint field.
 */
private const val MATCH_CONSTRAINT = 0
private const val WRAP_CONTENT = -2
private const val PARENT_ID = 0

val unsetId: Int get() = UNSET_ID
val matchConstraint: Int get() = MATCH_CONSTRAINT
val wrapContentId: Int get() = WRAP_CONTENT
val parentId: Int get() = PARENT_ID

fun ConstraintLayout.LayoutParams.connectAllToParent() {
    leftToLeft = PARENT_ID; rightToRight = PARENT_ID; topToTop = PARENT_ID; bottomToBottom = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectTopLeft(id: Int) {
    topToTop = id; leftToLeft = id
}

fun ConstraintLayout.LayoutParams.connectRightTopToParent() {
    rightToRight = PARENT_ID; topToTop = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectTopBottom(id: Int) {
    topToTop = id; bottomToBottom = id
}

fun ConstraintLayout.LayoutParams.connectTopRight(id: Int) {
    topToTop = id; rightToRight = id
}

fun ConstraintLayout.LayoutParams.connectBottomRight(id: Int) {
    bottomToBottom = id; rightToRight = id
}

fun ConstraintLayout.LayoutParams.connectBottomLeft(id: Int) {
    bottomToBottom = id; leftToLeft = id
}

fun ConstraintLayout.LayoutParams.connectLeftBottomToParent() {
    leftToLeft = PARENT_ID; bottomToBottom = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectTopBottomToParent() {
    topToTop = PARENT_ID
    bottomToBottom = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectLeftRightToParent() {
    leftToLeft = PARENT_ID
    rightToRight = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectTopLeftToParent() {
    topToTop = PARENT_ID
    leftToLeft = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectBottomRightToParent() {
    bottomToBottom = PARENT_ID
    rightToRight = PARENT_ID
}

fun ConstraintLayout.LayoutParams.connectAll(anchorId: Int) {
    leftToLeft = anchorId
    topToTop = anchorId
    rightToRight = anchorId
    bottomToBottom = anchorId
}

fun ConstraintLayout.LayoutParams.connectLeftRight(anchorId: Int) {
    leftToLeft = anchorId
    rightToRight = anchorId
}
