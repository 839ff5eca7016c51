package com.zalronor.android.common.navigator

/**
 * Calls to system apps should be done here.
 * Considered as *navigation* actions, they do not open screens in the app, but navigate to parts of the OS.
 */
class ExternalAppNavigator
