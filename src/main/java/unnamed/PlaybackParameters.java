/*
 * Holds immutable, positive speed and pitch factors for playback, and keeps an integer copy of the
 * speed scaled by 1000 for multiplying durations. Instances round-trip through a Bundle: toBundle
 * writes both floats under keys built from field indexes, and CREATOR reads them back and rebuilds
 * the instance through the checking constructor. Equality and hashing use the exact float values,
 * and withSpeed returns a new instance instead of changing this one.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class PlaybackParameters implements Bundleable {

  private static final int FIELD_SPEED = 0;
  private static final int FIELD_PITCH = 1;

  /** Restores a {@link PlaybackParameters} from a {@link Bundle}. */
  public static final Creator<PlaybackParameters> CREATOR =
      bundle -> {
        // A missing key falls back to 1, so an empty Bundle restores the same values as DEFAULT,
        // and stored values of zero or below are still rejected by the constructor.
        float speed = bundle.getFloat(keyForField(FIELD_SPEED), /* defaultValue= */ 1f);
        float pitch = bundle.getFloat(keyForField(FIELD_PITCH), /* defaultValue= */ 1f);
        return new PlaybackParameters(speed, pitch);
      };

  /** Normal speed and pitch. */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f);

  /** The factor by which playback will be sped up. */
  public final float speed;
  /** The factor by which the audio pitch will be scaled. */
  public final float pitch;

  /** The speed multiplied by 1000 and rounded, cached for efficiency. */
  private final int scaledSpeed;

  /**
   * Creates a new instance with the given speed and a pitch of 1.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   */
  public PlaybackParameters(float speed) {
    this(speed, /* pitch= */ 1f);
  }

  /**
   * Creates a new instance with the given pitch and speed.
   *
   * @param speed The factor by which playback will be sped up. Must be greater than zero.
   * @param pitch The factor by which the audio pitch will be scaled. Must be greater than zero.
   */
  public PlaybackParameters(float speed, float pitch) {
    Assertions.checkArgument(speed > 0);
    Assertions.checkArgument(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    // For example, speed 1.5 gives 1500, and speed 0.0004 rounds to 0, so scaleDurationMs would
    // then return 0 for any time.
    scaledSpeed = Math.round(speed * 1000f);
  }

  private static String keyForField(int field) {
    // Field indexes are written in base 36, so 0 becomes "0" and 1 becomes "1", which keeps the
    // Bundle keys short.
    return Integer.toString(field, Character.MAX_RADIX);
  }

  /**
   * Multiplies a given time in milliseconds by {@link #speed} times 1000.
   *
   * @param timeMs The time to scale, in milliseconds.
   * @return The scaled value.
   */
  public long scaleDurationMs(long timeMs) {
    // The product equals timeMs times speed times 1000, which is the scaled time in microseconds:
    // for example, 200 ms at speed 1.5 gives 200 * 1500 = 300000.
    return timeMs * scaledSpeed;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PlaybackParameters.class != obj.getClass()) {
      return false;
    }
    PlaybackParameters other = (PlaybackParameters) obj;
    // Only speed and pitch are compared, not scaledSpeed, so two speeds that round to the same
    // scaled value are still unequal.
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Raw bits match exact == equality here, because the constructor's positive checks already
    // exclude NaN and both zeros.
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  // Bundleable implementation.

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putFloat(keyForField(FIELD_SPEED), speed);
    bundle.putFloat(keyForField(FIELD_PITCH), pitch);
    return bundle;
  }

  @Override
  public String toString() {
    // Rounding to two decimals applies only to this text, so two unequal instances can print the
    // same.
    return Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }

  /**
   * Create a new {@link PlaybackParameters} instance with the same {@link #pitch} value and a given
   * {@link #speed} value.
   */
  @CheckResult
  public PlaybackParameters withSpeed(float speed) {
    return new PlaybackParameters(speed, pitch);
  }
}
