/*
 * Base for authentication screens, holding the Fragment class that displays each one.
 */
package com.zalronor.android.m004_authentification

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

open class AuthentificationScreen(val clazz: KClass<out Fragment>)
