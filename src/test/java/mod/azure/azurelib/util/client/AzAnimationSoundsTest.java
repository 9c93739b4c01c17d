/*
 * Fires keyframes through each factory on the stand-in client and checks what played or was warned.
 */
package mod.azure.azurelib.util.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import mod.azure.azurelib.animation.controller.keyframe.AzSoundKeyframeData;
import mod.azure.azurelib.animation.controller.keyframe.handler.AzSoundKeyframeHandler;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance.Attenuation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * JUnit makes a new instance for each test method, so each test gets a fresh Minecraft. That
 * Minecraft becomes the one m_91087_ returns and binds the test's thread as the client thread.
 */
class AzAnimationSoundsTest {

    private final Minecraft minecraft = new Minecraft();
    private final Level client = new Level(true);
    private final Entity entity = new Entity(client, false, false, new Vec3(1, 2, 3));
    private final AzSoundContext local = AzSoundContext.local(SoundSource.MASTER);
    /**
     * The field is non-final so badIdsPlayNothingAndAreWarnedOnceEach can change the id that fire
     * uses; only the first value, "a", is added to the defined ids.
     */
    private String sound = "a";

    {
        // The instance initializer runs after the field initializers above, so client and sound
        // are already set here.
        minecraft.f_91073_ = client;
        minecraft.m_91106_().defined.add(ResourceLocation.m_135820_(sound));
    }

    /**
     * Fires one event per animatable, in order, then joins every recorded sound into list strings
     * and clears the record, so each call sees only its own sounds. One local sound gives
     * "[MASTER, 1.0, 1.0, NONE, 0.0, 0.0, 0.0, true]"; no sound gives "".
     */
    @SafeVarargs
    private <T> String fire(AzSoundKeyframeHandler<T> handler, T... animatables) {
        for (T animatable : animatables) {
            handler.handle(new AzSoundKeyframeEvent<>(animatable, new AzSoundKeyframeData(sound)));
        }
        String played = minecraft.m_91106_().played.stream().map(s -> List.of(s.source(), s.volume(), s.pitch(),
                s.attenuation(), s.x(), s.y(), s.z(), s.relative()).toString()).reduce("", String::concat);
        minecraft.m_91106_().played.clear();
        return played;
    }

    @Test
    void entityPlaysAtItsPositionUnlessRemovedSilentOrServerSide() {
        // Only the first entity may play: the second is removed, the third silent and the fourth
        // in a server-side level. NEUTRAL comes from m_5720_.
        assertEquals("[NEUTRAL, 1.0, 1.0, LINEAR, 1.0, 2.0, 3.0, false]", fire(AzAnimationSounds.entity(),
                entity, new Entity(client, true, false, null), new Entity(client, false, true, null),
                new Entity(new Level(false), false, false, null)));
    }

    @Test
    void blockEntityPlaysAtItsCentreUnlessUnplacedServerSideOrRemoved() {
        BlockPos pos = new BlockPos(4, 5, 6);
        // The expected position is m_82512_ of (4, 5, 6), that is (4.5, 5.5, 6.5). The other three
        // have no level, a server-side level, or are removed.
        assertEquals("[BLOCKS, 1.0, 1.0, LINEAR, 4.5, 5.5, 6.5, false]", fire(AzAnimationSounds.blockEntity(),
                new BlockEntity(client, false, pos), new BlockEntity(null, false, pos),
                new BlockEntity(new Level(false), false, pos), new BlockEntity(client, true, pos)));
    }

    @Test
    void spatialPlaysWhereTheFunctionSays() {
        assertEquals("[AMBIENT, 1.0, 1.0, LINEAR, 1.0, 2.0, 3.0, false]",
                fire(AzAnimationSounds.spatial(SoundSource.AMBIENT, Entity::m_20182_), entity));
    }

    @Test
    void localPlaysRelativeWithoutFalloff() {
        assertEquals("[MASTER, 1.0, 1.0, NONE, 0.0, 0.0, 0.0, true]",
                fire(AzAnimationSounds.local(SoundSource.MASTER), entity));
    }

    @Test
    void contextualPlaysTheResolversContextOnlyOnALiveClientThread() throws Exception {
        AzSoundKeyframeHandler<Entity> handler = AzAnimationSounds.contextual(event -> local);
        // The null resolver and the zero-volume context must both play nothing, so the
        // concatenation equals the first call's output alone.
        assertEquals("[MASTER, 0.5, 2.0, LINEAR, 0.0, 0.0, 0.0, true]", fire(AzAnimationSounds.contextual(
                event -> local.withVolume(0.5F).withPitch(2F).withAttenuation(Attenuation.LINEAR)), entity)
                + fire(AzAnimationSounds.contextual(event -> null), entity)
                + fire(AzAnimationSounds.contextual(event -> local.withVolume(0F)), entity));
        // supplyAsync runs fire on another thread, where m_18695_ is false.
        String silent = CompletableFuture.supplyAsync(() -> fire(handler, entity)).get();
        minecraft.paused = true;
        silent += fire(handler, entity);
        minecraft.paused = false;
        // Paused and then level-less, each call must add nothing, so the joined result must stay
        // empty.
        minecraft.f_91073_ = null;
        assertEquals("", silent + fire(handler, entity));
    }

    @Test
    void badIdsPlayNothingAndAreWarnedOnceEach() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Played sounds are written into the same buffer, so any sound that played would break the
        // expected text.
        System.setErr(new PrintStream(log, true));
        // Each id appears twice, yet each warning is expected once, so repeats must stay silent.
        // "Bad:Id" fails m_135820_'s lowercase pattern, and "b" parses but is not defined.
        for (String id : List.of("Bad:Id", "", "b", "Bad:Id", "", "b")) {
            sound = id;
            log.writeBytes(fire(AzAnimationSounds.local(SoundSource.MASTER), entity).getBytes());
        }
        System.setErr(err);
        // Since "." does not match newlines, the replaceAll strips each line's logger prefix up to
        // " - " and leaves only the messages.
        assertEquals("Invalid animation sound identifier: Bad:Id\nInvalid animation sound identifier: \n"
                + "Animation sound is not defined in sounds.json: b\n", log.toString().replaceAll(".* - ", ""));
    }

    @Test
    void soundContextRefusesMissingOrOutOfRangeValuesAlsoInCopies() {
        assertThrows(NullPointerException.class, () -> AzSoundContext.local(null));
        assertThrows(NullPointerException.class, () -> AzSoundContext.spatial(SoundSource.MASTER, null));
        assertThrows(NullPointerException.class, () -> local.withAttenuation(null));
        // 0.0 / 0 is NaN.
        assertThrows(IllegalArgumentException.class,
                () -> AzSoundContext.spatial(SoundSource.MASTER, new Vec3(0, 0, 0.0 / 0)));
        assertThrows(IllegalArgumentException.class, () -> local.withVolume(-1F));
        assertThrows(IllegalArgumentException.class, () -> local.withPitch(0F));
    }
}
