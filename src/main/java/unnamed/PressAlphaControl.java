package unnamed;

/**
 * 按钮按下透明度变化
 *
 */

public interface PressAlphaControl {
    /**
     * 按钮按下时候透明度变化启动
     *
     * @param changeAlpha 是否启用
     */
    void setChangeAlphaWhenPress(boolean changeAlpha);

    /**
     * 按钮禁止时透明度变化启动
     *
     * @param changeAlpha 是否启用
     */
    void setChangeAlphaWhenDisable(boolean changeAlpha);
}
