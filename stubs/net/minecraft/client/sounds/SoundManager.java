/*
 * Stand-in for Minecraft's sound manager: the ids defined, as by sounds.json, and the sounds played.
 */
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {

    public final Set<ResourceLocation> defined = new HashSet<>();
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public ResourceLocation m_120384_(ResourceLocation location) {
        return defined.contains(location) ? location : null;
    }

    public void m_120367_(SoundInstance sound) { played.add((SimpleSoundInstance) sound); }
}
