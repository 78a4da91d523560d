package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 异常信息
 * <p>
 */
public class ErrorResult extends ReportPayload {

    /**
     * 错误来源
     */
    @JSONField(name = "error_src")
    public String errorSrc;

    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;

    /**
     * 结果信息
     */
    @JSONField(name = "result_info")
    public String resultInfo;

}
