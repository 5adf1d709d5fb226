/*
 * Starts the SDK's components when the app launches, through androidx.startup or an explicit
 * initializeComponents call. create makes sure WorkManager is usable, initializes the DI module
 * with the application context, and then attaches lifecycle listeners. initLifeCycleObservers runs
 * after initializeDI and reads NMMainModule.context. Both the activity-callback registration and
 * the process observer are applied on the main thread, either directly or by posting.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

class NMInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Fall back to a default WorkManager setup if the app has not initialized it
        try {
            // getInstance throws when WorkManager has not been initialized and no on-demand
            // configuration is available, so the catch sets it up with a default configuration.
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            val configuration = Configuration.Builder().build()
            WorkManager.initialize(context, configuration)
        }
        NMMainModule.initializeDI(context.applicationContext)

        initLifeCycleObservers()
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // An empty list means no other Initializer has to run before this one.
        return emptyList()
    }

    private fun initLifeCycleObservers() {
        val lifeCycleManager = NMSDKModule.lifeCycleManager
        val lifeCycleObserver: ObsalioLifeCycleObserver = NMSDKModule.lifeCycleObserver

        // Lifecycle registration has to happen on the main thread
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            (NMMainModule.context.applicationContext as Application).registerActivityLifecycleCallbacks(
                lifeCycleManager
            )
            // The observer is removed first, so running this again does not leave a second
            // registration.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifeCycleObserver)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
        } else {
            // On a background thread the registration is posted, so it happens after create
            // returns and after the log line below.
            Handler(NMMainModule.context.mainLooper).post {
                (NMMainModule.context.applicationContext as Application).registerActivityLifecycleCallbacks(
                    lifeCycleManager
                )
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
            }
        }

        Log.i("NMInitializer", "ObsalioCore was initialized.")
    }

    companion object {
        @JvmStatic
        fun initializeComponents(context: Context) {
            // AppInitializer keeps track of components it has already initialized, so repeated
            // calls do not run create again.
            AppInitializer.getInstance(context).initializeComponent(NMInitializer::class.java)
        }
    }
}
