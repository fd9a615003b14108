/*
 * Maps schTypeId to a schedule category and its text; factory never returns null, falling back to
 * FIXED.
 */
package enums

/**
 * 班次类别：固定班 / 流水班，服务端以 schTypeId 传递
 */
enum class SchTypeCode(val code: String, val typeName: String) {
    FIXED("0", "固定班"),
    ROLL("1", "流水班"),
    SET("2", "配载班");

    /** 列表上显示的班次类别文字 */
    val text: String
        get() = typeName

    companion object {
        /**
         * 未知或空值按固定班处理
         */
        @JvmStatic
        fun factory(code: String?): SchTypeCode {
            // For example "2" gives SET, while null or "7" give FIXED.
            return values().firstOrNull { it.code == code } ?: FIXED
        }

        fun fromValue(code: String?): SchTypeCode = factory(code)
    }
}
