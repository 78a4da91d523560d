package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/** Maps a point from one coordinate space to another (ZOrderedRect.transform). */
public interface PointTransform {
    @NonNull
    PointF map(@NonNull PointF point);
}
