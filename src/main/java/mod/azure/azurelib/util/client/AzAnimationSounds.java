/*
 * Builds sound keyframe handlers that turn an animation's sound keyframe into a played sound.
 * Every factory ends in contextual, which checks client state, asks a resolver for an
 * AzSoundContext and hands any non-null, audible context to play. entity, blockEntity and local
 * supply ready-made resolvers, and spatial adapts a position function into one. play checks the
 * keyframe's sound id against the sound manager before building the sound instance, and logs each
 * bad id at most once through the shared WARNED set.
 */
package mod.azure.azurelib.util.client;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import mod.azure.azurelib.AzureLib;
import mod.azure.azurelib.animation.controller.keyframe.handler.AzSoundKeyframeHandler;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Factory for vanilla sound keyframe handlers used by Azure animations.
 */
public final class AzAnimationSounds {

    /**
     * Keyed by the raw sound string and shared by every handler, so each bad id logs once; the set
     * grows with each distinct bad id.
     */
    private static final Set<String> WARNED = new HashSet<>();

    private AzAnimationSounds() {}

    public static <T extends Entity> AzSoundKeyframeHandler<T> entity() {
        return contextual(event -> {
            T animatable = event.getAnimatable();

            // Returns null, meaning no sound, unless f_46443_ is true on the entity's level and
            // neither m_213877_ nor m_20067_ holds; otherwise the entity's own source and position
            // are used.
            if (!animatable.m_9236_().f_46443_ || animatable.m_213877_() || animatable.m_20067_()) {
                return null;
            }

            return AzSoundContext.spatial(animatable.m_5720_(), animatable.m_20182_());
        });
    }

    public static <T extends BlockEntity> AzSoundKeyframeHandler<T> blockEntity() {
        // Block sounds always use the BLOCKS source; a null level, a false f_46443_ or a true
        // m_58901_ yields null and the keyframe stays silent.
        return spatial(SoundSource.BLOCKS, animatable -> {
            Level level = animatable.m_58904_();

            if (level == null || !level.f_46443_ || animatable.m_58901_()) {
                return null;
            }

            return Vec3.m_82512_(animatable.m_58899_());
        });
    }

    public static <T> AzSoundKeyframeHandler<T> spatial(SoundSource source,
                                                        Function<T, Vec3> positionResolver) {
        return contextual(event -> {
            Vec3 position = positionResolver.apply(event.getAnimatable());

            // A null position lets a resolver skip playback without throwing.
            if (position == null) {
                return null;
            }

            return AzSoundContext.spatial(source, position);
        });
    }

    public static <T> AzSoundKeyframeHandler<T> local(SoundSource source) {
        // Ignores the event entirely, so every keyframe plays the fixed local preset.
        return contextual(event -> AzSoundContext.local(source));
    }

    public static <T> AzSoundKeyframeHandler<T> contextual(AzSoundContextResolver<T> resolver) {
        return event -> {
            Minecraft minecraft = Minecraft.m_91087_();

            // Only play on the client thread while a level is loaded and the game is not paused
            if (minecraft.f_91073_ == null || minecraft.m_91104_() || !minecraft.m_18695_()) {
                return;
            }

            AzSoundContext context = resolver.resolve(event);

            // A zero-volume context is dropped here rather than built into an instance, since the
            // record only rejects negative volume.
            if (context == null || context.volume() <= 0.0F) {
                return;
            }

            play(event, context);
        };
    }

    private static void play(AzSoundKeyframeEvent<?> event, AzSoundContext context) {
        String soundId = event.getKeyframeData().getSound();
        Vec3 position = context.position();
        ResourceLocation location = ResourceLocation.m_135820_(soundId);

        // A null parse result or a blank string is reported and skipped instead of reaching the
        // sound manager.
        if (location == null || soundId.isBlank()) {
            warnOnce(soundId, "Invalid animation sound identifier: {}");
            return;
        }

        SoundManager soundManager = Minecraft.m_91087_().m_91106_();

        // Ids that parse but have no registered sound are skipped, so unknown sounds log a warning
        // instead of playing.
        if (soundManager.m_120384_(location) == null) {
            warnOnce(soundId, "Animation sound is not defined in sounds.json: {}");
            return;
        }

        // Built with false and 0 for looping and delay, so each keyframe fires one sound
        // immediately at the context's coordinates.
        soundManager.m_120367_(new SimpleSoundInstance(
                location,
                context.source(),
                context.volume(),
                context.pitch(),
                RandomSource.m_216327_(),
                false,
                0,
                context.attenuation(),
                position.f_82479_,
                position.f_82480_,
                position.f_82481_,
                context.relative()
        ));
    }

    private static void warnOnce(String soundId, String message) {
        // Set.add returns false for a seen id, which limits logging to once per id; since only the
        // id is the key, an id warned once is never warned again under the other message.
        if (WARNED.add(soundId)) {
            AzureLib.LOGGER.warn(message, soundId);
        }
    }
}
