package com.torrerix.component.service

import android.service.notification.NotificationListenerService

/** The app's notification listener; NotificationAccessHelper checks whether the user has granted it access. */
class RedPckNotifyManagerService : NotificationListenerService()
