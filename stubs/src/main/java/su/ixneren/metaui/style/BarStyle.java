// Stand-in for MetaUI's BarStyle: the top, content and bottom colours of a progress bar.
package su.ixneren.metaui.style;

public final class BarStyle {
    public final int top, content, bottom;

    private BarStyle(int top, int content, int bottom) {
        this.top = top;
        this.content = content;
        this.bottom = bottom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int top, content, bottom;

        public Builder top(int value) { top = value; return this; }
        public Builder content(int value) { content = value; return this; }
        public Builder bottom(int value) { bottom = value; return this; }
        public BarStyle build() { return new BarStyle(top, content, bottom); }
    }
}
