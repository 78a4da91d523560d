package com.torrerix.component.data

import java.io.Serializable

/** The list item that a JSON page hands on, as an intent extra, to the page it opens (UrlRouter.openUrl). */
class JsonAdapterBean : Serializable
