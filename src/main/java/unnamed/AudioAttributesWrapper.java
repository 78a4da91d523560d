/*
 * Immutable holder for four audio settings, built through the nested Builder, turned into an
 * android.media.AudioAttributes on demand, and carried in a Bundle both ways. toBundle writes each
 * field under a short key, and CREATOR reads those keys back into a Builder, keeping the builder
 * defaults for any key that is absent. The platform object is built once and then cached, which
 * holds because all four fields are final.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;

public final class AudioAttributesWrapper implements Bundleable {

    private static final int FIELD_CONTENT_TYPE = 0;
    private static final int FIELD_FLAGS = 1;
    private static final int FIELD_USAGE = 2;
    private static final int FIELD_ALLOWED_CAPTURE_POLICY = 3;
    /**
     * Writes the field number in base 36, so fields 0 to 3 become keys "0" to "3". toBundle and
     * CREATOR both use these keys and must stay in step.
     */
    private static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /**
     * Takes the Builder defaults: content type 0, flags 0, usage 1, capture policy 1.
     */
    public static final AudioAttributesWrapper DEFAULT = new Builder().build();

    public final int contentType;

    public final int flags;

    public final int usage;

    public final int allowedCapturePolicy;

    /**
     * Filled by the first toAudioAttributes call and returned by every later call.
     */
    @Nullable // Either null or an object of class android.media.AudioAttributes.
            private AudioAttributes cachedAudioAttributes;

    /**
     * {@link AudioAttributesWrapper} 的构建器
     */
    public static final class Builder {

        private int contentType;
        private int flags;
        private int usage;
        private int allowedCapturePolicy;

        /**
         * 实例化使用默认属性值的构建器
         */
        public Builder() {
            // DEFAULT and CREATOR fall back to these values for any field that is not set.
            contentType = 0;
            flags = 0;
            usage = 1;
            allowedCapturePolicy = 1;
        }

        /**
         * 参见{@link AudioAttributes.Builder#setContentType(int)}
         *
         * @param contentType 内容类型
         * @return 返回自身，以供连接生成
         */
        public Builder setContentType2(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * 参见 {@link AudioAttributes.Builder#setAllowedCapturePolicy(int)}.
         */
        public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            this.allowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        /**
         * 参见 {@link AudioAttributes.Builder#setFlags(int)}.
         */
        public Builder setFlags2(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * 参见{@link AudioAttributes.Builder#setUsage(int)}
         *
         * @param usage 用途
         * @return 返回本身，以供链式生成
         */
        public Builder setUsage2(int usage) {
            this.usage = usage;
            return this;
        }

        /**
         * @return 与此构建器属性匹配的新的{@link AudioAttributesWrapper}
         */
        public AudioAttributesWrapper build() {
            return new AudioAttributesWrapper(contentType, flags, usage, allowedCapturePolicy);
        }
    }

    /**
     * 返回表示此实例的低级属性的对象。
     *
     * @return 一个{@link AudioAttributes}对象
     */
    @RequiresApi(21)
    public AudioAttributes toAudioAttributes() {
        // Only the first call builds the object. Later calls return the same cached instance.
        if (cachedAudioAttributes == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(contentType)
                            .setFlags(flags)
                            .setUsage(usage);
            // The capture policy goes to the platform builder only when Util.SDK_INT is 29 or
            // more. Below that the field is kept here but not applied.
            if (Util.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(allowedCapturePolicy);
            }
            cachedAudioAttributes = builder.build();
        }
        return cachedAudioAttributes;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof. The class is final, so the two
        // checks match.
        if (obj == null || AudioAttributesWrapper.class != obj.getClass()) {
            return false;
        }
        AudioAttributesWrapper other = (AudioAttributesWrapper) obj;
        // Equality covers exactly the four fields and leaves out the cached object, so two equal
        // instances can differ in whether that object has been built.
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the 17/31 scheme and wraps on int overflow. For DEFAULT the
        // steps are 527, 16337, 506448, 15699889.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        return result;
    }

    // Bundleable implementation.
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(FIELD_CONTENT_TYPE), contentType);
        bundle.putInt(keyForField(FIELD_FLAGS), flags);
        bundle.putInt(keyForField(FIELD_USAGE), usage);
        bundle.putInt(keyForField(FIELD_ALLOWED_CAPTURE_POLICY), allowedCapturePolicy);
        return bundle;
    }

    public static final Creator<AudioAttributesWrapper> CREATOR =
            bundle -> {
                AudioAttributesWrapper.Builder builder = new AudioAttributesWrapper.Builder();
                if (bundle.containsKey(keyForField(FIELD_CONTENT_TYPE))) {
                    builder.setContentType2(bundle.getInt(keyForField(FIELD_CONTENT_TYPE)));
                }
                if (bundle.containsKey(keyForField(FIELD_FLAGS))) {
                    builder.setFlags2(bundle.getInt(keyForField(FIELD_FLAGS)));
                }
                if (bundle.containsKey(keyForField(FIELD_USAGE))) {
                    builder.setUsage2(bundle.getInt(keyForField(FIELD_USAGE)));
                }
                if (bundle.containsKey(keyForField(FIELD_ALLOWED_CAPTURE_POLICY))) {
                    builder.setAllowedCapturePolicy(
                            bundle.getInt(keyForField(FIELD_ALLOWED_CAPTURE_POLICY)));
                }
                return builder.build();
            };

    /**
     * Private, so instances come only from Builder.build, which DEFAULT and CREATOR also use.
     */
    private AudioAttributesWrapper(
            int contentType,
            int flags,
            int usage,
            int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }
}
