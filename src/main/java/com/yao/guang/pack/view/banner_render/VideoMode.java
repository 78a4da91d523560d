package com.yao.guang.pack.view.banner_render;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a video ad fills its banner area: 0 matches the area's width, 1 fills the whole area.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
