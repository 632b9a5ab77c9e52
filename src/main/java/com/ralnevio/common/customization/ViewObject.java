package com.ralnevio.common.customization;

/**
 * One custom view; exactly one of image, label and button is expected.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class ViewObject {
    /**
     * Nothing here enforces the one-of rule: all three may be null, or more than one may be set.
     */
    private Image image;
    private Label label;
    private Button button;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Label getLabel() {
        return label;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }
}
