package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads an animatable float (a value or its keyframes) of a Lottie shape; Lottie's parser does it. */
public final class AnimatableValueParser {
    private AnimatableValueParser() {
    }

    public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition, boolean isDp)
            throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, isDp);
    }
}
