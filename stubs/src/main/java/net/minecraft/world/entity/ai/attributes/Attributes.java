// Minecraft stand-in, not the game.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes { MAX_HEALTH, FLYING_SPEED, MOVEMENT_SPEED }
