// Minecraft stand-in, not the game.
package net.minecraft.world.entity;

public class EntityType<T> {
}
