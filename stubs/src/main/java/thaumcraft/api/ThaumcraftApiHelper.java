// Stand-in for Thaumcraft's ThaumcraftApiHelper: only named as a mixin target here.
package thaumcraft.api;

public class ThaumcraftApiHelper {
}
