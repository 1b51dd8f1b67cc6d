package com.belvavia.buyer.model;

/**
 * Describes one prompt: two button labels, title, content and URL text, three int values, and a
 * button's centre, width and height as doubles. All values pass through setters and getters
 * unchanged, with ints defaulting to 0, doubles to 0.0 and strings to null.
 */
public class PromptModel {

    private String leftButtonName;//取消按钮显示文字
    private String rightButtonName;//确定按钮显示文字

    /**
     * These capitalized fields differ from the setter parameters only in case, which Java treats
     * as different names, so setters can assign without this; renaming a parameter to match its
     * field would turn the assignment into a self-assignment and leave the field unset.
     */
    private String PromptTitle;//标题
    private String PromptContent;//描述
    private String PromptURL;//链接

    private int PromptId;
    private int PageType;
    private int PromptType;

    /**
     * Centre, width and height are stored separately and never combined here; for example, a
     * centre X of 100 with width 40 gives edges at 80 and 120 only if a caller computes them.
     */
    private double buttonCenterX;
    private double buttonCenterY;
    private double buttonWidth;
    private double buttonHeight;

    public String getLeftButtonName() {
        return leftButtonName;
    }

    public void setLeftButtonName(String leftButtonName) {
        this.leftButtonName = leftButtonName;
    }

    public String getRightButtonName() {
        return rightButtonName;
    }

    public void setRightButtonName(String rightButtonName) {
        this.rightButtonName = rightButtonName;
    }

    public String getPromptTitle() {
        return PromptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        PromptTitle = promptTitle;
    }

    public String getPromptContent() {
        return PromptContent;
    }

    public void setPromptContent(String promptContent) {
        PromptContent = promptContent;
    }

    public String getPromptURL() {
        return PromptURL;
    }

    public void setPromptURL(String promptURL) {
        PromptURL = promptURL;
    }

    public int getPromptId() {
        return PromptId;
    }

    public void setPromptId(int promptId) {
        PromptId = promptId;
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }

    public int getPromptType() {
        return PromptType;
    }

    public void setPromptType(int promptType) {
        PromptType = promptType;
    }

    public double getButtonCenterX() {
        return buttonCenterX;
    }

    public void setButtonCenterX(double buttonCenterX) {
        this.buttonCenterX = buttonCenterX;
    }

    public double getButtonCenterY() {
        return buttonCenterY;
    }

    public void setButtonCenterY(double buttonCenterY) {
        this.buttonCenterY = buttonCenterY;
    }

    public double getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(double buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public double getButtonHeight() {
        return buttonHeight;
    }

    public void setButtonHeight(double buttonHeight) {
        this.buttonHeight = buttonHeight;
    }


}
