// Stand-in for MetaUI's ElementTransform: alpha and translation of an element, driven by animations.
package su.ixneren.metaui.element.transform;

import java.util.ArrayList;
import java.util.List;
import su.ixneren.metaui.animation.node.AbstractAnimation;

public class ElementTransform {
    private float alpha = 1, translationX, translationY;
    final List<AbstractAnimation> running = new ArrayList<>();

    public ElementTransform alpha(float value) { alpha = value; return this; }
    public float alpha() { return alpha; }
    public ElementTransform translationX(float value) { translationX = value; return this; }
    public float translationX() { return translationX; }
    public ElementTransform translationY(float value) { translationY = value; return this; }
    public float translationY() { return translationY; }

    public void track(AbstractAnimation animation) {
        running.add(animation);
    }

    public void cancelAnimations() {
        for (AbstractAnimation animation : running) animation.cancel();
        running.clear();
    }
}
