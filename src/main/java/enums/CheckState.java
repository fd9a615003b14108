/*
 * Gives each selection state an int value: 0 unselected, 1 selected, 2 main train.
 */
package enums;

/**
 * 抢票车次的选择状态（TrainInfo/TrainDetail checkType）：未选 / 备选已选 / 主车次（备选中同车次随之选中）
 */
public enum CheckState {
    NOT_CHECK(0),
    CHECKED(1),
    GOOD_CHECK(2);

    private final int value;

    CheckState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
