// Minecraft stand-in, not the game.
package net.minecraft.world.entity.ai.memory;

public enum MemoryModuleType { WALK_TARGET }
