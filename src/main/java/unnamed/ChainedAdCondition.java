/*
 * Lets AdCondition objects be linked so that each intercept decision is passed down to the wrapped
 * successor.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 条件链式适配器
 */
public class ChainedAdCondition implements AdCondition {

    /**
     * May be null, which marks the end of the chain.
     */
    private final AdCondition next;

    /**
     * 构造函数
     * @param next 下一个条件适配器
     */
    public ChainedAdCondition(AdCondition next) {
        this.next = next;
    }

    /**
     * 交给下一个条件判断，没有下一个条件时返回false
     */
    @Override
    public boolean intercept(String adCode, JSONObject key) {
        return next != null && next.intercept(adCode, key);
    }
}
