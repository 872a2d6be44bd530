// Stand-in for GeckoLib's Animation: a named animation and whether it loops.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
    public boolean loop;

    public Animation(String animationName, boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }
}
