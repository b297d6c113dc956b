// Stand-in for the analytics SDK's agent (no registry here serves it): it sends nothing and
// writes each call to the log.
package com.personagraph.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class PGAgent {
	private static final String TAG = "PGAgent";

	private PGAgent() {
	}

	public static void startSession(Context context) {
		Log.i(TAG, "startSession " + context.getClass().getSimpleName());
	}

	public static void logEvent(String event, Map<String, String> params, boolean timed) {
		Log.i(TAG, "logEvent " + event + " " + params + (timed ? " timed" : ""));
	}

	public static void endTimedEvent(String event) {
		Log.i(TAG, "endTimedEvent " + event);
	}

	public static void endSession(Context context) {
		Log.i(TAG, "endSession " + context.getClass().getSimpleName());
	}
}
