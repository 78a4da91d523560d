package unnamed

/** Marks the app's own web view as the one the SDK's web pages use (TorreRixSdkWebView). */
interface SdkWebViewMarker
