package unnamed;

public interface TouchSpanListener {
    /**
     * 设置是否点击到了span 如果点击到了 true
     */
    void setTouchSpanHit(boolean isTouchSpanHit);
}
