/*
 * The data of a sound keyframe: the sound id it names.
 */
package mod.azure.azurelib.animation.controller.keyframe;

/** A sound keyframe's data. */
public class AzSoundKeyframeData {

    private final String sound;

    public AzSoundKeyframeData(String sound) {
        this.sound = sound;
    }

    public String getSound() {
        return sound;
    }
}
