package com.solrinix.ntvspor.di.scope

import javax.inject.Scope

/**
 * Dagger scope for dependencies that live as long as an activity.
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
