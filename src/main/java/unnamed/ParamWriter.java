package unnamed;

import java.util.Map;

import org.objectweb.asm.Label;

public interface ParamWriter {
    /**
     * 将参数写入字符串
     *
     * @param strBuilder  目标字符串
     * @param blurNumbers 参数
     */
    void appendParams(StringBuilder strBuilder, Map<Label, String> blurNumbers);
}
