/*
 * Mutable pair of float width and height, defaulting to 1 by 1, with exact comparison and text
 * such as 1.0x1.0.
 */
package unnamed;

public class FloatSize {
    private float width;
    private float height;

    public FloatSize(float width, float height){
        this.width = width;
        this.height = height;
    }

    public boolean matches(float width, float height){
        // Uses float ==, so NaN never matches, 0.0f matches -0.0f, and values that differ only by
        // rounding do not match.
        return this.width == width && this.height == height;
    }

    public FloatSize(){
        this(1f,1f);
    }
    @Override
    public String toString(){
        return this.getWidth() + "x" + this.getHeight();
    }
    public float getHeight(){
        return this.height;
    }
    public float getWidth(){
        return this.width;
    }

    public void setSize(final float width, final float height){
        this.width = width;
        this.height = height;
    }
}
