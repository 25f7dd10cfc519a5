// Minecraft stand-in, not the game.
package net.minecraft.world.entity.ai;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain {
    private final Map<MemoryModuleType, Object> memories = new EnumMap<>(MemoryModuleType.class);

    /**
     * Stores any type, whereas the game stores only memory types the brain registered.
     */
    public void setMemory(MemoryModuleType type, Object value) { memories.put(type, value); }

    public boolean hasMemoryValue(MemoryModuleType type) { return memories.containsKey(type); }

    public void eraseMemory(MemoryModuleType type) { memories.remove(type); }
}
