/*
 * Example of the caller's part: a client with a level, an entity and a block entity.
 */
import mod.azure.azurelib.animation.controller.keyframe.AzSoundKeyframeData;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;
import mod.azure.azurelib.util.client.AzAnimationSounds;
import mod.azure.azurelib.util.client.AzSoundContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance.Attenuation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/** Fires each sound id given through every handler factory. */
public final class AnimationSoundsExample {

    /**
     * Each argument is used as a sound id and fired through five handlers in turn: entity, block
     * entity, spatial, local and contextual. Every sound the sound manager recorded is then
     * printed.
     */
    public static void main(String[] args) {
        // Constructing Minecraft makes it the instance that m_91087_ returns. It also makes the
        // thread running main the one that m_18695_ accepts, so the handle calls below run as if
        // on the client thread.
        Minecraft minecraft = new Minecraft();
        // The handlers need a client-side level here; the test clears f_91073_ to null and expects
        // nothing to play.
        Level level = minecraft.f_91073_ = new Level(true);
        // Only ids added to defined resolve through m_120384_; for any other id it returns null,
        // and the test expects such an id to play nothing.
        minecraft.m_91106_().defined.add(ResourceLocation.m_135820_("entity.zombie.ambient"));
        minecraft.m_91106_().defined.add(ResourceLocation.m_135820_("block.chest.open"));
        Entity zombie = new Entity(level, false, false, new Vec3(1, 64, 2));
        BlockEntity chest = new BlockEntity(level, false, new BlockPos(4, 64, 5));

        for (String sound : args) {
            // The block entity handler needs a BlockEntity animatable, so it gets a new event
            // around the same keyframe data; the other handlers reuse this one.
            var event = new AzSoundKeyframeEvent<>(zombie, new AzSoundKeyframeData(sound));
            AzAnimationSounds.entity().handle(event);
            AzAnimationSounds.blockEntity().handle(new AzSoundKeyframeEvent<>(chest, event.getKeyframeData()));
            AzAnimationSounds.spatial(SoundSource.HOSTILE, Entity::m_20182_).handle(event);
            // The <Entity> witness is needed because neither argument fixes T, and inference does
            // not look ahead to handle(event), so T would otherwise become Object.
            AzAnimationSounds.<Entity>local(SoundSource.MASTER).handle(event);
            AzAnimationSounds.<Entity>contextual(on -> AzSoundContext
                    .spatial(SoundSource.AMBIENT, on.getAnimatable().m_20182_())
                    .withVolume(0.5F).withPitch(1.5F).withAttenuation(Attenuation.NONE)).handle(event);
        }

        // The relative flag is printed only when set; the test expects local sounds to be
        // relative, at 0, 0, 0.
        for (var s : minecraft.m_91106_().played) {
            System.out.printf("%s %s volume %s pitch %s %s at %s %s %s%s%n", s.location(), s.source(),
                    s.volume(), s.pitch(), s.attenuation(), s.x(), s.y(), s.z(), s.relative() ? " relative" : "");
        }
    }
}
