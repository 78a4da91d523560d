/*
 * Shows a 3x3 swap puzzle. setImgUrl loads a bitmap, splitAndShuffle cuts it into nine PuzzleData
 * pieces in random order, and buildGrid turns them into ImageViews in a GridLayout, with
 * pieceImages pairing each view with the cell it was cut from. Dragging a piece moves it with the
 * finger, and once its center comes near a piece directly beside it, animateSwap exchanges the two
 * views and their pieceImages entries. After every swap, checkSolved compares each list position
 * with its stored index and fires the finish callback when they all match. The touch listener, the
 * intercept override and the swap share the isDragging and isSwapping flags so that no new drag or
 * swap starts while one is under way.
 */
package com.torrerix.page_step.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.PuzzleData
import com.torrerix.page_step.data.PuzzleImgData
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringCipherUtil
import unnamed.ViewShaker

/**
 * Holds no pieces until setImgUrl loads an image successfully.
 */
class PuzzleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Callback invoked when the puzzle is solved
    private var finishCallback: () -> Unit = {}

    // Check if puzzle is solved
    @SuppressLint("ClickableViewAccessibility")
    private fun checkSolved(): Boolean {
        // The puzzle counts as solved only when every position i in pieceImages holds the piece
        // cut from cell i; the first mismatch returns false with no side effects.
        pieceImages.forEachIndexed { index, item ->
            if (item.index != index) return false
        }
        // Disable all pieces
        pieceImages.forEach { it.image.setOnTouchListener { _, _ -> true } }
        finishCallback.invoke()
        return true
    }

    private var imageUrl: String = ""
   
    // Helper: Check if two indexes are adjacent (horizontally/vertically)
    private fun isAdjacent(index1: Int, index2: Int): Boolean {
        // Indexes are row-major in a grid three wide. 4 is row 1 col 1 and 5 is row 1 col 2, so
        // they are adjacent. 2 (row 0 col 2) and 3 (row 1 col 0) are consecutive numbers but not
        // adjacent, because rows do not wrap.
        val row1 = index1 / 3
        val col1 = index1 % 3
        val row2 = index2 / 3
        val col2 = index2 % 3
        return (row1 == row2 && abs(col1 - col2) == 1) ||
                (col1 == col2 && abs(row1 - row2) == 1)
    }
    private var sourceBitmap: Bitmap? = null
    /**
     * Pieces in shuffled order; a piece's position in this list becomes its grid cell when
     * buildGrid runs.
     */
    private val pieceData = mutableListOf<PuzzleData>()

    // Image list, ensure items and index are always matched
    private val pieceImages = mutableListOf<PuzzleImgData>()

    private var draggedImage: ImageView? = null

    /**
     * Stays true from the start of animateSwap until its delayed completion. While set, it blocks
     * new downs, moves and nearest-piece searches, and through onInterceptTouchEvent it blocks all
     * child touches.
     */
    private var isSwapping = false

    // Swap animation duration
    private val animDuration = 300L
    /**
     * Margin in pixels on every side of each cell.
     */
    private val pieceMargin = 4


    // Drag internal properties
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Where the dragged view stood when the finger went down; the piece snaps back here on
     * release, and a swapped partner is animated here.
     */
    private var imageOriginX = 0f
    private var imageOriginY = 0f
    private var isDragging = false
    /**
     * Position in pieceImages of the piece being dragged, or -1 when no drag is pending.
     */
    private var pendingSwapIndex = -1

    fun setFinishCallBack(finishCallBack: () -> Unit) {
        this.finishCallback = finishCallBack
    }

    // Set puzzle image URL
    fun setImgUrl(url: String) {
        // Blank URLs are ignored and any existing puzzle stays. On success, all previous pieces
        // and views are discarded before the new grid is built, so a second call restarts the
        // puzzle.
        if (url.isBlank()) return
        this.imageUrl = url
        GlideUtils.loadBitMap(
            context = context, imageUrl = imageUrl, width = 305, height = 407,
            onSuccess = {
                Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                sourceBitmap = it
                pieceData.clear()
                pieceImages.clear()
                removeAllViews()
                splitAndShuffle()
                buildGrid()
            }, onFailure = {
                Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
            }
        )
    }

    // Split image to 3x3 pieces and shuffle
    private fun splitAndShuffle() {
        val bitmap = sourceBitmap ?: return
        val width = bitmap.width
        val height = bitmap.height
        // Integer division drops any remainder. For a 305x407 bitmap, each block is 101x135, and
        // the last 2 px of width and height are left out of every piece.
        val blockW = width / 3
        val blockH = height / 3

        for (row in 0 until 3) {
            for (col in 0 until 3) {
                val index = row * 3 + col
                val left = col * blockW
                val top = row * blockH
                val w = if (left + blockW > width) width - left else blockW
                val h = if (top + blockH > height) height - top else blockH
                val piece = Bitmap.createBitmap(bitmap, left, top, w, h)
                // Each piece records its original row-major cell; the list is then shuffled, so
                // list order no longer matches these indexes.
                pieceData.add(PuzzleData(index, piece))
            }
        }
        // Only shuffle pieceData, keep pieceImages empty
        Collections.shuffle(pieceData)
    }

    // Build puzzle grid, bind touch events, keep index and item synchronized
    @SuppressLint("ClickableViewAccessibility")
    private fun buildGrid() {
        // Weighted specs with zero width and height on the children make the three rows and three
        // columns share the grid's space equally.
        val gridLayout = GridLayout(context).apply {
            rowCount = 3
            columnCount = 3
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }


        // position is the cell the shuffled piece first occupies, while piece.index is the cell it
        // was cut from.
        pieceData.forEachIndexed { position, piece ->
            val iv = ImageView(context).apply {
                setImageBitmap(piece.bitmap)
                scaleType = ImageView.ScaleType.FIT_XY
            }

            // Drag gesture handling
            iv.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Ignore multi-touch
                    if (event.pointerCount > 1) return true

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // When ViewShaker.isRapidTap() returns true, the down is declined and
                            // this view gets none of the rest of that gesture.
                            if (ViewShaker.isRapidTap()) {
                                return false
                            }

                            Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                            if (isSwapping || isDragging) {
                                return false
                            }
                            touchDownX = event.rawX
                            touchDownY = event.rawY
                            imageOriginX = v.x
                            imageOriginY = v.y
                            isDragging = false
                            // The dragged piece's slot is found by looking the view up in
                            // pieceImages rather than by using position, because swaps reorder the
                            // list while each view keeps its listener.
                            draggedImage = v as ImageView
                            // Use pieceImages index to check adjacency
                            pendingSwapIndex = pieceImages.indexOfFirst { it.image == v }
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                            if (draggedImage == null || isSwapping) return true

                            val dx = event.rawX - touchDownX
                            val dy = event.rawY - touchDownY
                            // A drag starts only after the finger moves more than 35 px on either
                            // axis from the down point; smaller moves leave the piece in place.
                            val threshold = 35f

                            if (!isDragging && (abs(dx) > threshold || abs(dy) > threshold)) {
                                Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                                isDragging = true
                                // Raises the piece in its parent's child order so it is drawn over
                                // the other pieces while moving.
                                v.parent.bringChildToFront(v)
                            }

                            if (isDragging) {
                                v.x = imageOriginX + dx
                                v.y = imageOriginY + dy
                                // The swap fires during the move, not on release, as soon as a
                                // nearby piece is directly beside the dragged one; other targets
                                // are ignored and the drag goes on.
                                val targetIndex = findNearestIndex(draggedImage!!)
                                if (targetIndex != -1 && isAdjacent(pendingSwapIndex, targetIndex)) {
                                    Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                                    animateSwap(pendingSwapIndex, targetIndex, gridLayout)
                                }

                            }
                            return true
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // While a swap is running, the delayed swap completion resets the drag
                            // state, so releasing the finger does not snap the moving piece back.
                            if (!isSwapping) {
                                draggedImage?.x = imageOriginX
                                draggedImage?.y = imageOriginY
                                isDragging = false
                                draggedImage = null
                                pendingSwapIndex = -1
                            }
                            Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                            return true
                        }
                    }
                    return false
                }
            })

            // Set grid child layout params
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = 0
                rowSpec = GridLayout.spec(position / 3, 1, 1f)
                columnSpec = GridLayout.spec(position % 3, 1, 1f)
                setMargins(pieceMargin, pieceMargin, pieceMargin, pieceMargin)
            }
            iv.layoutParams = lp

            // Add to pieceImages to keep index-item relationship
            pieceImages.add(PuzzleImgData(piece.index, iv))
            gridLayout.addView(iv)
        }
        addView(gridLayout)
    }


    // Swap piece animation (use pieceImages indexes)
    private fun animateSwap(fromIndex: Int, toIndex: Int, gridLayout: GridLayout) {
        // Guards against a second trigger from the ACTION_MOVE events that keep arriving during
        // the animation.
        if (isSwapping) return
        isSwapping = true

        val fromImg = pieceImages[fromIndex].image
        val toImg = pieceImages[toIndex].image
        val targetX = toImg.x
        val targetY = toImg.y
        // The dragged piece's starting position is captured here so the delayed block uses the
        // slots as they were when the swap began.
        val originX = imageOriginX
        val originY = imageOriginY

        fromImg.animate().x(targetX).y(targetY).setDuration(animDuration).start()
        toImg.animate().x(originX).y(originY).setDuration(animDuration).start()

        // Runs 350 ms later (300 + 50), after both animations have ended. It pins the final
        // coordinates, swaps the two list entries, re-adds the views in list order and checks for
        // a solution, and only then clears isSwapping and the drag state.
        fromImg.postDelayed({
            // Swap pieceImages+index pair, maintain binding
            val tempPiece = pieceImages[fromIndex]
            tempPiece.image.x = targetX
            tempPiece.image.y = targetY
            pieceImages[fromIndex] = pieceImages[toIndex]
            pieceImages[toIndex] = tempPiece
            pieceImages[fromIndex].image.x = originX
            pieceImages[fromIndex].image.y = originY

            // gridLayout rebuilds, index and image pieceImages always matched
            gridLayout.removeAllViews()
            pieceImages.forEach { gridLayout.addView(it.image) }

            // Check if finished
            if (checkSolved()) {
                Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
            }

            isSwapping = false
            isDragging = false
            draggedImage = null
            pendingSwapIndex = -1
        }, animDuration + 50)
    }

    // Find nearest piece index (based on pieceImages)
    private fun findNearestIndex(draggedView: ImageView): Int {
        if (isSwapping) return -1
        var minDist = Float.MAX_VALUE
        var targetIndex = -1
        // width / 2 is integer division, done before the result is added to the Float position.
        val draggedCenterX = draggedView.x + draggedView.width / 2
        val draggedCenterY = draggedView.y + draggedView.height / 2
        // For a 100x130 piece, the threshold is 100 / 1.3 ≈ 76.9 px. Only a piece whose center
        // lies closer than that to the dragged piece's center can be chosen, and the closest one
        // wins.
        val threshold = min(draggedView.width, draggedView.height) / 1.3f

        pieceImages.forEachIndexed { index, item ->
            val v = item.image
            if (v == draggedView) return@forEachIndexed
            val centerX = v.x + v.width / 2
            val centerY = v.y + v.height / 2
            val dist = sqrt(
                (draggedCenterX - centerX).pow(2) +
                        (draggedCenterY - centerY).pow(2)
            )
            if (dist < minDist && dist < threshold) {
                minDist = dist
                targetIndex = index
            }
        }
        // If no piece was within the threshold, minDist stays at Float.MAX_VALUE and -1 is
        // returned.
        return if (minDist < draggedView.width) targetIndex else -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears pending messages and callbacks on the view's handler when the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting during a swap means the pieces get no touches until the swap finishes.
        if (isSwapping) return true
        // A second finger cancels an active drag by snapping the piece back to its origin, and the
        // gesture is taken away from the children.
        if (ev.pointerCount > 1) {
            if (isDragging) {
                Log.d(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))
                draggedImage?.x = imageOriginX
                draggedImage?.y = imageOriginY
                isDragging = false
                draggedImage = null
                pendingSwapIndex = -1
            }
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
