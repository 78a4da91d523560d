/*
 * Static shortcuts that each make a new RequestBuilder, apply one setting through a base-class
 * method, and cast the result back to this type. The setting is defaults, a RequestOption, a
 * resource id or a listener. equals also requires the other object to be a RequestBuilder;
 * hashCode keeps the base value, so equal builders still hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class RequestBuilder<TranscodeType> extends BaseRequestBuilder<RequestBuilder<TranscodeType>, TranscodeType> {

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> create() {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().applyDefaults();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> withRequestOption(
            @NonNull RequestOption requestOptions) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().applyRequestOption(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> withResourceId(int decorResId) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().applyResourceId(decorResId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> withListener(
            @NonNull RequestListener<? super TranscodeType> requestListener) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().applyListener(requestListener);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RequestBuilder<?> && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
