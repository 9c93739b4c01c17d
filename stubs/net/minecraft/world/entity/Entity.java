/*
 * Stand-in for Minecraft's entity: its level, removed and silent flags, and position.
 */
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record Entity(Level m_9236_, boolean m_213877_, boolean m_20067_, Vec3 m_20182_) {

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
}
