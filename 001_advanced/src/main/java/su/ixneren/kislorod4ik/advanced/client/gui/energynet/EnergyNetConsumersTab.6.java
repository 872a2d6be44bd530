package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import appeng.api.util.DimensionalCoord;
import appeng.api.util.WorldCoord;
import appeng.client.render.BlockPosHighlighter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

import org.lwjgl.input.Keyboard;

import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SEditEnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.api.ItemState;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.NotifyFactory;

final class EnergyNetConsumersTab {

    @Getter
    @AllArgsConstructor
    @ToString
    @EqualsAndHashCode
    private static final class ContextMenuEntry {

        private final Supplier<String> label;
        private final Runnable action;
        private final BooleanSupplier enabled;
    }

    private enum ViewMode {

        MECHANISMS("energy.net.dashboard.view.mechanisms"),
        GROUPS("energy.net.dashboard.view.groups"),
        TYPES("energy.net.dashboard.view.types");

        private final String key;

        ViewMode(String key) {
            this.key = key;
        }

        /**
         * Cycles through the values and wraps from the last one back to the first.
         */
        ViewMode next() {
            return values()[(ordinal() + 1) % values().length];
        }

        @Override
        public String toString() {
            return EnergyNetGuiUtils.tr(key);
        }
    }

    private enum UnitFilter {
        ALL("energy.net.dashboard.filter.all"),
        EU("EU"),
        RF("RF");

        private final String key;

        UnitFilter(String key) {
            this.key = key;
        }

        UnitFilter next() {
            return values()[(ordinal() + 1) % values().length];
        }

        @Override
        public String toString() {
            // Only ALL is a translation key; EU and RF are shown as written.
            return this == ALL ? EnergyNetGuiUtils.tr(key) : key;
        }
    }
    private final Minecraft mc = Minecraft.func_71410_x();
    private final Consumer<Runnable> transitionSink;
    private final Runnable activateSink;
    private final TextInputState groupNameState = TextInputState.of();
    private final TextInputState groupPriorityState = TextInputState.of();
    private final TextInputState groupLimitState = TextInputState.of();
    private final TextInputState consumerPriorityState = TextInputState.of();
    private final TextInputState consumerLimitState = TextInputState.of();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<>();
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final Set<EnergyConsumerKey> groupDraftMembers = new LinkedHashSet<>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<>();
    private final Map<Integer, GroupView> groupsById = new HashMap<>();
    private final List<StatisticsRecordTile> consumers = new ArrayList<>();
    private final List<GroupView> groups = new ArrayList<>();

    /**
     * Static so the chosen view carries over to the next instance of this tab.
     */
    private static ViewMode rememberedViewMode = ViewMode.MECHANISMS;
    private DisplayRow hoveredRow;
    private EnergyNetworkStatistics snapshot;
    private ViewMode viewMode = rememberedViewMode;
    private int selectedGroupId = Integer.MIN_VALUE;
    private int editorRevision;
    private String groupDataSignature = "";
    private boolean groupEnabledDraft = true;
    private ItemStack groupIconDraft;
    private boolean groupDirty;
    private boolean loadingGroup;
    private boolean consumerEnabledDraft = true;
    private boolean consumerEnabledPatch;
    private boolean consumerPriorityPatch;
    private boolean consumerLimitPatch;
    private boolean shiftHeld;
    private Element<?> groupIconDropTarget;
    private Consumer<ItemStack> groupIconDropHandler;
    private void applyConsumerPatch() {
        if (!canApplyConsumerPatch()) {
            return;
        }
        // Bit mask of which settings the patch carries: 1 = enabled, 2 = priority, 4 = limit.
        // Fields whose bit is clear are sent as 0 / 0.0 and are not meant to be applied.
        byte fields = 0;
        if (consumerEnabledPatch) fields |= 1;
        if (consumerPriorityPatch) fields |= 2;
        if (consumerLimitPatch) fields |= 4;
        int priority = consumerPriorityPatch ? consumerPriorityState.integerValue() : 0;
        double limit = consumerLimitPatch ? consumerLimitState.decimalValue().doubleValue() : 0.0d;
        List<EnergyConsumerKey> targets = new ArrayList<>();
        for (StatisticsRecordTile consumer : selectedIndividualConsumers()) {
            targets.add(EnergyConsumerKey.of(consumer));
        }
        new C2SApplyEnergyConsumerSettings(
            EnergyNetClientUtils.windowId(),
            EnergyConsumerKey.arrayToNBT(targets.toArray(new EnergyConsumerKey[0])),
            new EnergyConsumerSettingsPatch(fields, consumerEnabledDraft, priority, limit))
            .sendToServer();
        // Patch flags are cleared only after the packet is sent, so a later apply sends nothing
        // until the user edits again.
        consumerEnabledPatch = false;
        consumerPriorityPatch = false;
        consumerLimitPatch = false;
    }
    /**
     * Concatenates each consumer's key and individual settings. Any change in selection or values
     * changes the string.
     */
    private String createConsumerDataSignature(List<StatisticsRecordTile> selected) {
        StringBuilder signature = new StringBuilder();
        for (StatisticsRecordTile record : selected) {
            signature.append(EnergyConsumerKey.of(record)).append(':')
                .append(record.isIndividualSettings()).append(':')
                .append(record.isIndividuallyEnabled()).append(':')
                .append(record.getIndividualPriority()).append(':')
                .append(record.getIndividualLimit()).append(';');
        }
        return signature.toString();
    }
    /**
     * Counts only checked keys that are online now and not stored in any group.
     */
    private int countCheckedUngrouped() {
        int result = 0;
        for (EnergyConsumerKey key : checkedConsumers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer != null && !storedGroupByConsumer.containsKey(key)) {
                result++;
            }
        }
        return result;
    }
    private int countCheckedDraftMembers() {
        int result = 0;
        for (EnergyConsumerKey key : checkedConsumers) {
            if (groupDraftMembers.contains(key)) {
                result++;
            }
        }
        return result;
    }
    /**
     * Negative ids are not real groups. Reopening the group that is already shown is skipped so
     * its unsaved draft is not reloaded.
     */
    private void requestOpenGroup(int groupId) {
        if (groupId < 0) {
            return;
        }
        if (viewMode == ViewMode.GROUPS && selectedGroupId == groupId) {
            return;
        }
        // The change goes through transitionSink, which may defer or gate it, so draft loading is
        // not done directly here.
        requestStateChange(() -> {
            viewMode = ViewMode.GROUPS;
            rememberedViewMode = viewMode;
            expandedGroups.add(groupId);
            loadGroupDraft(groupId);
        });
    }
    /**
     * Missing or ungrouped ids reset the editor instead. loadingGroup is raised while the text
     * inputs are filled, so markGroupDirty does not treat the loading itself as a user edit.
     */
    private void loadGroupDraft(int groupId) {
        GroupView group = groupsById.get(groupId);
        if (group == null || group.isUngrouped()) {
            clearGroupEditor();
            return;
        }
        selectedGroupId = groupId;
        loadingGroup = true;
        groupNameState.text(group.getSettings().name);
        groupPriorityState.text(String.valueOf(group.getSettings().priority));
        groupLimitState.text(EnergyNetGuiUtils.cleanDouble(group.getSettings().limit));
        groupEnabledDraft = group.getSettings().enabled;
        groupIconDraft = EnergyNetGuiUtils.copyIcon(group.getSettings().icon);
        groupDraftMembers.clear();
        for (MemberView member : group.getMembers()) {
            groupDraftMembers.add(member.getKey());
        }
        loadingGroup = false;
        groupDirty = false;
        // The signature records the server state this draft was loaded from, for comparison with
        // later snapshots.
        groupDataSignature = createGroupDataSignature(group);
        // Bumping editorRevision marks the editor contents as replaced.
        editorRevision++;
    }
    private void reloadGroupDraft() {
        loadGroupDraft(selectedGroupId);
    }
    /**
     * Integer.MIN_VALUE marks that no group is selected; it is the same sentinel requestOpenGroup
     * rejects as negative.
     */
    private void clearGroupEditor() {
        selectedGroupId = Integer.MIN_VALUE;
        groupDraftMembers.clear();
        groupIconDraft = null;
        groupDirty = false;
        groupDataSignature = "";
        editorRevision++;
    }
    private void markGroupDirty() {
        if (!loadingGroup) {
            groupDirty = true;
        }
    }
    /**
     * A group may hold only one unit type. The first member found fixes it as RF or EU. Consumers
     * already stored in some group are skipped. A mismatch aborts the whole add, although keys
     * added earlier in the loop stay in the local draft and are not sent.
     */
    private void addCheckedToDraft() {
        Boolean rf = draftRf();
        List<EnergyConsumerKey> added = new ArrayList<>();
        for (EnergyConsumerKey key : checkedConsumers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer == null || storedGroupByConsumer.containsKey(key)) {
                continue;
            }
            boolean memberRf = consumer.isRf();
            if (rf != null && rf != memberRf) {
                notifyError("energy.net.dashboard.group.result.mixed_units");
                return;
            }
            rf = memberRf;
            if (groupDraftMembers.add(key)) {
                added.add(key);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        // Only newly added keys are sent; mode byte 1 adds them and 0 removes them.
        changeGroupMembers(selectedGroupId, added, (byte) 1);
    }
    private void removeCheckedFromDraft() {
        List<EnergyConsumerKey> removed = new ArrayList<>();
        for (EnergyConsumerKey key : checkedConsumers) {
            if (groupDraftMembers.contains(key)) {
                removed.add(key);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        changeGroupMembers(selectedGroupId, removed, (byte) 0);
    }
    /**
     * Returns null when no draft member is currently online, so any unit is then accepted.
     */
    private Boolean draftRf() {
        for (EnergyConsumerKey key : groupDraftMembers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer != null) {
                return consumer.isRf();
            }
        }
        return null;
    }
    /**
     * Saving needs a real edit, a trimmed name of 1 to 32 characters, at least one member, an
     * integer priority, and a limit of zero or more.
     */
    private boolean canSaveGroup() {
        Integer priority = groupPriorityState.integerValue();
        BigDecimal limit = groupLimitState.decimalValue();
        String name = groupNameState.text().trim();
        return groupDirty
            && !name.isEmpty()
            && name.length() <= 32
            && !groupDraftMembers.isEmpty()
            && priority != null
            && limit != null
            && limit.signum() >= 0;
    }
    private void saveGroup() {
        if (!canSaveGroup()) {
            return;
        }
        C2SEditEnergyConsumerGroup.save(
            EnergyNetClientUtils.windowId(),
            selectedGroupId,
            groupNameState.text().trim(),
            groupDraftMembers.toArray(new EnergyConsumerKey[0]),
            groupEnabledDraft,
            groupPriorityState.integerValue(),
            groupLimitState.decimalValue().doubleValue(),
            groupIconDraft)
            .sendToServer();
        groupDirty = false;
    }
    private void deleteGroup(int groupId) {
        C2SEditEnergyConsumerGroup.delete(EnergyNetClientUtils.windowId(), groupId).sendToServer();
        // Members of the deleted draft are unchecked so they are not acted on again after the
        // editor is cleared.
        checkedConsumers.removeAll(groupDraftMembers);
        clearGroupEditor();
    }
    /**
     * Members missing from the current snapshot are counted as offline.
     */
    private int countOfflineDraftMembers() {
        int result = 0;
        for (EnergyConsumerKey key : groupDraftMembers) {
            if (!consumersByKey.containsKey(key)) {
                result++;
            }
        }
        return result;
    }
    private void highlightConsumers(Collection<StatisticsRecordTile> selected) {
        if (selected.isEmpty()) {
            return;
        }
        // Player coordinates are truncated toward zero by the int cast, not floored, so negative
        // positions round up by one block.
        WorldCoord playerPos = new WorldCoord(
            (int) mc.field_71439_g.field_70165_t,
            (int) mc.field_71439_g.field_70163_u,
            (int) mc.field_71439_g.field_70161_v);
        DimensionalCoord last = null;
        for (StatisticsRecordTile record : selected) {
            DimensionalCoord position = new DimensionalCoord(
                record.getX(),
                record.getY(),
                record.getZ(),
                mc.field_71439_g.field_71093_bK);
            BlockPosHighlighter.highlightBlock(
                position,
                System.currentTimeMillis() + 500L * WorldCoord.getTaxicabDistance(position, playerPos),
                last == null);
            last = position;
        }
        mc.field_71439_g.func_145747_a(new ChatComponentTranslation("chat.metaadvanced.TilesHighlighted"));
        // The screen is closed after highlighting so the highlighted blocks are visible in the
        // world.
        mc.field_71439_g.func_71053_j();
    }
    /**
     * Focus requests are kept in static fields so they survive until data arrives. While the
     * snapshot or the target entry is missing, the method returns and leaves them set, so a later
     * call can retry. Integer.MIN_VALUE means no request.
     */
    private void tryApplyPendingFocus() {
        int pendingGroupId = EnergyNetClientUtils.pendingGroupId;
        if (pendingGroupId == Integer.MIN_VALUE || snapshot == null) return;
        EnergyConsumerKey pendingConsumer = EnergyNetClientUtils.pendingConsumer;
        if (pendingConsumer != null) {
            if (!consumersByKey.containsKey(pendingConsumer)) {
                return;
            }
            activateSink.run();
            // A consumer stored in a group of id 0 or higher opens that group's editor. Otherwise
            // it is checked alone in mechanism view.
            Integer ownerId = storedGroupByConsumer.get(pendingConsumer);
            if (ownerId != null && ownerId >= 0) {
                viewMode = ViewMode.GROUPS;
                rememberedViewMode = viewMode;
                expandedGroups.add(ownerId);
                checkedConsumers.clear();
                loadGroupDraft(ownerId);
            } else {
                viewMode = ViewMode.MECHANISMS;
                rememberedViewMode = viewMode;
                checkedConsumers.clear();
                checkedConsumers.add(pendingConsumer);
                loadConsumerEditor();
            }
        } else if (pendingGroupId >= 0) {
            if (!groupsById.containsKey(pendingGroupId)) {
                return;
            }
            activateSink.run();
            viewMode = ViewMode.GROUPS;
            rememberedViewMode = viewMode;
            expandedGroups.add(pendingGroupId);
            loadGroupDraft(pendingGroupId);
        }
        // Reached only when the request was handled or ignored; the early returns above keep it
        // pending.
        EnergyNetClientUtils.pendingGroupId = Integer.MIN_VALUE;
        EnergyNetClientUtils.pendingConsumer = null;
    }
    private String createGroupDataSignature(GroupView group) {
        if (group == null || group.getSettings() == null) {
            return "";
        }
        StringBuilder signature = new StringBuilder()
            .append(group.getSettings().id).append(':')
            .append(group.getSettings().name).append(':')
            .append(group.getSettings().enabled).append(':')
            .append(group.getSettings().priority).append(':')
            .append(group.getSettings().limit).append(':')
            .append(EnergyNetGuiUtils.iconSignature(group.getSettings().icon)).append(':');
        for (EnergyConsumerKey member : group.getSettings().members) {
            signature.append(member).append(';');
        }
        return signature.toString();
    }
    /**
     * In mechanism view, the members column shows the owning group as "#id", or "-" when there is
     * none.
     */
    private String metricText(DisplayRow row, EnergyNetTableSettings.Column metric) {
        if (metric == EnergyNetTableSettings.Column.MEMBERS && viewMode == ViewMode.MECHANISMS) {
            GroupView group = row.getGroupView();
            return group == null || group.isUngrouped() ? "-" : "#" + group.getId();
        }
        if (metric == EnergyNetTableSettings.Column.CONSUMPTION) {
            // Consumption is shown as a compressed number with its unit on a second line.
            return Utils.compressNumber(row.numeric(metric)) + "\n" + row.unitText();
        }
        return row.text(metric);
    }
    private int metricColor(DisplayRow row, EnergyNetTableSettings.Column metric) {
        if (metric != EnergyNetTableSettings.Column.CONSUMPTION && metric != EnergyNetTableSettings.Column.UNIT) {
            return EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY);
        }
        Boolean rf = row.rf();
        int value = rf == null
            ? EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)
            : EnergyNetPalette.color(rf ? EnergyNetPalette.Role.RF : EnergyNetPalette.Role.EU);
        return metric == EnergyNetTableSettings.Column.CONSUMPTION && row.numeric(metric) == 0.0d
            ? (value & 0xFFFFFF) | 0x4D000000
            : value;
    }
    private void notifyError(String key) {
        NotifyFactory.add(
            EnergyNetGuiUtils.tr("energy.net.dashboard.group.result.error"),
            EnergyNetGuiUtils.tr(key));
    }
    void renderTick() {
        updateShiftState();
        rebuildVisibleRows();
        updateRenderedRows();
    }
    /**
     * Right click on the icon slot clears the icon. Left click uses the cursor-held stack, and
     * does nothing if the cursor is empty.
     */
    boolean mouseClicked(int mouseX, int mouseY, int button) {
        if (groupIconDropTarget == null || !groupIconDropTarget.isHovered()) return false;
        if (button == 1) {
            groupIconDropHandler.accept(null);
            return true;
        }
        ItemStack carried = mc.field_71439_g.field_71071_by.func_70445_o();
        if (button == 0 && carried != null) {
            groupIconDropHandler.accept(carried);
            return true;
        }
        return false;
    }
    boolean handleNeiItemDrop(ItemStack stack) {
        if (stack == null || groupIconDropTarget == null || groupIconDropHandler == null
            || !groupIconDropTarget.isHovered()) {
            return false;
        }
        groupIconDropHandler.accept(stack);
        return true;
    }
    boolean handleShortcut(int keyCode) {
        if (keyCode == Keyboard.KEY_C) {
            copyActiveSettings();
            return true;
        }
        if (keyCode == Keyboard.KEY_V) {
            pasteActiveSettings();
            return true;
        }
        return false;
    }
    void focusGroup(int groupId) {
        EnergyNetClientUtils.pendingGroupId = groupId;
        tryApplyPendingFocus();
    }
    void focusConsumerGroup(int groupId, EnergyConsumerKey consumer) {
        EnergyNetClientUtils.pendingGroupId = groupId;
        EnergyNetClientUtils.pendingConsumer = consumer;
        tryApplyPendingFocus();
    }
    void deactivate() {
        groupIconDropTarget = null;
        groupIconDropHandler = null;
        hoveredRow = null;
    }
    boolean isShiftHeld() {
        return shiftHeld;
    }
    int consumerCount() {
        return consumers.size();
    }
    int groupCount() {
        // The synthetic "ungrouped" bucket is not counted.
        return (int) groups.stream().filter(group -> !group.isUngrouped()).count();
    }
    boolean hasDirtyDraft() {
        return consumerDraftDirty() || groupDirty;
    }
    /**
     * Each part that is dirty must be valid; clean parts never block applying.
     */
    boolean canApplyDraft() {
        return (!consumerDraftDirty() || canApplyConsumerPatch()) && (!groupDirty || canSaveGroup());
    }
    boolean applyDraft() {
        if (!canApplyDraft()) {
            return false;
        }
        // The consumer patch is applied before the group save.
        if (consumerDraftDirty()) applyConsumerPatch();
        if (groupDirty) saveGroup();
        return true;
    }
    void discardDraft() {
        if (consumerDraftDirty()) loadConsumerEditor();
        if (groupDirty) reloadGroupDraft();
    }
    private void requestStateChange(Runnable action) {
        transitionSink.accept(action);
    }
    private void onRowHoverChanged(ItemState item, FixedSizeElement element, boolean hovered) {
        // Un-hover clears only when the element keys match, so a late un-hover from an older row
        // does not clear a newer one.
        if (hovered) hoveredRow = (DisplayRow) item.get();
        else if (hoveredRow != null && Objects.equals(hoveredRow.getElementKey(), ((DisplayRow) item.get()).getElementKey())) hoveredRow = null;
    }
}
