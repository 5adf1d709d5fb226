/*
 * Three scheduler getters that presenters receive through this interface rather than from RxJava
 * directly.
 */
package com.solrinix.ntvspor.util.rx

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun ui(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler
}
