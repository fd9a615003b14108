package calendar;

/**
 * 日历视图里画出的一个格子：显示的文字、位置、颜色、大小与点击范围（bounds 左上角，boundsEnd 右下角）。
 */
public class DayCell {
    /** yyyy-MM-dd */
    public String fullDate;
    public String dayText;
    public String holidayText;
    public String labelText;
    public boolean holiday;
    public boolean selected;
    /** Month offset of the view the cell belongs to (set when the cell is tapped) */
    public int month;
    public int textColor;
    public int labelColor;
    public int selectedColor;
    public float textSize;
    public float labelSize;
    public float posX;
    public float posY;
    public float[] bounds;
    public float[] boundsEnd;
}
