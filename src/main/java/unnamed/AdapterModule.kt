package unnamed

/** The page container that a web bridge (YGSdkWebInterface, SdkWebBridge) works for. */
interface AdapterModule
