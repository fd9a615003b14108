/*
 * Enum of three levels, each with a code and a hint text; of maps a code to its level by exact
 * match.
 */
package route;

/**
 * 候补下单时余票紧张程度的提示。
 */
public enum CandidateLevel {
    HIGH("HIGH", "候补成功率高"),
    MIDDLE("MIDDLE", "候补成功率中"),
    LOW("LOW", "候补成功率低");

    private final String code;
    private final String text;

    CandidateLevel(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /** An unknown level shows as LOW. */
    public static CandidateLevel of(String code) {
        for (CandidateLevel level : values()) {
            if (level.code.equals(code)) {
                return level;
            }
        }
        // Any unmatched code, null included, falls back to LOW. For example, "high" in lower case
        // gives LOW.
        return LOW;
    }
}
