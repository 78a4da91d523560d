// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout 1.x, which no registry serves): how a refresh header moves.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
}
