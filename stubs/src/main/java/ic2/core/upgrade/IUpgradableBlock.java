// Stand-in for IC2's IUpgradableBlock: a block whose energy upgrades read and use, and the upgrade kinds it takes.
package ic2.core.upgrade;

import java.util.Set;

public interface IUpgradableBlock {
    double getEnergy();

    boolean useEnergy(double amount);

    Set<UpgradableProperty> getUpgradableProperties();
}
