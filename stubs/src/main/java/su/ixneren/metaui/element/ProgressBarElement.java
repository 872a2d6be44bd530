// Stand-in for MetaUI's ProgressBarElement: a progress bar with its fill ratio and style.
package su.ixneren.metaui.element;

import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.style.BarStyle;

public class ProgressBarElement extends Element<ProgressBarElement> {
    private final BarStyle style;
    private float progress;
    private int borderColor;

    public ProgressBarElement(float progress, BarStyle style) {
        this.progress = progress;
        this.style = style;
    }

    public ProgressBarElement progress(float value) { progress = value; return this; }
    public float progress() { return progress; }
    public ProgressBarElement borderColor(int value) { borderColor = value; return this; }
}
