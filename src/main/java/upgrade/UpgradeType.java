/*
 * Three modes, by ordinal: 0 none, 1 prompt, 2 direct.
 */
package upgrade;

/**
 * 升级方式：不升级、提示升级（可取消）、强制升级
 */
public enum UpgradeType {
    UPGRADE_NO,
    UPGRADE_PROMPT,
    UPGRADE_DIRECT
}
