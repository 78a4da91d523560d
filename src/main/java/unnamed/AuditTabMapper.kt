package unnamed

import com.torrerix.audit.data.TorreRixAuditTabInfoData

abstract class AuditTabMapper {
    /**
     * 将审核标签数据转换为标签模型
     *
     * @param tabData 待转换的原始审核标签数据
     * @return 转换后的标签模型（AuditTab）
     */
    abstract fun toAuditTab(tabData: TorreRixAuditTabInfoData): AuditTab
}
