/*
 * Runs on SessionTracker's executor after startSession and decides whether the new session counts
 * as a fresh, reported one. If it does, the task sends the start record from buildReport together
 * with any pending stored record, then clears that pending data. Otherwise it keeps the session
 * going with the id saved earlier.
 */
package cn.jpush.android.session;

import android.content.Context;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.SettingStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class StartTask implements Runnable {
    final SessionTracker owner;
    final Context context;

    StartTask(SessionTracker st, Context ctx) {
        owner = st;
        context = ctx;
    }

    @Override
    public final void run() {
        boolean flag = false;
        if (owner.firstRun) {
            owner.firstRun = false;
            JLogger.info();
            // On the first run in this process, the start is compared with the end time StopTask
            // saved under strings[4], where -1 means none was saved. Later runs compare with the
            // in-memory endTime. For example, with the 30 s default, an end at 100000 ms and a
            // start at 140000 ms differ by 40000, which is more than 30000, so the session is
            // reported.
            long l = SettingStore.getInstance().getLong(context, SessionTracker.strings[4], -1L);
            if ((l == -1L) || (owner.startTime - l > owner.minIntervalSeconds * 1000L)) {
                flag = true;
            }
        } else if (owner.startTime - owner.endTime > owner.minIntervalSeconds * 1000L) {
            flag = true;
        }
        owner.shouldReport = flag;
        if (owner.shouldReport) {
            JLogger.info();
            JSONArray localJSONArray = new JSONArray();
            JSONObject localJSONObject = owner.buildReport(context, owner.startTime);
            if (localJSONObject != null) {
                localJSONArray.put(localJSONObject);
            }
            // Under the lock, a non-empty pending record is stamped with type strings[3] and the
            // current time, then removed from storage and cache. pageRecords is also reset, so
            // those pages are not saved again.
            synchronized (owner.lock) {
                localJSONObject = owner.loadRecord(context);
                if ((localJSONObject != null) && (localJSONObject.length() > 0)) {
                    try {
                        localJSONObject.put(SessionTracker.strings[2], SessionTracker.strings[3]);
                        localJSONObject.put(SessionTracker.strings[5], PushService.serverTimeSeconds + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTimeSeconds));
                    }
                    catch (Exception localException1) {
                    }
                    DataSender.saveJson(context, SessionTracker.strings[0], null);
                    owner.cachedRecord = null;
                    owner.pageRecords = new ArrayList();
                }
            }
            if ((localJSONObject != null) && (localJSONObject.length() > 0)) {
                localJSONArray.put(localJSONObject);
            }
            DataSender.send(context, localJSONArray);
        } else {
            // Within the interval the session continues: the id stored by the last buildReport is
            // reused, or null if none was stored.
            owner.sessionId = SettingStore.getInstance().getString(context, SessionTracker.strings[1], null);
        }
    }
}
