/*
 * Carries the fixed look of one tab, set once through the constructor and only read back through
 * getters; the id and colour pairs let a tab view switch between its chosen and its normal look.
 */
package com.caltevan.lib.bean;

/**
 * The look of one TabView: its text, the icon resources and colours for the chosen and normal
 * states, optional icon URLs, and whether it starts chosen.
 */
public class TabData {
    private String text;
    /**
     * Icon resource for the chosen state; normalId is its counterpart for the normal state.
     */
    private int choiceId;
    private int normalId;
    private int choiceColor;
    private int normalColor;
    private String choiceUrl;
    private String normalUrl;
    /**
     * Whether the tab starts in the chosen state; nothing here changes it after construction.
     */
    private boolean choiceSelected;

    public TabData(String text, int choiceId, int normalId, int choiceColor, int normalColor,
                   String choiceUrl, String normalUrl, boolean choiceSelected) {
        this.text = text;
        this.choiceId = choiceId;
        this.normalId = normalId;
        this.choiceColor = choiceColor;
        this.normalColor = normalColor;
        this.choiceUrl = choiceUrl;
        this.normalUrl = normalUrl;
        this.choiceSelected = choiceSelected;
    }

    public String getText() {
        return text;
    }

    public int getChoiceId() {
        return choiceId;
    }

    public int getNormalId() {
        return normalId;
    }

    public int getChoiceColor() {
        return choiceColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public String getChoiceUrl() {
        return choiceUrl;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public boolean isChoiceSelected() {
        return choiceSelected;
    }
}
