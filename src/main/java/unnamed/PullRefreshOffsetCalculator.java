package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Computes the refresh offset for QMUIPullRefreshLayout from content height, start top and maximum
 * offset.
 */
public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {

    @Override
    public int calculateRefreshOffset(int totalDragDistance, int currentTargetTop, int startTop, int contentHeight, int currentOffset, int offsetMax) {
        // The smaller of two gaps, each halved with integer division: height 100, start 20, max 60
        // gives min(80, 60) = 60.
        return Math.min(contentHeight - startTop, contentHeight - (offsetMax / 2 + startTop / 2));
    }
}
