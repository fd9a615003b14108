/*
 * Holds one rating dimension's submission: an int id, an int star value and a list of label
 * strings, all set and read through plain getters and setters with no checks.
 */
package submit;

import java.util.List;

/**
 * 一个评价维度的提交内容：维度 id、星级与所选标签
 */
public class CommentSubmitItem {
    private int id;
    private int star;
    private List<String> labels;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
