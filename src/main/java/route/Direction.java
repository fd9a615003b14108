/*
 * Gives each label direction a fixed int from 1 to 4, read through getValue.
 */
package route;

/**
 * 推荐上车点文字标签相对图标的方向；value 为 SearchBean.direction 中保存的值（0 表示未定）。
 */
public enum Direction {
    RIGHT(1),
    LEFT(2),
    TOP(3),
    DOWN(4);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
