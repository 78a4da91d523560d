package com.torrerix.component.fragment

import androidx.fragment.app.Fragment

/** The "mine" tab page that UrlRouter.createFragment makes for the mine route. */
class MineFragment : Fragment()
