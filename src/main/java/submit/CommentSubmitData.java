package submit;

import java.util.List;

/**
 * 评价提交内容：各维度的评价，作为 commentDimensionList 提交
 */
public class CommentSubmitData {
    private List<CommentSubmitItem> items;

    public List<CommentSubmitItem> getItems() {
        return items;
    }

    public void setItems(List<CommentSubmitItem> items) {
        this.items = items;
    }

    /**
     * The same list as getItems, under the name the order screens send it as.
     */
    public List<CommentSubmitItem> getDimensionList() {
        return items;
    }

    public List<CommentSubmitItem> getCommentDimensionList() {
        return items;
    }
}
