/*
 * Builds report payloads and sends them through DataSender according to the task's type string,
 * and does nothing when PushService.reportEnabled is false. Three types each send one kind of
 * data: the array data, the record data, or one JSON object wrapped in a one-element array. A
 * fourth type combines all three with a run time. It skips sending when its inputs match what
 * PushService cached from the last combined send. finish sits in the finally block, so it runs on
 * every path, including the early return.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.task.BaseTask;
import cn.jpush.android.util.DataSender;
import cn.jpush.android.util.JLogger;
import cn.jpush.android.util.JsonPacker;
import cn.jpush.android.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReportTask extends BaseTask {

	final PushService service;
	private static final String[] strings;
	// XOR-decoded string table
	static {
			
		String[] stringPool = new String[15];
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		for (int i = 0; i < encoded.length; i++) {
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				String s;
				
				// Uses the same position-mod-5 XOR scheme as PushCacheManager but with its own key
				// characters; entries serve as type names and JSON keys.
				switch(j % 5) {
					case 0:
						s = "S";
						break;
						
					case 1:
						s = "1";
						break;
						
					case 2:
						s = "B";
						break;
						
					case 3:
						s = "}";
						break;
						
					default:
						s = "z";
				}
				
				chars[j] = (char)(chars[j] ^ s.charAt(0));
			}
			stringPool[i] = new String(chars).intern();
		}
		strings = stringPool;
	}
	
	
	ReportTask(PushService service,Context context,String type,boolean highPriority,boolean needResult) {
		super(context,type,highPriority,needResult);
		this.service = service;
	}

	/**
	 * Returns true only when all three inputs match the caches written by the last combined send.
	 * An empty cache matches only a null or empty input, and a non-empty cache never matches a
	 * null or empty input.
	 */
	private static boolean matchesCachedData(JSONArray firstMessage,JSONArray messageArray,String singleMessage) {
		if(StringUtil.isEmpty(singleMessage)) {
			if(!StringUtil.isEmpty(PushService.lastObjectData)) {
				return false;
			}
		} else {
			if(!singleMessage.equals(PushService.lastObjectData)) {
				return false;
			}
		}
		if(StringUtil.isEmpty(PushService.lastArrayData)) {
			if(messageArray != null && messageArray.length() != 0) {
				return false;
			}
		} else {
			if(messageArray == null) {
				return false;
			} else if(messageArray.length() == 0) {
				return false;
			} else if(!PushService.lastArrayData.equals(messageArray.toString())) {
				return false;
			} else {
				JLogger.debug();
			}
		}
		if(StringUtil.isEmpty(PushService.lastFirstId)) {
			if(firstMessage != null && firstMessage.length() != 0) {
				return false;
			}
		} else {
			if(firstMessage == null) {
				return false;
			} else if(firstMessage.length() == 0) {
				return false;
			} else {
				try {
					JSONObject firstMsg = (JSONObject)firstMessage.get(0);
					String msgid = firstMsg.optString(strings[11]);
					// An empty id in the first record is not compared, so it counts as a match.
					if(!StringUtil.isEmpty(msgid)) {
						if(!msgid.equals(PushService.lastFirstId)) {
							return false;
						}
					}
				} catch (Exception e) {
					// Any failure reading the first element, such as it not being a JSONObject,
					// counts as a change, so the report is sent.
					return false;
				}
			}
		}
		
		return true;
	}
	@Override
	public final void execute() {
		
		try {
			if(!PushService.reportEnabled) {
				return;
			}
			
			if(type.equals(strings[3])) {
				JSONArray msgArray = getArrayData();
				JSONObject notiMsgs = JsonPacker.pack(strings[0],msgArray);
				// Nothing is sent when pack returns null or an object with no keys.
				if(notiMsgs != null && notiMsgs.length() > 0) {
					DataSender.send(service.getApplicationContext(), notiMsgs);
					new StringBuilder(strings[6]).append(notiMsgs).toString();
					JLogger.debug();
				}
				
			} else if(type.equals(strings[12])) {
				JSONArray msgArray = getRecordData();
				JSONObject msgs = JsonPacker.pack(strings[14], msgArray);
				if(msgs != null && msgs.length() > 0) {
					DataSender.send(service.getApplicationContext(), msgs);
					new StringBuilder(strings[7]).append(msgs.toString().getBytes().length).toString();
					JLogger.debug();
					new StringBuilder(strings[6]).append(msgs).toString();
					JLogger.debug();
				}
				
				
			} else if(type.equals(strings[13]))  {
				String singleMsg = getObjectData();
				// Null or empty object data sends nothing; text that is not valid JSON is logged
				// as a warning and dropped.
				if(singleMsg != null && !"".equals(singleMsg)) {
					try {
						JSONObject json = new JSONObject(singleMsg);
						JSONArray array = new JSONArray();
						array.put(json);
						JSONObject msgs = JsonPacker.pack(strings[1], array);
						if(msgs != null && msgs.length() > 0) {
							DataSender.send(service.getApplicationContext(), msgs);
							new StringBuilder(strings[6]).append(msgs).toString();
							JLogger.debug();
						}
					} catch (JSONException e) {
						e.getMessage();
						JLogger.warn();
					}
					
				}
			} else if(type.equals(strings[5])) {
				JSONArray notiMessage = getRecordData();
				JSONArray msgsArray = getArrayData();
				JSONArray singleMsgs = new JSONArray();
				JSONObject msgs = null;
				String singleMsg = getObjectData();
				// An unchanged combined report is skipped entirely, so the caches keep their
				// values.
				if(matchesCachedData(notiMessage, msgsArray, singleMsg)) {
					JLogger.debug();
				} else {
					if(singleMsg != null && !"".equals(singleMsg)) {
						try {
							JSONObject json = new JSONObject(singleMsg);
							singleMsgs.put(json);
							
						} catch (Exception e) {
							// Unparseable single data is left out of the payload instead of
							// stopping the report, and lastObjectData is not updated.
							singleMsgs = null;
						}
						
					}
					msgs = new JSONObject();
					try {
						msgs.put(strings[4], strings[2]);
						long curTime = System.currentTimeMillis();
						// reportStartTime is subtracted from curTime/1000, so it is in seconds.
						// Example: start 1000 s and now 1600000 ms give 600 s, plus reportOffset.
						long elapseTime = Math.abs(curTime / 1000 - PushService.reportStartTime);
						long runTime = elapseTime + PushService.reportOffset;
						msgs.put(strings[8],runTime);
						if(notiMessage != null && notiMessage.length() > 0) {
							msgs.put(strings[10],notiMessage);
							JSONObject firstRecord = (JSONObject)notiMessage.get(0);
							// Each cache is updated only for a part put into the payload; a part
							// that is empty this time keeps its old cached value.
							PushService.lastFirstId = firstRecord.optString(strings[11]);
						}
						if(msgsArray != null && msgsArray.length() > 0) {
							msgs.put(strings[9], msgsArray);
							PushService.lastArrayData = msgsArray.toString();
						}
						if(singleMsgs != null && singleMsgs.length() > 0) {
							msgs.put(strings[13],singleMsgs);
							PushService.lastObjectData = singleMsg;
						}
						
						DataSender.send(service.getApplicationContext(), msgs);
					} catch (JSONException e) {
					}
					
				}
			}
		} catch (Exception e) {
			JLogger.error();
		} finally {
			finish();
		}
		
	}

}
