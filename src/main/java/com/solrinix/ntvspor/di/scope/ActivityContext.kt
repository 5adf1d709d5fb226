/*
 * Dagger qualifier: bindings marked with it get their own key, kept at runtime.
 */
package com.solrinix.ntvspor.di.scope

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
