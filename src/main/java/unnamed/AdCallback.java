package unnamed;

public interface AdCallback extends CallbackBase {

    /**
     * 处理回调数据
     *
     * @param itemData 数据对象
     */
    void handleResult(ItemSourceBinder itemData);

}
