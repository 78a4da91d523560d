/*
 * Stores axis-angle rotation samples by timestamp and, on lookup, converts a sample to a 4x4
 * OpenGL rotation matrix and premultiplies it by a heading correction. addRotation feeds the
 * queue, fillHeadTransform consumes it, and reset empties it and forces the correction to be
 * recomputed from the next polled sample. The two matrix fields are scratch state overwritten on
 * every lookup.
 */
package unnamed;

import android.opengl.Matrix;

/**
 * Queues timestamped axis-angle rotation samples and turns them into recentered rotation matrices.
 */
public final class RotationTracker {
  /** Heading correction computed from the first rotation after a reset. */
  private final float[] recenterMatrix = new float[16];
  /** Rotation matrix built from the most recently polled sample. */
  private final float[] rotationMatrix = new float[16];
  /** Whether we've saved a recentering rotation matrix. */
  private boolean recentered;

  /** Axis-angle rotation samples keyed by timestamp. */
  private final TimedRingBuffer<float[]> sensorQueue = new TimedRingBuffer<>();

  /**
   * Compute matrix to zero-out rotation around y axis.
   *
   * @param out Matrix to store generated heading correction matrix.
   * @param in Rotation matrix to be transformed.
   */
  public static void computeRecenterMatrix(float[] out, float[] in) {
    Matrix.setIdentityM(out, 0);
    // Uses column-major entries 8 and 10 (the third column's x and z); e.g. in[8]=0.8 and
    // in[10]=0.6 give mag 1 and a y-axis rotation with 0.6 in out[0] and out[10], 0.8 in out[2]
    // and -0.8 in out[8].
    float mag = (float) Math.sqrt(in[10] * in[10] + in[8] * in[8]);
    out[0] = in[10] / mag;
    out[2] = in[8] / mag;
    out[8] = -in[8] / mag;
    out[10] = in[10] / mag;
  }

  /**
   * Populate a 3D rotation matrix from axis-angle rotation.
   *
   * @param out Matrix to store generated rotation matrix.
   * @param in A three-element float array whose direction is the axis and whose length is the
   *     angle in radians
   */
  private static void axisAngleToMatrix(float[] out, float[] in) {
    // y and z are negated; a zero-length vector yields the identity
    float x = in[0];
    float y = -in[1];
    float z = -in[2];
    float mag = Matrix.length(x, y, z);
    if (mag != 0) {
      // setRotateM takes degrees and a unit axis, hence the conversion and the division; e.g.
      // in=(0,0,π/2) gives a 90-degree rotation about (0,0,-1).
      Matrix.setRotateM(out, 0, (float) Math.toDegrees(mag), x / mag, y / mag, z / mag);
    } else {
      Matrix.setIdentityM(out, 0);
    }
  }

  /**
   * Fill headTransform with the recentered rotation of the sample polled for timestamp.
   *
   * <p>The first call after a reset computes the heading correction from the polled rotation.
   *
   * @param headTransform The matrix to be written
   * @param timestamp Timestamp of the sample to query
   * @return boolean true if a sample for this timestamp was found.
   */
  public boolean fillHeadTransform(float[] headTransform, long timestamp) {
    float[] poll = sensorQueue.removeAtOrBefore(timestamp);
    // headTransform is left unchanged when no sample is returned.
    if (poll == null) return false;
    // Build rotation matrix for this lookup
    axisAngleToMatrix(rotationMatrix, poll);
    // If not yet recentered, derive the heading correction from this rotation.
    if (!recentered) {
      computeRecenterMatrix(recenterMatrix, rotationMatrix);
      recentered = true;
    }
    // headTransform = recenterMatrix * rotationMatrix
    Matrix.multiplyMM(headTransform, 0, recenterMatrix, 0, rotationMatrix, 0);
    return true;
  }

  /** Clears the queued samples; the next lookup recomputes the heading correction. */
  public void reset() {
    sensorQueue.clear();
    recentered = false;
  }

  public void addRotation(long timestamp, float[] axisAngle) {
    sensorQueue.add(timestamp, axisAngle);
  }
}
