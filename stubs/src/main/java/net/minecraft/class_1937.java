// Stand-in for Minecraft's Level (class_1937): block states, block entities and entities kept in maps.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_4538 {
    // isClientSide
    public final boolean field_9236;
    // Positions not in this map hold class_2680.AIR.
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final List<BlockUpdate> blockUpdates = new ArrayList<>();
    private final List<class_2338> changedBlockEntities = new ArrayList<>();

    public class_1937(boolean isClientSide) {
        this.field_9236 = isClientSide;
    }

    // getBlockState
    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2680.AIR);
    }

    // getBlockEntity
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    // setBlock: stores the state; a new block drops the old block entity and, if it is an
    // EntityBlock, gets its own. Flag 2 sends the change to clients (sendBlockUpdated).
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, state);
        }
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            blockEntity = null;
        }
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof class_2343) {
            class_2586 created = ((class_2343) state.getBlock()).method_10123(pos, state);
            if (created != null) {
                created.method_31662(this);
                blockEntities.put(pos, created);
            }
        }
        if ((flags & 2) != 0) {
            method_8413(pos, old, state, flags);
        }
        return true;
    }

    // sendBlockUpdated: recorded in getBlockUpdates().
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        blockUpdates.add(new BlockUpdate(pos, oldState, newState, flags));
    }

    public List<BlockUpdate> getBlockUpdates() {
        return Collections.unmodifiableList(blockUpdates);
    }

    // Called by BlockEntity.setChanged.
    public void blockEntityChanged(class_2338 pos) {
        changedBlockEntities.add(pos);
    }

    public List<class_2338> getChangedBlockEntities() {
        return Collections.unmodifiableList(changedBlockEntities);
    }

    public void addEntity(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity.method_5628());
    }

    // getEntity: null when no entity has this id.
    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public Collection<class_1297> getEntities() {
        return Collections.unmodifiableCollection(entities.values());
    }

    public record BlockUpdate(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }
}
