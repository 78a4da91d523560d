package com.ju.lang.ad.web

import android.content.Context
import android.util.AttributeSet
import com.yao.guang.pack.activity.YGSdkWebView
import unnamed.u3007Ou3007oo88flbb

class TorreRixSdkWebView constructor(context: Context, attrs: AttributeSet) : YGSdkWebView(context, attrs),u3007Ou3007oo88flbb {
}
