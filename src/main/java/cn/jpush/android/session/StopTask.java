/*
 * Runs on SessionTracker's executor after endSession and folds the finished session into a pending
 * record that a later StartTask sends. Under the tracker's lock it stores the end time. On the
 * first stop of the process, it merges page records left in storage with the new ones. It then
 * rebuilds the page list, adds the duration, timestamp, session id and identity, and saves the
 * record with its byte size.
 */
package cn.jpush.android.session;

import android.content.Context;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.SettingStore;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StopTask implements Runnable {
    final SessionTracker owner;
    final Context context;

    StopTask(SessionTracker st, Context ctx) {
        owner = st;
        context = ctx;
    }

    @Override
    public final void run() {
        int i = 0;

        if (context != null) {
            synchronized (owner.lock) {
                // strings[4] is the key StartTask reads on its first run to decide whether the
                // next session is reported.
                SettingStore.getInstance().putLong(context, SessionTracker.strings[4], owner.endTime);
                SettingStore.getInstance().putLong(context, SessionTracker.strings[11], owner.endTime);

                // Stored pages are kept only on the first stop, and only when the start was not
                // reported, since a reported start has already sent and cleared them. Each stored
                // entry is a one-key object mapping an activity name to seconds, and only its
                // first key is read.
                if (owner.firstCollect) {
                    owner.firstCollect = false;
                    if ((!owner.shouldReport) && (owner.loadRecord(context) != null)) {
                        JSONArray activityStates = owner.loadRecord(context).optJSONArray(SessionTracker.strings[9]);
                        if (activityStates != null) {
                            ArrayList states = new ArrayList();
                            for (int j = 0; j < activityStates.length(); j++) {
                                try {
                                    JSONObject localJSONObject = activityStates.optJSONObject(j);
                                    if (localJSONObject != null) {
                                        Iterator iterator = localJSONObject.keys();
                                        if (iterator.hasNext()) {
                                            String str = (String) iterator.next();
                                            long l2 = localJSONObject.getLong(str);
                                            PageRecord localA = new PageRecord(str, l2);
                                            states.add(localA);
                                        }
                                    }
                                } catch (Exception localException) {
                                    localException.getMessage();
                                    JLogger.error();
                                }
                            }
                            // Stored pages come first, then this process's records, and a fresh
                            // list replaces pageRecords.
                            states.addAll(owner.pageRecords);
                            owner.pageRecords = new ArrayList();
                            owner.pageRecords.addAll(states);
                        }
                    }
                }

                JSONObject localJSONObject2 = owner.loadRecord(context);
                if (localJSONObject2 == null) {
                    localJSONObject2 = new JSONObject();
                }

                // The array is rebuilt from the whole of pageRecords and replaces the stored one;
                // pageRecords keeps growing until StartTask resets it after a report.
                JSONArray pageArray = new JSONArray();
                for (; i < owner.pageRecords.size(); i++) {
                    PageRecord localA = (PageRecord) owner.pageRecords.get(i);
                    JSONObject localJSONObject1 = new JSONObject();
                    try {
                        localJSONObject1.put(localA.activityName, localA.duration);
                        pageArray.put(localJSONObject1);
                    } catch (JSONException localJSONException1) {

                    }
                }
                // An empty list leaves any page array already in the stored record untouched.
                if (pageArray.length() > 0) {
                    try {
                        localJSONObject2.put(SessionTracker.strings[9], pageArray);
                    } catch (JSONException localJSONException2) {

                    }
                }
                if (localJSONObject2.length() > 0) {
                    try {
                        long l3 = SettingStore.getInstance().getLong(context, SessionTracker.strings[8], 0L);
                        // Seconds from the start time buildReport saved under strings[8] to this
                        // end. If none was saved the base is 0, so the value becomes the end time
                        // in seconds.
                        long l4 = (owner.endTime - l3) / 1000L;
                        localJSONObject2.put(SessionTracker.strings[10], l4);
                        localJSONObject2.put(SessionTracker.strings[5], PushService.serverTimeSeconds + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTimeSeconds));
                        localJSONObject2.put(SessionTracker.strings[1], owner.sessionId);
                        owner.putIdentity(localJSONObject2);
                    } catch (Exception localException2) {

                    }
                    owner.cachedRecord = localJSONObject2;
                    if (owner.cachedRecord != null) {
                        try {
                            // Size of the record's text in the charset named by strings[12],
                            // passed to DataSender.recordDataSize before the record is saved.
                            int k = owner.cachedRecord.toString().getBytes(SessionTracker.strings[12]).length;
                            DataSender.recordDataSize(context, k);
                        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                        }
                    }
                    DataSender.saveJson(context, SessionTracker.strings[0], localJSONObject2);
                }
            }
        }
    }
}
