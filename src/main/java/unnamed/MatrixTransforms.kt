/*
 * Extension functions that edit a 4x4 matrix held in a 16-float array in place through
 * android.opengl.Matrix, each returning the same array so calls chain, as in
 * FloatArray(16).identityMatrix().translateZ(-3f).rotateY(30f). Every public call checks the size
 * first and throws RuntimeException on any other length. Each call multiplies onto the current
 * matrix, so the order of a chain changes the result.
 */
package unnamed

import android.opengl.Matrix

/**
 * 检查矩阵值数组点的尺寸，一般使用 16 个值的 4 * 4 矩阵
 */
private fun FloatArray.checkMatrixSize() {
    // All Matrix calls below use offset 0, so arrays longer than 16 are refused too.
    if (size != 16) {
        throw RuntimeException("Need a 16 values matrix.");
    }
}

fun FloatArray.scaleY(scale: Float) = scale(y = scale)

fun FloatArray.rotateY(angle: Float) = rotate(angle, 0f, 1f, 0f)

/**
 * Defaults of 0 leave an axis unmoved; translateX/Y/Z set one axis here.
 */
fun FloatArray.translate(x: Float = 0f, y: Float = 0f, z: Float = 0f) = apply {
    checkMatrixSize()
    translateM(this, x, y, z)
}

fun FloatArray.translateY(translation: Float) = translate(y = translation)

fun FloatArray.translateZ(translation: Float) = translate(z = translation)

fun FloatArray.translateX(translation: Float) = translate(x = translation)

fun FloatArray.scaleZ(scale: Float) = scale(z = scale)

fun FloatArray.scaleX(scale: Float) = scale(x = scale)

fun FloatArray.setIdentityMatrix() = apply {
    checkMatrixSize()
    setIdentityM(this)
}

fun FloatArray.rotateZ(angle: Float) = rotate(angle, 0f, 0f, 1f)

/**
 * Alias that resets the array to identity, wiping earlier transforms.
 */
fun FloatArray.identityMatrix() = setIdentityMatrix()

/**
 * The angle is in degrees about axis (x, y, z); rotateX/Y/Z pass unit axes.
 */
fun FloatArray.rotate(angle: Float, x: Float, y: Float, z: Float) = apply {
    checkMatrixSize()
    rotateM(this, angle, x, y, z)
}

fun FloatArray.rotateX(angle: Float) = rotate(angle, 1f, 0f, 0f)

/**
 * Defaults of 1 leave an axis unchanged, so scale(y = 2f) stretches only Y.
 */
fun FloatArray.scale(x: Float = 1f, y: Float = 1f, z: Float = 1f) = apply {
    checkMatrixSize()
    scaleM(this, x, y, z)
}

private fun translateM(m: FloatArray, x: Float, y: Float, z: Float) = Matrix.translateM(m, 0, x, y, z)

private fun setIdentityM(m: FloatArray) = Matrix.setIdentityM(m, 0)

private fun rotateM(m: FloatArray, angle: Float, x: Float, y: Float, z: Float) = Matrix.rotateM(m, 0, angle, x, y, z)

private fun scaleM(m: FloatArray, x: Float, y: Float, z: Float) = Matrix.scaleM(m, 0, x, y, z)
