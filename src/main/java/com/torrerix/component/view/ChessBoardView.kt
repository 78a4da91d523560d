/*
 * Draws a gomoku-style board on a View and runs the game on it: onTouchEvent turns a tap into a
 * grid intersection, writes the current player into board and moves, then checks for five in a row
 * or a full board before passing the turn. In PvE mode the tap handler sets currentPlayer to
 * aiPlayer and posts aiMove, which picks a cell and hands it to placePiece for the same win and
 * draw checks. The fields board, moves, currentPlayer and gameOver are shared by touch handling,
 * the AI, undo and drawing, and onDraw paints the background, grid and stones in that order.
 * Results are shown in StepFiveChessFinal dialogs whose buttons call the GameCallback given to
 * setGameCallback.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.torrerix.component.dialog.StepFiveChessFinalPVPDialog
import com.torrerix.component.dialog.StepFiveChessFinalPveDialog

import java.util.Random
import kotlin.math.max
import kotlin.math.min

import unnamed.StringCipherUtil

class ChessBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 可配置参数
    var rows: Int = 15
        set(value) {
            // Values below 5 are raised to 5, and each assignment reallocates board, so every
            // placed stone is discarded.
            field = value.coerceAtLeast(5)
            allocateBoard()
        }
    var cols: Int = 15
        set(value) {
            // Uses the same floor of 5 as rows, so setting both rows and cols reallocates the
            // board twice.
            field = value.coerceAtLeast(5)
            allocateBoard()
        }

    // 游戏回调接口
    interface GameCallback {
        /**
         * Called from the play-again button of every result dialog built here, and onExit from the
         * exit button; message is read once per dialog as its text.
         */
        fun onPlayAgain()
        fun onExit()
        val message: String

    }

    /**
     * Stays null until setGameCallback is called, and while it is null no result dialog appears,
     * because every dialog path is wrapped in gameCallback?.let.
     */
    private var gameCallback: GameCallback? = null

    // 游戏模式标志 (false=PvP, true=PvE)
    private var pveMode: Boolean = false

    // 胜负状态标志
    private var gameOver = false

    // 颜色配置
    private val boardColor = Color.parseColor(StringCipherUtil.decrypt(""))
    /**
     * Like boardColor, these colour strings come from StringCipherUtil.decrypt and are parsed once
     * at construction, so a string that Color.parseColor rejects throws while the view is being
     * created.
     */
    private val borderColor = Color.parseColor(StringCipherUtil.decrypt(""))
    private val gridColor = Color.parseColor(StringCipherUtil.decrypt(""))

    // 可调间距
    private var margin: Float = 4f
    /**
     * Spacing between adjacent grid lines in pixels, which stays 0 until onSizeChanged computes
     * it.
     */
    private var cellSize: Float = 0f

    // 画笔
    private val boardPaint = Paint().apply {
        color = boardColor
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        // drawBackground strokes this border along the view's own bounds, so about half of the 8px
        // width falls outside the view.
        strokeWidth = 8f
    }
    private val gridPaint = Paint().apply {
        color = gridColor
        strokeWidth = 1.8f
    }
    /**
     * Anti-aliased so the stones look round; drawPieces rewrites its colour and shadow for each
     * stone.
     */
    private val piecePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 棋盘状态
    private var board = Array(rows) { IntArray(cols) }
    /**
     * Board cells hold 0 for empty, 1 for black and 2 for white, and currentPlayer uses the same 1
     * and 2 codes.
     */
    private var currentPlayer = 1 // 1=黑, 2=白

    // 玩家角色配置
    var humanPlayer: Int = 1 // 默认人类玩家持黑棋
    /**
     * In PvE mode resetGame overwrites both roles at random, and placePiece always writes
     * aiPlayer.
     */
    var aiPlayer: Int = 2     // 默认AI持白棋

    // 悔棋状态
    private var canUndo = true // 是否允许悔棋

    // 所有落子记录（悔棋使用）
    private val moves = mutableListOf<Move>()

    /**
     * The horizontal centring offset is used for both x and y, so the grid is centred across the
     * width and sits that same distance from the top. drawPieces and onTouchEvent use the
     * identical offset, so stones and taps line up with the lines. Example: width 1000, height
     * 1200, 15 cols gives cellSize 56.67 and startOffset 103.3.
     */
    private fun drawGrid(canvas: Canvas) {
        // 棋盘水平居中的起始偏移
        val startOffset = (width - cellSize * (cols - 1)) / 2
        val bottom = height - 2 * margin

        // 绘制水平线（基于行数）
        for (i in 0 until rows) {
            val y = startOffset + i * cellSize
            canvas.drawLine(startOffset, y, width - startOffset, y, gridPaint)
        }
        
        // 绘制垂直线（基于列数）
        for (i in 0 until cols) {
            val x = startOffset + i * cellSize
            // Vertical lines run from startOffset+margin down to height-3*margin-startOffset, so
            // their length follows the view height, while the horizontal lines are placed by
            // cellSize.
            canvas.drawLine(x, startOffset + margin, x, bottom - startOffset - margin, gridPaint)
        }
    }

    /**
     * Holds one entry per stone in placement order: undo pops from the end, and aiMove searches it
     * for the human's latest stone.
     */
    data class Move(val row: Int, val col: Int, val player: Int)

    private fun allocateBoard() {
        board = Array(rows) { IntArray(cols) }
        /**
         * requestLayout asks for a new measurement and invalidate redraws the now empty board.
         */
        requestLayout()
        invalidate()
    }

    /**
     * Result code 0 marks a draw for both dialog types, and the button lambdas read gameCallback
     * at click time rather than using the instance captured here.
     */
    private fun showDrawResult() {
        gameCallback?.let {
            val msg = it.message
            if (pveMode) {
                StepFiveChessFinalPveDialog(
                    context,
                    0, // 平局
                    msg,
                    { gameCallback?.onPlayAgain() },
                    { gameCallback?.onExit() }
                ).show()
            } else {
                StepFiveChessFinalPVPDialog(
                    context,
                    0, // 平局
                    msg,
                    { gameCallback?.onPlayAgain() },
                    { gameCallback?.onExit() }
                ).show()
            }
        }
    }

    /**
     * Called right after the winning stone is written and before currentPlayer is changed, so both
     * show methods judge the winner from currentPlayer as it is at that moment.
     */
    private fun notifyWinner() {
        // 根据模式显示不同的赢家信息
        if (pveMode) {
            // 在PvE模式中，人类或AI连成五子都显示赢家信息
            showPveWinner()
        } else {
            showPvpWinner()
        }
    }

    /**
     * Passes currentPlayer, 1 or 2, straight through as the dialog's result code.
     */
    private fun showPvpWinner() {
        gameCallback?.let {
            val msg = it.message
            StepFiveChessFinalPVPDialog(
                context,
                currentPlayer,
                msg,
                { gameCallback?.onPlayAgain() }, // 排除可能的null
                { gameCallback?.onExit() }
            ).show()
        }
    }

    /**
     * Only aiMove calls this. The stone is written as aiPlayer, while hasFiveInRow compares
     * against currentPlayer, which the touch handler sets to aiPlayer before posting aiMove.
     */
    private fun placePiece(row: Int, col: Int) {
        board[row][col] = aiPlayer // 明确使用aiPlayer
        moves.add(Move(row, col, aiPlayer))
        if (hasFiveInRow(row, col)) {
            gameOver = true
            notifyWinner() // 通知胜利方
        } else if (isBoardFull()) {
            gameOver = true
            showDrawResult()
        } else {
            // The turn returns to humanPlayer only after a normal move; after a win or draw
            // currentPlayer is left as it was.
            currentPlayer = humanPlayer // 轮到人类玩家
        }
        invalidate()
    }


    private fun showPveWinner() {
        gameCallback?.let {
            val msg = it.message
            // Example: the human holds white (2) and white completes five, so currentPlayer 2
            // equals humanPlayer and the result is 1.
            val result = if (currentPlayer == humanPlayer) 1 else 2
            StepFiveChessFinalPveDialog(
                context,
                result,
                msg,
                { gameCallback?.onPlayAgain() },
                { gameCallback?.onExit() }
            ).show()
        }
    }

    private fun isBoardFull(): Boolean {
        // Scans all rows*cols cells, 225 for the default board, and is reached only when the new
        // stone made no five.
        return board.all { row -> row.all { it != 0 } }
    }

    private fun drawPieces(canvas: Canvas) {
        // A radius of 0.4 cell leaves a gap of 0.2 cell between neighbouring stones, and centres
        // use startX on both axes to match drawGrid.
        val pieceRadius = cellSize * 0.4f
        val totalWidth = cellSize * (cols - 1)
        val startX = (width - totalWidth) / 2

        for (row in 0 until rows) {
            for (col in 0 until cols) {
                if (board[row][col] != 0) {
                    // 行列坐标都使用同一水平偏移
                    val cx = startX + col * cellSize
                    val cy = startX + row * cellSize

                    // 阴影
                    piecePaint.setShadowLayer(
                        6f, 2f, 2f,
                        if (board[row][col] == 1) Color.argb(100, 0, 0, 0)
                        else Color.argb(80, 105, 105, 105)
                    )

                    // 颜色
                    piecePaint.color = if (board[row][col] == 1) Color.BLACK else Color.WHITE

                    canvas.drawCircle(cx, cy, pieceRadius, piecePaint)
                }
            }
        }
        // Each stone sets its own shadow before it is drawn, so the shared paint is reset only
        // once, after the loop.
        piecePaint.clearShadowLayer()
    }


    /**
     * Chooses a random empty cell among the eight neighbours of the human's latest stone. It falls
     * back to any random empty cell when there is no human stone yet or all neighbours are taken,
     * and places nothing on a full board.
     */
    private fun aiMove() {
        // 获取玩家最后一步位置
        val lastHumanMove = moves.lastOrNull { it.player == humanPlayer }
        if (lastHumanMove == null) {
            // 如果玩家还没落子，随机选择一个空位
            findEmptyCell()?.let { (row, col) ->
                placePiece(row, col)
            }
            return
        }
        
        val directions = listOf(
            -1 to -1, -1 to 0, -1 to 1,
            0 to -1, 0 to 1,
            1 to -1, 1 to 0, 1 to 1
        )
        
        val possibleMoves = mutableListOf<Pair<Int, Int>>()
        for ((dr, dc) in directions) {
            val row = lastHumanMove.row + dr
            val col = lastHumanMove.col + dc
            // Example: a last human stone at (0,0) leaves only (0,1), (1,0) and (1,1) as
            // candidates after this bounds check.
            if (row in 0 until rows && col in 0 until cols 
                && board[row][col] == 0) {
                possibleMoves.add(row to col)
            }
        }
        
        if (possibleMoves.isEmpty()) {
            // 没有相邻落子点，随机落子
            findEmptyCell()?.let { (row, col) ->
                placePiece(row, col)
            }
        } else {
            // 随机选择相邻位置
            possibleMoves.randomOrNull()?.let { (row, col) ->
                placePiece(row, col)
            }
        }
    }


    /**
     * Counts the new stone plus unbroken runs of currentPlayer stones in both directions along
     * four axes, so four vectors cover all eight neighbours, and six or more in a line also wins.
     * Example: stones in columns 3 to 6 and a new one at 7 give 1 + 0 forward + 4 backward = 5.
     */
    private fun hasFiveInRow(row: Int, col: Int): Boolean {
        val directions = arrayOf(
            0 to 1, 1 to 0, 1 to 1, 1 to -1
        )
        for ((dr, dc) in directions) {
            var count = 1
            // 正方向检查
            var r = row + dr; var c = col + dc
            while (r in 0 until rows && c in 0 until cols && board[r][c] == currentPlayer) {
                count++
                r += dr; c += dc
            }
            // 反方向检查
            r = row - dr; c = col - dc
            while (r in 0 until rows && c in 0 until cols && board[r][c] == currentPlayer) {
                count++
                r -= dr; c -= dc
            }
            if (count >= 5) return true
        }
        return false
    }

    /**
     * The fill is drawn first and the border stroke on top, both over the full view bounds.
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), boardPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
    }

    /**
     * Collects every empty cell before choosing one uniformly, so it returns null only when the
     * board is full.
     */
    private fun findEmptyCell(): Pair<Int, Int>? {
        val emptyCells = mutableListOf<Pair<Int, Int>>()
        for (row in 0 until rows) {
            val rowArr = board[row]
            for (col in 0 until cols) {
                if (rowArr[col] == 0) emptyCells.add(row to col)
            }
        }
        return emptyCells.randomOrNull()
    }

    /**
     * Clears the stones, the move history and gameOver, but leaves canUndo unchanged.
     */
    fun resetGame() {
        for (row in 0 until rows) {
            board[row].fill(0)
        }
        
        // PvE模式下随机选择先手
        if (pveMode) {
            val random = Random()
            val isHumanFirst = random.nextBoolean()
            humanPlayer = if (isHumanFirst) 1 else 2
            aiPlayer = if (isHumanFirst) 2 else 1
            
            // 设置先手方
            currentPlayer = if (isHumanFirst) humanPlayer else aiPlayer
            
            // 如果AI先手，立即执行AI走棋
            if (currentPlayer == aiPlayer) {
                // post queues aiMove on the UI thread, so it runs only after this method has
                // finished, including moves.clear().
                post { aiMove() }
            }
        } else {
            currentPlayer = 1
        }
        
        gameOver = false
        // This runs after the mode branch, so every reset ends with currentPlayer set to 1
        // whatever roles were drawn above.
        currentPlayer = 1 // 重置为黑棋先手
        moves.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The opaque background has to be painted first, then the grid, then the stones on top.
        drawBackground(canvas)
        drawGrid(canvas)
        drawPieces(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fits the larger of rows and cols into 85% of the shorter side, e.g. 1080x1500 with a
        // 15x15 board gives 1080*0.85/15 = 61.2px.
        cellSize = min(width, height) * 0.85f / max(rows, cols)
        // With the 1.8 grid stroke this sets margin to 3.6.
        margin = gridPaint.strokeWidth * 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while gameOver lets the touch go to the parent, and only ACTION_DOWN
        // places a stone.
        if (gameOver) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 根据交点坐标计算逻辑
                val startOffset = (width - cellSize * (cols - 1)) / 2
                
                // 计算点击位置对应的交点坐标
                val col = (event.x - startOffset + cellSize / 2f) / cellSize
                // Adding half a cell before dividing snaps the tap to the nearest intersection.
                // Example: startOffset 100, cellSize 60 and x 175 give (175-100+30)/60 = 1.75,
                // which toInt makes column 1.
                val row = (event.y - startOffset + cellSize / 2f) / cellSize
                
                // 更宽松的边界校验
                if (col !in 0f..cols.toFloat() || row !in 0f..rows.toFloat()) return false
                
                // 收紧坐标边界
                val safeRow = row.toInt().coerceIn(0, rows - 1)
                // The range check above lets a value equal cols through, and coerceIn clamps it to
                // the last index. A tap on an occupied cell still consumes the event but changes
                // nothing.
                val safeCol = col.toInt().coerceIn(0, cols - 1)
                
                if (board[safeRow][safeCol] == 0) {
                    board[safeRow][safeCol] = currentPlayer
                    moves.add(Move(safeRow, safeCol, currentPlayer))
                    
                    if (hasFiveInRow(safeRow, safeCol)) {
                        gameOver = true
                        notifyWinner()
                    } else if (isBoardFull()) {
                        gameOver = true
                        showDrawResult()
                    } else {
                        currentPlayer = if (currentPlayer == 1) 2 else 1
                        
                        // PvE模式下玩家走完后立即执行AI
                        if (pveMode && !gameOver) {
                            // In PvE the toggle above is overwritten at once with aiPlayer before
                            // the AI move is queued.
                            currentPlayer = aiPlayer
                            post { aiMove() }
                        }
                    }
                    
                    // Any successful placement turns undo back on after an undo has turned it off.
                    canUndo = true
                    invalidate()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // 悔棋方法
    fun undo() {
        // Only one undo is allowed between placements: each undo sets canUndo to false and the
        // next tap that places a stone sets it true again.
        if (!canUndo) {
            Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        
        // After the canUndo check, finished games and an empty history are ignored without any
        // message.
        if (gameOver || moves.isEmpty()) return
        
        // PvE模式
        if (pveMode) {
            // 确保至少有人类玩家的一步才能悔棋
            if (moves.size >= 2) {
                // 撤销两步（人类+AI）
                repeat(2) {
                    // Removes the AI reply and then the human stone before it, both from the end
                    // of moves.
                    val lastMove = moves.removeLast()
                    board[lastMove.row][lastMove.col] = 0
                }
                currentPlayer = humanPlayer // 回到人类玩家
            } else if (moves.size == 1) {
                // 只有人类刚走完第一步时允许撤销
                if (currentPlayer == humanPlayer) {
                    // AI刚走完时不允许单独撤销（应通过人类操作来回滚）
                    return
                } else {
                    // 撤销最后一步（人类）
                    val lastMove = moves.removeLast()
                    board[lastMove.row][lastMove.col] = 0
                    currentPlayer = aiPlayer // 回到AI
                }
            }
        } 
        // PvP模式
        else {
            // 撤销最后一步
            val lastMove = moves.removeLast()
            board[lastMove.row][lastMove.col] = 0
            // In PvP the turn goes back to whoever placed the removed stone.
            currentPlayer = lastMove.player // 切换回落子玩家
        }
        
        // 禁用连续悔棋
        canUndo = false
        invalidate()
    }

        // 设置游戏回调
        fun setGameCallback(callback: GameCallback) {
            gameCallback = callback
        }

        fun setMode(pve: Boolean) {
            pveMode = pve
            // Switching mode always resets, which discards any game in progress.
            resetGame()
        }

    // PvE失败弹窗（电脑胜利）
    fun showPveLoser() {
        // Always reports result 2, an AI win, whatever the roles are, and shows a toast instead
        // when no stone has been placed.
        if(moves.size > 0) {
            gameCallback?.let {
                val msg = it.message
                StepFiveChessFinalPveDialog(
                    context,
                    2, // AI胜利
                    msg,
                    { gameCallback?.onPlayAgain() },
                    { gameCallback?.onExit() }
                ).show()
            }
        } else {
            Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_LONG ).show()
        }
    }

    // PVP失败弹窗（当前回合玩家失败）
    fun showPvpLoser() {
        if(moves.size > 0) {
            gameCallback?.let {
                val msg = it.message
                // The player whose turn it is loses, so the dialog gets the other code:
                // currentPlayer 1 gives result 2.
                val result = if (currentPlayer == 1) 2 else 1
                StepFiveChessFinalPVPDialog(
                    context,
                    result,
                    msg,
                    { gameCallback?.onPlayAgain() },
                    { gameCallback?.onExit() }
                ).show()
            }
        }else{
            Toast.makeText(context, StringCipherUtil.decrypt(""), Toast.LENGTH_LONG ).show()
        }
    }
}
