package com.torrerix.component.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of the development timeline's entry page. */
class BabyDevelopViewModel : ViewModel()
