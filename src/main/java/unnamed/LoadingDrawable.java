/*
 * Draws a spinner of twelve capsule shapes around the center, each a step more opaque than the
 * last, and spins it with a ValueAnimator. The capsule path is built once per size and reused;
 * start() attaches this drawable as update listener, each update snaps the angle to a 30-degree
 * step and invalidates, and draw() rotates the canvas by that angle before stamping the path
 * twelve times.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 加载的圆点
 */
public class LoadingDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;

    public int lastWidth = 0;
    public int lastHeight = 0;

    public int rotationAngle = 0;

    public Path path = new Path();

    public LoadingDrawable() {
        // Values run from 30 to 3600 over ten seconds, ten full turns per cycle, restarting
        // forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        //圆圈的半径
        int gap = Math.max(1, width / 20);

        // The path depends only on the bounds, so it is rebuilt only when width or height changes.
        // Example: width 200 gives gap 10, a rectangle from x 150 to 190 with round caps reaching
        // 140 and 200, centered vertically at the right edge.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            //先计算好12个块的起始位置，之后通过画布旋转达到类似的点格的效果
            path.addCircle(width - gap, height / 2, gap, Path.Direction.CW);
            path.addRect(width - gap * 5, height / 2 - gap, width - gap, height / 2 + gap, Path.Direction.CW);
            path.addCircle(width - gap * 5, height / 2, gap, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // 画布开始旋转
        canvas.rotate(rotationAngle, width / 2, height / 2);
        // 12个块
        for (int i = 0; i < 12; ++i) {
            // Alpha rises by 17 per block starting at 68 and ending at 255, which gives the fading tail.
            paint.setAlpha((i + 4) * 17);
            // 开始每个小点之间的渐变旋转
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 角度按30度取整，逐格旋转
        rotationAngle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }
}
