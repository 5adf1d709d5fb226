/*
 * Defines the singleton-scoped root graph built from ApplicationModule. It injects NApplication
 * and exposes Context, Application and DataManager so that dependent components such as
 * ActivityComponent can use them.
 */
package com.solrinix.ntvspor.di.component;

import android.app.Application;
import android.content.Context;

import com.solrinix.ntvspor.NApplication;
import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.module.ApplicationModule;
import com.solrinix.ntvspor.di.scope.ApplicationContext;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(NApplication app);

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();
}
