/*
 * Handler bound to the context's main looper that shows one fixed long toast for any message it
 * gets, ignoring the message contents.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {

	
	final ServiceCallback service;
	private Context context;
	private static final String toastMessage;
	
	// XOR-decoded message text
	static {
		// The text is built once, with each character XORed with a key chosen by its position mod
		// 5.
		char[] stringChars = "".toCharArray();
		for (int i = 0; i < stringChars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 65;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 127;
					break;
				default:
					key = 96;
			}
			stringChars[i] = (char) (key ^ stringChars[i]);
		}
		toastMessage = new String(stringChars).intern();
	}
	
	public ToastHandler(ServiceCallback service,Context context) {
		// Taking the main looper lets any thread call sendMessage while the toast itself is shown
		// on the main thread.
		super(context.getMainLooper());
		this.service = service;
		this.context = context;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
	}
	
}
