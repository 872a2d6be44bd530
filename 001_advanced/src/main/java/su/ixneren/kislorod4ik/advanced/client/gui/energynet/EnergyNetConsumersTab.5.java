package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SEditEnergyConsumerGroup;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.gui.AbstractModal;

final class EnergyNetConsumersTab {
    private final Minecraft mc = Minecraft.func_71410_x();
    private final Consumer<AbstractModal> modalSink;
    private final TextInputState consumerPriorityState = TextInputState.of();
    private final TextInputState consumerLimitState = TextInputState.of();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<EnergyConsumerKey>();
    private EnergyConsumerKey selectionAnchor;
    private final Set<EnergyConsumerKey> groupDraftMembers = new LinkedHashSet<EnergyConsumerKey>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<EnergyConsumerKey, StatisticsRecordTile>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<EnergyConsumerKey, Integer>();
    private final Map<Integer, GroupView> groupsById = new HashMap<Integer, GroupView>();
    private final List<GroupView> groups = new ArrayList<GroupView>();
    private final List<DisplayRow> visibleRows = new ArrayList<DisplayRow>();
    private String activeRowKey;
    private ViewMode viewMode = rememberedViewMode;
    private int selectedGroupId = Integer.MIN_VALUE;
    private int editorRevision;
    private boolean consumerEnabledDraft = true;
    private boolean consumerEnabledMixed;
    private boolean consumerEnabledPatch;
    private boolean consumerPriorityPatch;
    private boolean consumerLimitPatch;
    private boolean loadingConsumer;
    private String consumerDataSignature = "";
    private int lastGroupClickId = Integer.MIN_VALUE;
    private long lastGroupClickMillis;
    private String lastMetricClickKey = "";
    private long lastMetricClickMillis;

    private String currentNetworkKey() {
        if (mc.field_71439_g == null) {
            return null;
        }
        ItemStack held = mc.field_71439_g.func_70694_bm();
        // Only a held item with a "link" compound tag (NBT type 10) names a network.
        if (held == null || !held.func_77942_o() || !held.func_77978_p().func_150297_b("link", 10)) {
            return null;
        }
        NBTTagCompound tag = held.func_77978_p().func_74775_l("link");
        // All four coordinates must be int tags (NBT type 3), otherwise there is no network key.
        if (!tag.func_150297_b("dim", 3) || !tag.func_150297_b("x", 3)
                || !tag.func_150297_b("y", 3) || !tag.func_150297_b("z", 3)) {
            return null;
        }
        // The network key joins dim, x, y and z with colons, for example dim 0 at 10, 64, -5 gives
        // "0:10:64:-5".
        return tag.func_74762_e("dim") + ":" + tag.func_74762_e("x") + ":"
                + tag.func_74762_e("y") + ":" + tag.func_74762_e("z");
    }

    private boolean contextEnabled(DisplayRow row) {
        SettingTargets targets = settingTargets(row);
        // Enabled only when every real target group and every individual consumer is enabled; one
        // disabled target makes the whole context read as disabled.
        for (int groupId : targets.getGroupIds()) {
            GroupView group = realGroup(groupId);
            if (group == null || group.enabled()) continue;
            return false;
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            // An individual key with no loaded consumer counts as disabled, so toggling that
            // context always sends enabled = true.
            if (consumer != null && consumer.isIndividuallyEnabled()) continue;
            return false;
        }
        return true;
    }

    private void toggleContextEnabled(DisplayRow row) {
        SettingTargets targets = settingTargets(row);
        if (targets.isEmpty()) {
            return;
        }
        // The new state is the inverse of the combined state, so a mixed context becomes fully
        // enabled on the first toggle.
        boolean enabled = !this.contextEnabled(row);
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group == null) continue;
            // Group settings are resent in full with the current priority and limit, since the
            // group save packet carries every field, not only the enabled flag.
            this.sendGroupSettings(group, enabled, group.priority(), group.limit());
        }
        if (!targets.getIndividualKeys().isEmpty()) {
            new C2SApplyEnergyConsumerSettings(EnergyNetClientUtils.windowId(),
                    EnergyConsumerKey.arrayToNBT(targets.getIndividualKeys().toArray(new EnergyConsumerKey[0])),
                    new EnergyConsumerSettingsPatch((byte)1, enabled, 0, 0.0)).sendToServer();
        }
    }

    private void sendGroupSettings(GroupView group, boolean enabled, int priority, double limit) {
        // Without stored settings there is no id, name or member list to resend, so nothing is
        // sent.
        if (group == null || group.getSettings() == null) {
            return;
        }
        this.sendGroupSettings(group, enabled, priority, limit, group.getSettings().icon);
    }

    private void sendGroupSettings(GroupView group, boolean enabled, int priority, double limit, ItemStack icon) {
        if (group == null) return;
        EnergyConsumerGroup settings = group.getSettings();
        if (settings == null) return;
        C2SEditEnergyConsumerGroup.save(EnergyNetClientUtils.windowId(), settings.id, settings.name,
                settings.members.toArray(new EnergyConsumerKey[0]), enabled, priority, limit,
                EnergyNetGuiUtils.copyIcon(icon)).sendToServer();
    }

    private void highlightContext(DisplayRow row) {
        List<StatisticsRecordTile> consumersToHighlight = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) consumersToHighlight.add(consumer);
        }
        this.highlightConsumers(consumersToHighlight);
    }

    private boolean hasOnlineContextMembers(DisplayRow row) {
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            if (this.consumersByKey.containsKey(key)) return true;
        }
        return false;
    }

    // A selected mechanism or type row acts on the whole selection, any other row on its own members.
    private List<EnergyConsumerKey> contextMechanismKeys(DisplayRow row) {
        // A LinkedHashSet keeps the first-seen order while dropping keys that appear both in the
        // selection and among the row's members.
        Set<EnergyConsumerKey> result = new LinkedHashSet<>();
        MemberView representative = row.representative();
        if (!row.isGroup() && representative != null) {
            boolean rowSelected = row.isType() ? this.selectionState(row) == EnergyNetGuiElements.CheckboxState.CHECKED
                    : this.checkedConsumers.contains(representative.getKey());
            if (rowSelected) result.addAll(this.checkedConsumers);
            else for (MemberView member : row.getMembers()) result.add(member.getKey());
        } else {
            for (MemberView member : row.getMembers()) result.add(member.getKey());
        }
        return new ArrayList<>(result);
    }

    private List<EnergyConsumerKey> contextUngroupedKeys(DisplayRow row) {
        List<EnergyConsumerKey> result = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) {
                result.add(key);
            }
        }
        return result;
    }

    private SettingTargets settingTargets(DisplayRow row) {
        Set<Integer> groupIds = new LinkedHashSet<>();
        List<EnergyConsumerKey> individualKeys = new ArrayList<>();
        // Copied into a set so that the returned mechanism count covers each key once, even when
        // the selection repeats a row's members.
        Set<EnergyConsumerKey> mechanismKeys = new LinkedHashSet<>(this.contextMechanismKeys(row));
        for (EnergyConsumerKey key : mechanismKeys) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            // A consumer whose stored group is missing or is the ungrouped pseudo-group is treated
            // as individual, but only while it is still present in consumersByKey; offline keys in
            // that state are dropped.
            if (groupId != null && this.realGroup(groupId) != null) {
                groupIds.add(groupId);
            } else if (this.consumersByKey.containsKey(key)) {
                individualKeys.add(key);
            }
        }
        return new SettingTargets(groupIds, individualKeys, mechanismKeys.size());
    }

    private GroupView realGroup(int groupId) {
        GroupView group = this.groupsById.get(groupId);
        // The ungrouped pseudo-group is never a real group, so every caller that sends group
        // packets or reads group settings skips it through this null.
        return group == null || group.isUngrouped() ? null : group;
    }

    private void createGroupFromContext(DisplayRow row) {
        List<EnergyConsumerKey> keys = this.contextUngroupedKeys(row);
        if (keys.isEmpty()) {
            return;
        }
        // Stays null until the first loaded consumer, then holds that consumer's unit; a later
        // consumer with the other unit aborts before any modal opens.
        Boolean rf = null;
        for (EnergyConsumerKey key : keys) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer == null) continue;
            boolean memberRf = consumer.isRf();
            if (rf != null && rf != memberRf) {
                this.notifyError("energy.net.dashboard.group.result.mixed_units");
                return;
            }
            rf = memberRf;
        }
        // The default group number is one past the current group count, so with 3 groups the modal
        // proposes number 4.
        this.requestStateChange(() -> this.modalSink.accept(new CreateGroupModal(keys, this.groups.size() + 1,
                (icon, setter) -> this.createGroupIconPicker(icon, setter, 500), this::createGroup)));
    }

    private void createGroup(GroupCreationDraft draft) {
        // Id -1 asks the server to create a new group instead of saving an existing one.
        C2SEditEnergyConsumerGroup.save(EnergyNetClientUtils.windowId(), -1, draft.getName(),
                draft.getMembers().toArray(new EnergyConsumerKey[0]), draft.isEnabled(), draft.getPriority(),
                draft.getLimit(), EnergyNetGuiUtils.copyIcon(draft.getIcon())).sendToServer();
        // The new members leave the selection locally at once, without waiting for the server to
        // confirm the group.
        this.checkedConsumers.removeAll(draft.getMembers());
        if (this.viewMode != ViewMode.GROUPS) {
            this.synchronizeMechanismEditor();
        }
    }

    private void disbandContextGroup(DisplayRow row) {
        // Negative ids mark rows with no real group, such as the ungrouped bucket, so no delete
        // packet is sent for them.
        if (row.getGroupId() < 0) {
            return;
        }
        C2SEditEnergyConsumerGroup.delete(EnergyNetClientUtils.windowId(), row.getGroupId()).sendToServer();
        if (this.selectedGroupId == row.getGroupId()) {
            this.clearGroupEditor();
        }
    }

    private boolean hasGroupedContextMembers(DisplayRow row) {
        return !this.contextMembersByGroup(row).isEmpty();
    }

    private Map<Integer, List<EnergyConsumerKey>> contextMembersByGroup(DisplayRow row) {
        Map<Integer, List<EnergyConsumerKey>> result = new LinkedHashMap<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            if (groupId == null || this.realGroup(groupId) == null) continue;
            result.computeIfAbsent(groupId, ignored -> new ArrayList<>()).add(key);
        }
        return result;
    }

    private void removeContextMembers(DisplayRow row) {
        for (Map.Entry<Integer, List<EnergyConsumerKey>> entry : this.contextMembersByGroup(row).entrySet()) {
            this.changeGroupMembers(entry.getKey(), entry.getValue(), (byte)0);
        }
    }

    private List<EnergyConsumerKey> contextMembersForSelectedGroup(DisplayRow row) {
        if (this.realGroup(this.selectedGroupId) == null) return Collections.emptyList();
        List<EnergyConsumerKey> result = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            // Members already in the selected group are skipped; a key with no stored group is
            // offered only while its consumer is loaded.
            if (!Objects.equals(groupId, this.selectedGroupId)
                    && (groupId != null || this.consumersByKey.containsKey(key))) result.add(key);
        }
        return result;
    }

    private boolean canAddContextMembersToSelectedGroup(DisplayRow row) {
        return !this.contextMembersForSelectedGroup(row).isEmpty();
    }

    private void addContextMembersToSelectedGroup(DisplayRow row) {
        List<EnergyConsumerKey> members = this.contextMembersForSelectedGroup(row);
        if (members.isEmpty()) return;
        this.changeGroupMembers(this.selectedGroupId, members, (byte)1);
    }

    // Operation 0 removes the members from the group, any other value adds them.
    private void changeGroupMembers(int groupId, Collection<EnergyConsumerKey> members, byte operation) {
        if (groupId < 0 || members.isEmpty()) {
            return;
        }
        C2SEditEnergyConsumerGroup.changeMembers(EnergyNetClientUtils.windowId(), groupId,
                members.toArray(new EnergyConsumerKey[0]), operation).sendToServer();
        // The local draft is updated only when the edited group is the one open in the editor.
        if (this.selectedGroupId != groupId) return;
        if (operation == 0) {
            this.groupDraftMembers.removeAll(members);
            // Removing the last draft member closes the editor, since an empty draft has nothing
            // left to edit.
            if (this.groupDraftMembers.isEmpty()) this.clearGroupEditor();
            else this.editorRevision++;
        } else {
            this.groupDraftMembers.addAll(members);
            this.editorRevision++;
        }
    }

    private void requestRowAction(DisplayRow row) {
        this.activeRowKey = row.getElementKey();
        if (row.isGroup()) {
            long now = System.currentTimeMillis();
            // A second click on the same group within 350 ms toggles its expansion.
            if (this.lastGroupClickId == row.getGroupId() && now - this.lastGroupClickMillis <= 350L) {
                this.lastGroupClickId = Integer.MIN_VALUE;
                this.lastGroupClickMillis = 0L;
                this.toggleExpanded(row.getGroupId());
                return;
            }
            this.lastGroupClickId = row.getGroupId();
            this.lastGroupClickMillis = now;
            this.requestOpenGroup(row.getGroupId());
            return;
        }
        MemberView member = row.representative();
        if (member == null) return;
        // Modifier keys are read now, outside the deferred lambda, so the selection uses the keys
        // held at click time.
        boolean control = GuiScreen.func_146271_m();
        boolean shift = GuiScreen.func_146272_n();
        if (row.isType()) {
            this.requestSelectionChange(() -> {
                if (shift && this.selectionAnchor != null) {
                    this.selectRange(this.selectionAnchor, member.getKey(), this.visibleRows, control);
                } else if (control) {
                    this.toggleSelection(row);
                } else {
                    // A plain click on a type row replaces the selection with every member of that
                    // type.
                    this.checkedConsumers.clear();
                    for (MemberView typeMember : row.getMembers()) {
                        this.checkedConsumers.add(typeMember.getKey());
                    }
                }
                // The anchor moves to the clicked type's representative after every branch, so the
                // next shift-click ranges from here.
                this.selectionAnchor = member.getKey();
            });
            return;
        }
        this.requestSelectionChange(() -> this.selectConsumer(member.getKey(), this.visibleRows, control, shift));
    }

    private void requestSelectionChange(Runnable action) {
        Runnable selectionChange = () -> {
            action.run();
            if (this.viewMode != ViewMode.GROUPS) this.synchronizeMechanismEditor();
        };
        // Outside the groups view the change goes through requestStateChange, which can defer or
        // gate it; in the groups view it runs immediately.
        if (this.viewMode != ViewMode.GROUPS) this.requestStateChange(selectionChange);
        else selectionChange.run();
    }

    // Returns the group shared by all checked consumers, -1 if they are ungrouped, or null if they differ.
    private Integer commonSelectedGroupId() {
        Integer commonGroupId = null;
        boolean found = false;
        for (EnergyConsumerKey key : this.checkedConsumers) {
            // Keys that are neither loaded nor stored in a group say nothing about grouping and
            // are ignored.
            if (!this.consumersByKey.containsKey(key) && !this.storedGroupByConsumer.containsKey(key)) {
                continue;
            }
            // Ungrouped consumers map to -1, so a mix of grouped and ungrouped consumers yields
            // null.
            int groupId = this.storedGroupByConsumer.getOrDefault(key, -1);
            if (!found) {
                commonGroupId = groupId;
                found = true;
            } else if (commonGroupId != groupId) {
                return null;
            }
        }
        // An empty or fully ignored selection reports -1, the same as ungrouped.
        return found ? commonGroupId : -1;
    }

    private void synchronizeMechanismEditor() {
        Integer groupId = this.commonSelectedGroupId();
        // With no common real group the editor edits individual consumers, and any open group
        // editor is closed first.
        if (this.checkedConsumers.isEmpty() || groupId == null || groupId < 0) {
            if (this.selectedGroupId >= 0) {
                this.clearGroupEditor();
            }
            this.loadConsumerEditor();
            return;
        }
        // Reloading happens only when the common group changes; the same group just bumps the
        // revision to refresh the view.
        if (this.selectedGroupId != groupId) this.loadGroupDraft(groupId);
        else this.editorRevision++;
    }

    private boolean mechanismEditorMatchesSelection() {
        Integer groupId = this.commonSelectedGroupId();
        if (this.checkedConsumers.isEmpty() || groupId == null || groupId < 0) {
            // With no common real group the editor matches only when no group is open.
            return this.selectedGroupId < 0;
        }
        return this.selectedGroupId == groupId;
    }

    private void requestMetricEdit(DisplayRow row, EnergyNetTableSettings.Column column) {
        String clickKey = row.getElementKey() + ':' + column.name();
        long now = System.currentTimeMillis();
        // A second click on the same row and column within 350 ms opens the value editor instead
        // of changing the selection.
        if (Objects.equals(this.lastMetricClickKey, clickKey)
                && now - this.lastMetricClickMillis <= 350L) {
            this.lastMetricClickKey = "";
            this.lastMetricClickMillis = 0L;
            // Group click tracking is reset too, so the double click cannot also count toward a
            // group expand toggle.
            this.lastGroupClickId = Integer.MIN_VALUE;
            this.lastGroupClickMillis = 0L;
            this.requestStateChange(() -> {
                SettingTargets targets = this.settingTargets(row);
                if (!targets.isEmpty()) {
                    this.modalSink.accept(new MetricEditModal(column, targets,
                            this.commonTargetPriority(targets), this.commonTargetLimit(targets),
                            (priority, limit) -> this.applyMetricValue(targets, column, priority, limit)));
                }
            });
            return;
        }
        this.lastMetricClickKey = clickKey;
        this.lastMetricClickMillis = now;
        MemberView member = row.representative();
        boolean alreadySelected = !row.isGroup() && member != null && this.checkedConsumers.contains(member.getKey());
        // A single click on an already selected mechanism keeps the selection unless a modifier
        // key is held.
        if (!alreadySelected || GuiScreen.func_146271_m() || GuiScreen.func_146272_n()) {
            this.requestRowAction(row);
        }
    }

    private Integer commonTargetPriority(SettingTargets targets) {
        List<Integer> values = new ArrayList<>();
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group != null) values.add(group.priority());
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) values.add(consumer.getIndividualPriority());
        }
        return EnergyNetGuiUtils.commonValue(values);
    }

    private Double commonTargetLimit(SettingTargets targets) {
        List<Double> values = new ArrayList<>();
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group != null) values.add(group.limit());
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) values.add(consumer.getIndividualLimit());
        }
        return EnergyNetGuiUtils.commonValue(values);
    }

    private void applyMetricValue(SettingTargets targets, EnergyNetTableSettings.Column column, int priority, double limit) {
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group == null) continue;
            this.sendGroupSettings(group, group.enabled(),
                    column == EnergyNetTableSettings.Column.PRIORITY ? priority : group.priority(),
                    column == EnergyNetTableSettings.Column.LIMIT ? limit : group.limit());
        }
        List<EnergyConsumerKey> individualKeys = new ArrayList<>();
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            // Keys that gained a group since the targets were built are dropped here so they are
            // not patched individually.
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) {
                individualKeys.add(key);
            }
        }
        if (individualKeys.isEmpty()) return;
        // Patch field 2 selects priority and 4 selects limit; both values are sent, and the unused
        // one is ignored by field choice.
        byte field = column == EnergyNetTableSettings.Column.PRIORITY ? (byte)2 : 4;
        new C2SApplyEnergyConsumerSettings(EnergyNetClientUtils.windowId(),
                EnergyConsumerKey.arrayToNBT(individualKeys.toArray(new EnergyConsumerKey[0])),
                new EnergyConsumerSettingsPatch(field, false, priority, limit)).sendToServer();
    }

    private List<StatisticsRecordTile> selectedIndividualConsumers() {
        List<StatisticsRecordTile> selected = new ArrayList<>();
        for (EnergyConsumerKey key : this.checkedConsumers) {
            if (this.storedGroupByConsumer.containsKey(key)) continue;
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) selected.add(consumer);
        }
        // Sorted by key so the data signature built from this list does not depend on selection
        // order.
        selected.sort(Comparator.comparing(EnergyConsumerKey::of, EnergyNetGuiUtils.keyComparator()));
        return selected;
    }

    private void loadConsumerEditor() {
        List<StatisticsRecordTile> selected = this.selectedIndividualConsumers();
        // The loading flag is set while the text fields are filled, marking these changes as loads
        // rather than user edits.
        this.loadingConsumer = true;
        this.consumerEnabledPatch = false;
        this.consumerPriorityPatch = false;
        this.consumerLimitPatch = false;
        Boolean enabled = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::isIndividuallyEnabled);
        Integer priority = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::getIndividualPriority);
        Double limit = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::getIndividualLimit);
        // A mixed enabled state shows as enabled, with the mixed flag set so the checkbox can show
        // it.
        this.consumerEnabledDraft = enabled == null || enabled;
        this.consumerEnabledMixed = enabled == null;
        // A mixed or empty value leaves the field blank.
        this.consumerPriorityState.text(priority == null ? "" : String.valueOf(priority));
        this.consumerLimitState.text(limit == null ? "" : EnergyNetGuiUtils.cleanDouble(limit));
        this.loadingConsumer = false;
        // The signature is taken after loading so later data changes can be detected against what
        // the editor shows.
        this.consumerDataSignature = this.createConsumerDataSignature(selected);
        this.editorRevision++;
    }

    private boolean consumerDraftDirty() {
        return this.consumerEnabledPatch || this.consumerPriorityPatch || this.consumerLimitPatch;
    }

    private boolean canApplyConsumerPatch() {
        if (!this.consumerDraftDirty()) return false;
        // A priority edit must parse as an integer, and a limit edit must be a non-negative
        // decimal, before anything is sent.
        if (this.consumerPriorityPatch && this.consumerPriorityState.integerValue() == null) return false;
        BigDecimal limit = this.consumerLimitState.decimalValue();
        if (this.consumerLimitPatch && (limit == null || limit.signum() < 0)) return false;
        // At least one checked consumer must be loaded and ungrouped; grouped consumers are edited
        // through their group instead.
        for (EnergyConsumerKey key : this.checkedConsumers) {
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) return true;
        }
        return false;
    }

    private static enum ViewMode {
        MECHANISMS("energy.net.dashboard.view.mechanisms"),
        GROUPS("energy.net.dashboard.view.groups"),
        TYPES("energy.net.dashboard.view.types");

        private final String key;

        private ViewMode(String key) {
            this.key = key;
        }

        ViewMode next() {
            // Cycles in declaration order and wraps from TYPES back to MECHANISMS.
            return ViewMode.values()[(this.ordinal() + 1) % ViewMode.values().length];
        }

        @Override
        public String toString() {
            return EnergyNetGuiUtils.tr(this.key);
        }
    }
}
