/*
 * Stand-in for Minecraft's block entity: its level (null until placed), removed flag, position.
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockEntity(Level m_58904_, boolean m_58901_, BlockPos m_58899_) {}
