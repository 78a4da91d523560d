package com.yao.guang.pack.view.banner_render;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How the banner image of a template is sized: 1 fits a landscape image to the width, 2 keeps the
 * image's own ratio.
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
