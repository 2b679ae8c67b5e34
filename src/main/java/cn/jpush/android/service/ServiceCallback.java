package cn.jpush.android.service;

import android.app.Service;

/** The service the slice's handlers call back into (PushService). */
public abstract class ServiceCallback extends Service {
}
