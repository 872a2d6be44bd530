package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import lombok.Generated;
import lombok.Getter;
import lombok.Value;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

final class EnergyNetConsumersTab {

    private static final class DisplayRow {
        private final String elementKey;
        private final int groupId;
        private final GroupView groupView;
        private final List<MemberView> members;
        private final boolean group;
        private final boolean groupedChild;
        private final boolean type;
        private final RowTotals totals;

        DisplayRow(String elementKey, int groupId, GroupView groupView, List<MemberView> members, boolean group, boolean groupedChild,
                   boolean type) {
            this.elementKey = elementKey;
            this.groupId = groupId;
            this.groupView = groupView;
            this.members = members;
            this.group = group;
            this.groupedChild = groupedChild;
            this.type = type;
            this.totals = group ? groupView.getTotals() : RowTotals.of(members);
        }

        static DisplayRow group(GroupView group) {
            return new DisplayRow("g:" + group.getId(), group.getId(), group, group.getMembers(), true, false, false);
        }

        static DisplayRow member(GroupView group, MemberView member) {
            return new DisplayRow("m:" + group.getId() + ":" + member.getKey(), group.getId(), group,
                    Collections.singletonList(member), false, true, false);
        }

        static DisplayRow mechanism(GroupView group, MemberView member) {
            return new DisplayRow("s:" + member.getKey(), group == null ? -1 : group.getId(), group,
                    Collections.singletonList(member), false, false, false);
        }

        static DisplayRow type(long key, List<MemberView> members) {
            return new DisplayRow("t:" + key, -1, null, members, false, false, true);
        }

        MemberView representative() {
            return group ? groupView.representative() : members.get(0);
        }

        String displayName() {
            if (group) {
                return groupView.getName();
            }
            MemberView member = representative();
            return member.isOnline() ? member.getDisplayName() : EnergyNetGuiUtils.tr("energy.net.dashboard.group.offline.mechanism");
        }

        String subtitle() {
            if (type) {
                return EnergyNetGuiUtils.trf("energy.net.dashboard.type.summary", members.size());
            }
            if (group) {
                return EnergyNetGuiUtils
                        .trf("energy.net.dashboard.group.row.summary", groupView.onlineCount(), groupView.offlineCount());
            }
            EnergyConsumerKey key = representative().getKey();
            return "#80828699X: #FF828699" + key.getX() + "  #80828699Y: #FF828699" + key.getY() + "  #80828699Z: #FF828699" + key.getZ();
        }

        boolean enabled() {
            if (group) {
                return groupView.enabled();
            }
            return totals.getEnabledCount() == totals.getOnlineCount();
        }

        boolean offline() {
            return totals.getOnlineCount() == 0;
        }

        Boolean rf() {
            if (group) {
                return groupView.rf();
            }
            return representative().isOnline() ? representative().getRecord().isRf() : null;
        }

        String text(EnergyNetTableSettings.Column metric) {
            switch (metric) {
                case NAME:
                    return displayName();
                case MEMBERS:
                    return String.valueOf(members.size());
                case CONSUMPTION:
                    return consumptionText();
                case ENERGY:
                    return energyText();
                case PRIORITY:
                    return priorityText();
                case LIMIT:
                    return limitText();
                case UNIT:
                    return unitText();
                case COORDINATES:
                    return coordinatesText();
                case STATUS:
                    return statusText();
                default:
                    throw new IncompatibleClassChangeError();
            }
        }

        double numeric(EnergyNetTableSettings.Column metric) {
            switch (metric) {
                case MEMBERS:
                    return members.size();
                case CONSUMPTION:
                    return totals.getTaken();
                case ENERGY:
                    return totals.getStored();
                case PRIORITY:
                    return group ? groupView.priority() : (groupedChild ? 0D : effectivePriority());
                case LIMIT:
                    return group ? groupView.limit() : (groupedChild ? 0D : effectiveLimit());
                default:
                    return 0D;
            }
        }

        private String statusText() {
            if (offline()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.status.offline");
            }
            if (type && totals.getEnabledCount() > 0 && !enabled()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.mixed");
            }
            if (!enabled()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.disabled");
            }
            if (group && groupView.offlineCount() > 0) {
                return EnergyNetGuiUtils.trf("energy.net.dashboard.status.partial", groupView.offlineCount());
            }
            return EnergyNetGuiUtils.tr("energy.net.dashboard.enabled");
        }

        private String unitText() {
            Boolean rf = rf();
            return rf == null ? "-" : (rf ? "RF" : "EU");
        }

        private String consumptionText() {
            return Utils.compressNumber(totals.getTaken()) + " " + unitText();
        }

        private String energyText() {
            return totals.isKnownEnergy() ?
                    Utils.compressNumber(totals.getStored()) + "/" + Utils.compressNumber(totals.getCapacity()) : "-";
        }

        private String priorityText() {
            if (type) {
                return totals.getPriority() == null ? EnergyNetGuiUtils.tr("energy.net.dashboard.mixed") :
                        String.valueOf(totals.getPriority());
            }
            if (group) {
                return String.valueOf(groupView.priority());
            }
            return representative().isOnline() && !groupedChild ? String.valueOf(effectivePriority()) : "-";
        }

        private String limitText() {
            if (type && totals.getLimit() == null) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.mixed");
            }
            if (group) {
                if (groupView.isUngrouped()) {
                    return "-";
                }
                return groupView.limit() == 0D ? EnergyNetGuiUtils.tr("energy.net.dashboard.limit.unlimited") :
                        Utils.compressNumber(groupView.limit()) + " " + unitText();
            }
            if (representative().isOnline() && !groupedChild) {
                double limit = effectiveLimit();
                return limit == 0D ? EnergyNetGuiUtils.tr("energy.net.dashboard.limit.unlimited") :
                        Utils.compressNumber(limit) + " " + unitText();
            }
            return "-";
        }

        private String coordinatesText() {
            if (group || type) {
                return "-";
            }
            EnergyConsumerKey key = representative().getKey();
            return key.getX() + "," + key.getY() + "," + key.getZ();
        }

        private int effectivePriority() {
            return totals.getPriority() == null ? 0 : totals.getPriority();
        }

        private double effectiveLimit() {
            return totals.getLimit() == null ? 0D : totals.getLimit();
        }

        @Generated
        public String getElementKey() {
            return elementKey;
        }

        @Generated
        public int getGroupId() {
            return groupId;
        }

        @Generated
        public GroupView getGroupView() {
            return groupView;
        }

        @Generated
        public List<MemberView> getMembers() {
            return members;
        }

        @Generated
        public boolean isGroup() {
            return group;
        }

        @Generated
        public boolean isGroupedChild() {
            return groupedChild;
        }

        @Generated
        public boolean isType() {
            return type;
        }

        @Generated
        public RowTotals getTotals() {
            return totals;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof DisplayRow))
                return false;
            final DisplayRow other = (DisplayRow) o;
            if (this.getGroupId() != other.getGroupId())
                return false;
            if (this.isGroup() != other.isGroup())
                return false;
            if (this.isGroupedChild() != other.isGroupedChild())
                return false;
            if (this.isType() != other.isType())
                return false;
            final Object this$elementKey = this.getElementKey();
            final Object other$elementKey = other.getElementKey();
            if (this$elementKey == null ? other$elementKey != null : !this$elementKey.equals(other$elementKey))
                return false;
            final Object this$groupView = this.getGroupView();
            final Object other$groupView = other.getGroupView();
            if (this$groupView == null ? other$groupView != null : !this$groupView.equals(other$groupView))
                return false;
            final Object this$members = this.getMembers();
            final Object other$members = other.getMembers();
            if (this$members == null ? other$members != null : !this$members.equals(other$members))
                return false;
            final Object this$totals = this.getTotals();
            final Object other$totals = other.getTotals();
            if (this$totals == null ? other$totals != null : !this$totals.equals(other$totals))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getGroupId();
            result = result * PRIME + (this.isGroup() ? 79 : 97);
            result = result * PRIME + (this.isGroupedChild() ? 79 : 97);
            result = result * PRIME + (this.isType() ? 79 : 97);
            final Object $elementKey = this.getElementKey();
            result = result * PRIME + ($elementKey == null ? 43 : $elementKey.hashCode());
            final Object $groupView = this.getGroupView();
            result = result * PRIME + ($groupView == null ? 43 : $groupView.hashCode());
            final Object $members = this.getMembers();
            result = result * PRIME + ($members == null ? 43 : $members.hashCode());
            final Object $totals = this.getTotals();
            result = result * PRIME + ($totals == null ? 43 : $totals.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.DisplayRow(elementKey=" + this.getElementKey() + ", groupId=" + this.getGroupId() +
                    ", groupView=" + this.getGroupView() + ", members=" + this.getMembers() + ", group=" + this.isGroup() +
                    ", groupedChild=" + this.isGroupedChild() + ", type=" + this.isType() + ", totals=" + this.getTotals() + ")";
        }
    }

    private static final class GroupView {
        private final int id;
        private final String name;
        private final EnergyConsumerGroup settings;
        private final List<MemberView> members;
        private final boolean ungrouped;
        private final RowTotals totals;

        GroupView(int id, String name, EnergyConsumerGroup settings, List<MemberView> members, boolean ungrouped) {
            this.id = id;
            this.name = name;
            this.settings = settings;
            this.members = members;
            this.ungrouped = ungrouped;
            this.totals = RowTotals.of(members);
        }

        GroupView filtered(Predicate<MemberView> predicate) {
            List<MemberView> filtered = new ArrayList<>();
            for (MemberView member : members) {
                if (predicate.test(member)) {
                    filtered.add(member);
                }
            }
            return new GroupView(id, name, settings, filtered, ungrouped);
        }

        boolean enabled() {
            return settings == null || settings.enabled;
        }

        int priority() {
            return settings == null ? 0 : settings.priority;
        }

        double limit() {
            return settings == null ? 0D : settings.limit;
        }

        int onlineCount() {
            return totals.getOnlineCount();
        }

        int offlineCount() {
            return members.size() - onlineCount();
        }

        Boolean rf() {
            if (settings != null && settings.unit != -1) {
                return settings.unit == 1;
            }
            Boolean result = null;
            for (MemberView member : members) {
                if (!member.isOnline()) {
                    continue;
                }
                boolean current = member.getRecord().isRf();
                if (result != null && result != current) {
                    return null;
                }
                result = current;
            }
            return result;
        }

        double consumption() {
            return totals.getTaken();
        }

        double storedEnergy() {
            return totals.getStored();
        }

        MemberView representative() {
            for (MemberView member : members) {
                if (member.isOnline()) {
                    return member;
                }
            }
            return members.isEmpty() ? null : members.get(0);
        }

        @Generated
        public int getId() {
            return id;
        }

        @Generated
        public String getName() {
            return name;
        }

        @Generated
        public EnergyConsumerGroup getSettings() {
            return settings;
        }

        @Generated
        public List<MemberView> getMembers() {
            return members;
        }

        @Generated
        public boolean isUngrouped() {
            return ungrouped;
        }

        @Generated
        public RowTotals getTotals() {
            return totals;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof GroupView))
                return false;
            final GroupView other = (GroupView) o;
            if (this.getId() != other.getId())
                return false;
            if (this.isUngrouped() != other.isUngrouped())
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name))
                return false;
            final Object this$settings = this.getSettings();
            final Object other$settings = other.getSettings();
            if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings))
                return false;
            final Object this$members = this.getMembers();
            final Object other$members = other.getMembers();
            if (this$members == null ? other$members != null : !this$members.equals(other$members))
                return false;
            final Object this$totals = this.getTotals();
            final Object other$totals = other.getTotals();
            if (this$totals == null ? other$totals != null : !this$totals.equals(other$totals))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            result = result * PRIME + (this.isUngrouped() ? 79 : 97);
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $settings = this.getSettings();
            result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
            final Object $members = this.getMembers();
            result = result * PRIME + ($members == null ? 43 : $members.hashCode());
            final Object $totals = this.getTotals();
            result = result * PRIME + ($totals == null ? 43 : $totals.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.GroupView(id=" + this.getId() + ", name=" + this.getName() + ", settings=" +
                    this.getSettings() + ", members=" + this.getMembers() + ", ungrouped=" + this.isUngrouped() + ", totals=" +
                    this.getTotals() + ")";
        }
    }

    private static final class MemberView {
        @Getter
        private final EnergyConsumerKey key;
        @Getter
        private final StatisticsRecordTile record;
        @Getter
        private final String displayName;

        boolean isOnline() {
            return record != null;
        }

        boolean enabled() {
            return !isOnline() || record.isEnabled();
        }

        String searchText() {
            String coordinates = key.getX() + " " + key.getY() + " " + key.getZ();
            if (!isOnline()) {
                return coordinates;
            }
            return displayName.toLowerCase(Locale.ROOT) + " " + coordinates;
        }

        @Generated
        public MemberView(EnergyConsumerKey key, StatisticsRecordTile record, String displayName) {
            this.key = key;
            this.record = record;
            this.displayName = displayName;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof MemberView))
                return false;
            final MemberView other = (MemberView) o;
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key))
                return false;
            final Object this$record = this.getRecord();
            final Object other$record = other.getRecord();
            if (this$record == null ? other$record != null : !this$record.equals(other$record))
                return false;
            final Object this$displayName = this.getDisplayName();
            final Object other$displayName = other.getDisplayName();
            if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $key = this.getKey();
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            final Object $record = this.getRecord();
            result = result * PRIME + ($record == null ? 43 : $record.hashCode());
            final Object $displayName = this.getDisplayName();
            result = result * PRIME + ($displayName == null ? 43 : $displayName.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.MemberView(key=" + this.getKey() + ", record=" + this.getRecord() + ", displayName=" +
                    this.getDisplayName() + ")";
        }
    }

    @Value
    private static class CopiedSettings {
        boolean mechanism;
        boolean enabled;
        int priority;
        double limit;
        int groupId;
        String networkKey;
        ItemStack icon;
    }

    @Value
    private static class SettingTargets {
        Set<Integer> groupIds;
        List<EnergyConsumerKey> individualKeys;
        int mechanismCount;

        boolean isEmpty() {
            return groupIds.isEmpty() && individualKeys.isEmpty();
        }
    }
}
