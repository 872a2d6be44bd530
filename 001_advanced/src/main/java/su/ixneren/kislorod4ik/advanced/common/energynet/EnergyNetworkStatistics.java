/*
 * Carries a snapshot of energy network figures: the per-record statistics, stored EU and RF,
 * input, output and capacity, the player-charge and distribution flags, and the consumer groups.
 * EU values are doubles and RF values are ints. Sizing and iterating go straight to the record
 * list, so a for-each loop walks only the records, not the groups.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class EnergyNetworkStatistics implements Iterable<AbstractStatisticsRecord> {

    public List<AbstractStatisticsRecord> list = new ArrayList<>();
    public double euEnergy;
    public double euInput;
    public double euOutput;
    public double euMaxEnergy;
    public int rfEnergy;
    public int rfInput;
    public int rfOutput;
    public int rfMaxEnergy;
    public boolean hasPlayerChargeUpgrade;
    public boolean playerChargePublic;
    public boolean energyDistribution;
    public List<EnergyConsumerGroup> groups = new ArrayList<>();

    public int size() {
        return list.size();
    }

    @Nonnull
    @Override
    public Iterator<AbstractStatisticsRecord> iterator() {
        return list.iterator();
    }
}
