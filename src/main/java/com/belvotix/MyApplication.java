package com.belvotix;

import android.app.Application;
import android.content.Context;

import com.e.a.b.a.h;
import com.e.a.b.g_2;
import com.e.a.b.j;
import com.e.a.b.l;

public class MyApplication extends Application {
    public static void initImageLoader(Context context) {
        // Uses the application context, so no activity is held by this configuration.
        j config = new l(context).a(5).b(4).a().a(new com.e.a.a.a.b.c_2()).a(h.LIFO).a().b().c();
        g_2.a().a(config);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate, before any activity in the process is created.
        initImageLoader(getApplicationContext());
    }
}
