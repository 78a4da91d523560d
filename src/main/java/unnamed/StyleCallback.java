package unnamed;

/**
 * 样式回调
 */
public interface StyleCallback {
    //界面样式
    int STYLE_1 = 1;
    int STYLE_2 = 2;
    int STYLE_3 = 3;
    int STYLE_4 = 4;

    /**
     * 样式选择
     *
     * @param style 类型
     */
    void onStyleChanged(int style);
}
