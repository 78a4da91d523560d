package unnamed

interface AdListener2 : AdErrorCallback {}
