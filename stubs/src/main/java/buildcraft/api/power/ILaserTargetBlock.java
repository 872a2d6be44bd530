// Stand-in for BuildCraft's ILaserTargetBlock: marks blocks lasers may aim at.
package buildcraft.api.power;

public interface ILaserTargetBlock {
}
